/*
 * Menu action for the privacy policy. It posts a ShowPolicyTask, built from the player manager
 * helper and the given activity, to the helper's handler. The task therefore runs on that
 * handler's queue after the click returns, not during the click.
 */
package app.main;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;
import app.talvitia.TalviTiaHelper;
import app.talvitia.ShowPolicyTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowPrivacyPolicyAction extends Lambda implements Function0 {
    public final MainController env;
    public final Activity activity;

    public ShowPrivacyPolicyAction(MainController arg, Activity activity) {
        super(0);
        this.env = arg;
        this.activity = activity;
    }


    @Override
    public Object invoke() {
        TalviTiaHelper  helper = env.playerManager;
        Activity host = activity;
        ShowPolicyTask run = new ShowPolicyTask(helper, host);
        helper.handler.post(run);
        return Unit.INSTANCE;
    }
}
