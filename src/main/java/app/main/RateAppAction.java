package app.main;

import android.app.Activity;

import collections.FunctionBase;
import functions.ActionFunction;
import lang.Unit;
import runtime.KotlinIntrinsics;
import ui.PolicyWebViewLauncher;

/**
 * Opens the store page for this app's own package name, so it follows the installed package id.
 */
public final class RateAppAction extends FunctionBase implements ActionFunction {
    public final MainController env;

    public RateAppAction(MainController arg) {
        super(0);
        this.env = arg;
    }

    @Override
    public Object invoke() {
        Activity activity = this.env.activity;
        String packageName = activity.getPackageName();
        KotlinIntrinsics.checkNotNullExpressionValue(packageName, "env.activity.packageName");
        PolicyWebViewLauncher.openStorePage(activity, packageName);
        return Unit.INSTANCE;
    }
}
