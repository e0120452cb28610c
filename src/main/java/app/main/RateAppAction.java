/*
 * Menu action that opens the store page for the running app.
 */
package app.main;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.privacy.PolicyWebViewLauncher;

public final class RateAppAction extends Lambda implements Function0 {
    public final MainController env;

    public RateAppAction(MainController arg) {
        super(0);
        this.env = arg;
    }

    @Override
    public Object invoke() {
        Activity activity = this.env.activity;
        // The package name is read from the activity on each call, so the store page matches the
        // installed package rather than a fixed id.
        String packageName = activity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "env.activity.packageName");
        PolicyWebViewLauncher.openStorePage(activity, packageName);
        return Unit.INSTANCE;
    }
}
