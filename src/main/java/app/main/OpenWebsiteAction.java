/*
 * Menu action that opens a fixed website address through PolicyWebViewLauncher.openUrl, using the
 * stored activity as the context, and returns Unit.
 */
package app.main;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.privacy.PolicyWebViewLauncher;
import app.privacy.PrivacyPolicyDialogs;

public final class OpenWebsiteAction extends Lambda implements Function0 {
    public final Activity activity;

    public OpenWebsiteAction(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Activity current = this.activity;
        PrivacyPolicyDialogs dialogs = PrivacyPolicyDialogs.INSTANCE;
        String website = "http://developer.example";
        // The activity was captured at construction, so the page opens from that activity whenever
        // the action is invoked.
        PolicyWebViewLauncher.openUrl(current, website);
        return Unit.INSTANCE;
    }
}
