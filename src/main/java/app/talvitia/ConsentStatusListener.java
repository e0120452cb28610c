/*
 * Receives the result of the provider consent dialog, records it in the requirement tracker and
 * applies it through TalviTiaHelper.applyConsent.
 */
package app.talvitia;

import consent.ConsentCallback;
import consent.ConsentStatus;

public final class ConsentStatusListener implements ConsentCallback {

    public final TalviTiaHelper helper;


    @Override
    public void onConsent(final ConsentStatus newStatus) {
        final boolean personalized = (newStatus == ConsentStatus.PERSONALIZED);
        helper.statusTracker.state = personalized
                ? RequirementChecker.RequirementState.HAVE_PERSONALIZED
                : RequirementChecker.RequirementState.HAVE_NON_PERSONALIZED;
        // isAccepted is false, so KEY_NO_NEED is cleared and later restores go by the saved status
        // instead.
        TalviTiaHelper.applyConsent(helper, personalized, false);
    }

    @Override
    public void onShown() {
        // Do nothing
    }

    public ConsentStatusListener(final TalviTiaHelper helper) {
        this.helper = helper;
    }
}
