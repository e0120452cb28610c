/*
 * Runs when an activity resumes. It makes that activity the helper's current one and starts ad
 * loading if ads exist. When the helper is active, it also replays the saved consent and checks
 * again whether consent is needed.
 */
package app.talvitia;

import android.app.Activity;

import app.ads.AdsInitializer;
import app.ads.InterstitialManager;

import java.lang.ref.WeakReference;

public final class ActivityResumeTask implements Runnable {

	public final Activity activity;
	public final TalviTiaHelper helper;

	@Override
	public final void run() {
		// This is set first so that the requirement check below can find this activity through
		// prepareActivity.
		helper.activityRef = new WeakReference<>(activity);
		final AdsInitializer ads = helper.currentAds();
		if (ads != null) {
			ads.appOpenLoader.load();
			for (InterstitialManager i : ads.interstitialList) {
				i.load();
			}
		}

		if (helper.preferences.isActive()) {
			helper.restoreSavedConsent();
			helper.statusTracker.checkRequirement();
		}
	}

	public ActivityResumeTask(TalviTiaHelper helper, Activity activity) {
		this.helper = helper;
		this.activity = activity;
	}

}
