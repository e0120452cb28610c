/*
 * Menu action that asks the player manager helper to reset consent. It posts a ResetConsentTask to
 * the helper's handler and returns at once, so the reset runs later on that handler's queue rather
 * than inside the click.
 */
package app.main;

import kotlin.jvm.internal.Lambda;
import app.talvitia.TalviTiaHelper;
import app.talvitia.ResetConsentTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetConsentAction extends Lambda implements Function0 {
    public final MainController env;

    public ResetConsentAction(MainController arg) {
        super(0);
        this.env = arg;
    }

    @Override
    public Object invoke() {
        TalviTiaHelper  helper = env.playerManager;
        ResetConsentTask run = new ResetConsentTask(helper);
        helper.handler.post(run);
        return Unit.INSTANCE;
    }
}
