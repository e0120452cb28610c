package app.main;

import android.app.Activity;

import collections.FunctionBase;
import functions.ActionFunction;
import lang.Unit;

/**
 * Despite the name, shows the open-source licenses for the given activity.
 */
public final class OpenFeedbackAction extends FunctionBase implements ActionFunction {
    public final Activity activity;


    public OpenFeedbackAction(Activity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Activity current = this.activity;
        OpenSourceLicenses.show2(current);
        return Unit.INSTANCE;
    }

}
