/*
 * A Kotlin no-argument callback that runs when the privacy policy is accepted; it records
 * personalized consent and sets KEY_NO_NEED, so later restores skip the saved status.
 */
package app.talvitia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentAcceptAction extends Lambda implements Function0 {

    public final TalviTiaHelper helper;

    @Override
    public Object invoke() {
        TalviTiaHelper.applyConsent(helper, true, true);
        return Unit.INSTANCE;
    }

    public ConsentAcceptAction(final TalviTiaHelper helper) {
        super(0);
        this.helper = helper;
    }
}
