package app.talvitia;

import consent.ConsentManager;
import consent.ConsentState;
import consent.ConsentStatus;
import consent.ConsentStore;

public final class ResetConsentTask implements Runnable {

    public final TalviTiaHelper helper;

    @Override
    public final void run() {
        // Clears every stored choice, in app preferences and in the consent store, before the
        // check runs again, so nothing earlier is restored.
        helper.preferences.prefs.edit().putBoolean("KEY_NO_NEED", false).apply();
        helper.preferences.saveStatus(ConsentStatus.UNKNOWN);
        helper.consentForm.handled = false;
        // Dropping ads makes currentAds null, and posted callbacks are skipped until ads are
        // set again.
        helper.consentForm.ads = null;
        // The ad views registered with the helper release themselves.
        helper.releaseAdViews();

        ConsentManager.Factory factory = ConsentManager.FACTORY;
        ConsentStore store = factory.getInstance(helper.appContext).store;
        ConsentState record = store.getStatus();
        record.consentStatus = ConsentStatus.UNKNOWN;
        store.saveStatus(record);

        RequirementChecker statusTracker = helper.statusTracker;

        // Resetting the tracker's state first makes checkRequirement work out the requirement
        // afresh.
        statusTracker.state = RequirementChecker.RequirementState.UNKNOWN;
        statusTracker.checkRequirement();
    }

    public ResetConsentTask(TalviTiaHelper helper) {
        this.helper = helper;
    }
}
