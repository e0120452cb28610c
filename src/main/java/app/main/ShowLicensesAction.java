/*
 * Zero-argument menu action. Invoking it passes the activity captured at construction to
 * OpenSourceLicenses.show and returns Unit.
 */
package app.main;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Shows the open-source licenses for the given activity.
 */
public final class ShowLicensesAction extends Lambda implements Function0 {
    public final Activity activity;


    public ShowLicensesAction(Activity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Activity current = this.activity;
        OpenSourceLicenses.show(current);
        return Unit.INSTANCE;
    }

}
