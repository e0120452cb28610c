/*
 * Coordinates ad consent. It keeps weak references to the current activity and consent dialog, a
 * ConsentForm that holds the ads and reports choices, and a RequirementChecker whose result drives
 * the handler built in the constructor. Depending on the checker's state, that handler shows the
 * privacy policy dialog, shows the provider consent dialog, or applies a consent directly.
 * restoreSavedConsent replays choices stored in ConsentPreferences. Ad callbacks are posted to the
 * handler and run only if the form still holds ads at that moment.
 */
package app.talvitia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.ads.AdsInitializer;
import app.ads.signals.SignalRegistry;

import kotlin.collections.CollectionsKt;

import consent.ConsentDialogCallbackAdapter;
import consent.Dialog;
import consent.DialogEnvironment;
import consent.ConsentManager;
import consent.ConsentStatus;

import forms.ConsentForm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.privacy.PrivacyPolicyDialogs;

import callbacks.ObserverSet;

import consent2.PrivacyPolicyChecker;
import consent2.PrivacyPolicyDialog;
import consent2.PrivacyPolicyListener;

public final class TalviTiaHelper {

    public final ConsentForm consentForm;
    public final Handler handler;
    public final RequirementChecker statusTracker;
    public final SignalRegistry eventBus;
    public final ConsentPreferences preferences;
    public final Context appContext;

    /**
     * The requirement handler sets consentRequired; active is initialised from the preference flag
     * at construction.
     */
    public final AtomicBoolean consentRequired, active;

    /**
     * These references are weak, so the helper does not keep a finished activity or its dialog
     * alive.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<Dialog> dialogRef;


    public final AdsInitializer currentAds() {
        return consentForm.ads;
    }

    /**
     * The ads are read when the runnable runs, not when it is posted; if the form holds no ads by
     * then, the callback is dropped rather than retried.
     */
    public final void postConsentCallback(final Function1<? super AdsInitializer, Unit> callback) {
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                final AdsInitializer ads = currentAds();
                if (ads != null) {
                    callback.invoke(ads);
                }
            }
        };
        handler.post(runnable);
    }

    /**
     * Behaves the same as postConsentCallback, as does whenReady below.
     */
    public final void runWithAds(final Function1<? super AdsInitializer, Unit> callback) {
        postConsentCallback(callback);
    }

    public final void whenReady(final Function1<? super AdsInitializer, Unit> callback) {
        postConsentCallback(callback);
    }

    /**
     * Called when an activity is created and when consent is reset: the ad views registered
     * with the helper are told to release themselves.
     */
    public final void releaseAdViews() {
        // Iterating over a copy keeps the loop unaffected when a callback changes the listener
        // map.
        for (Object callback : new ArrayList<>(eventBus.listeners.values())) {
            ((Function0) callback).invoke();
        }
    }

    /**
     * Returns the current activity after dismissing any open consent dialog, or null. With no
     * activity, alreadyChecked is reported to the form as the choice, unless a choice was already
     * handled; case 1 of the handler passes true and case 2 passes false.
     */
    public final Activity prepareActivity(final boolean alreadyChecked) {
        final Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            Log.w("TalviTiaHelper", "No activity set for consent-asking");
            if (!consentForm.handled) {
                consentForm.report(alreadyChecked);
            }
            return null;
        } else {
            if (dialogRef != null) {
                final Dialog cd = dialogRef.get();
                if (cd != null) {
                    cd.dismiss();
                }
            }
            return activity;
        }
    }


    public final ConsentPreferences restoreSavedConsent() {

        // KEY_NO_NEED takes priority over the saved status: once an accepted policy has set it,
        // personalized ads are applied whatever status was stored.
        if (preferences.prefs.getBoolean("KEY_NO_NEED", false)) {
            consentForm.applyChoice(true);
            return preferences;
        } else {

            // Reads back the int written by ConsentPreferences.saveStatus; a missing key gives 0,
            // which is read as UNKNOWN.
            int saved = preferences.prefs.getInt("KEY_SAVED_STATE", 0);
            ConsentStatus current;
            switch (saved) {
                case 0:
                    current = ConsentStatus.UNKNOWN;
                    break;
                case 1:
                    current = ConsentStatus.NON_PERSONALIZED;
                    break;
                case 2:
                    current = ConsentStatus.PERSONALIZED;
                    break;
                default:
                    Log.e("TalviTiaPreferences", "unknown status int: " + saved);
                    current = ConsentStatus.UNKNOWN;
            }

            // UNKNOWN applies nothing here, and ActivityResumeTask follows with a requirement
            // check.
            if (current == ConsentStatus.PERSONALIZED) {
                consentForm.applyChoice(true);
            }

            if (current == ConsentStatus.NON_PERSONALIZED) {
                consentForm.applyChoice(false);
                return preferences;
            }

            return preferences;
        }
    }


    /**
     * Persists the choice, marks the form as handled so that prepareActivity no longer reports on
     * its own, and reports the choice. With isAccepted true (policy accepted), later restores skip
     * the saved status; with false (a dialog result or a known state), that shortcut is cleared.
     */
    public static final void applyConsent(final TalviTiaHelper helper, final boolean personalized, final boolean isAccepted) {

        ConsentStatus status = personalized ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
        helper.preferences.saveStatus(status);
        helper.preferences.prefs.edit().putBoolean("KEY_NO_NEED", isAccepted).apply();
        helper.consentForm.handled = true;
        helper.consentForm.report(personalized);
    }

    public TalviTiaHelper(final Handler handler, Context context, final ConsentPreferences preferences) {
        this.handler = handler;
        this.preferences = preferences;

        // The application context is used so that the objects built here do not hold on to an
        // activity.
        appContext = context.getApplicationContext();

        // The form is created before the requirement handler, which reads consentForm when it
        // runs.
        consentForm = new ConsentForm(appContext, handler, preferences);
        final class ConsentStatusHandler extends Lambda<Unit> implements Function1<RequirementChecker.RequirementState, Unit> {
            @Override
            public final Unit invoke(RequirementChecker.RequirementState it) {
                RequirementChecker.RequirementState state = it;

                ConsentPreferences preferences = TalviTiaHelper.this.preferences;
                // When the helper is inactive, nothing is updated or shown, not even
                // consentRequired.
                if (preferences.isActive()) {

					// consentRequired is true for three states: both HAVE states and REQUIRE.
					TalviTiaHelper.this.consentRequired.set(
							(state == RequirementChecker.RequirementState.HAVE_PERSONALIZED) ||
									(state == RequirementChecker.RequirementState.HAVE_NON_PERSONALIZED) ||
									(state == RequirementChecker.RequirementState.REQUIRE)
					);

					// Case 0 logs and falls back to non-personalized, case 1 runs the privacy
					// policy flow, and case 2 opens the provider consent dialog. Cases 3 and 4
					// apply personalized and non-personalized consent without asking, and any
					// other ordinal does nothing.
					switch (state.ordinal()) {
						case 0:
							Log.w("TalviTiaHelper", "Couldn't determine consent status");
							TalviTiaHelper.this.consentForm.applyChoice(false);
							break;
						case 1: {
							final TalviTiaHelper helper = TalviTiaHelper.this;
							// If there is no activity, this reports personalized to the form
							// unless a choice was already handled.
							final Activity activity = helper.prepareActivity(true);
							if (activity != null) {
								final PrivacyPolicyDialogs dialogs = PrivacyPolicyDialogs.INSTANCE;
								final ConsentAcceptAction onAccept = new ConsentAcceptAction(helper);
								// Lazily create the shared policy checker
								final ObserverSet holder = PrivacyPolicyChecker.companion;
								// Double-checked creation: the lock is taken only while no checker
								// exists, and the second read keeps two threads from both running
								// the factory in listeners with this activity.
								Object instance = holder.current;
								if (instance == null) {
									synchronized (holder) {
										instance = holder.current;
										if (instance == null) {
											instance = ((Function1) holder.listeners).invoke(activity);
											holder.current = instance;
										}
									}
								}
								final PrivacyPolicyChecker checker = (PrivacyPolicyChecker) instance;
								PrivacyPolicyDialog policyDialog = null;
								// The in-memory accepted flag short-circuits the check. Otherwise
								// the stored flag under prefKey decides whether the dialog is
								// needed, and a stored acceptance is copied into memory so the
								// file is not read again.
								if (!checker.accepted) {
									final SharedPreferences policyPrefs = checker.context.getSharedPreferences(
											checker.context.getPackageName() + ".PrivacyPolicy", Context.MODE_PRIVATE);
									if (!policyPrefs.getBoolean(checker.prefKey, false)) {
										policyDialog = new PrivacyPolicyDialog(activity,
												new PrivacyPolicyListener(checker, policyPrefs, onAccept));
										policyDialog.showConsentContent();
										policyDialog.dialog.show();
									} else {
										checker.accepted = true;
										onAccept.invoke();
									}
								} else {
									onAccept.invoke();
								}
								// When no dialog was shown, this stores a reference to null, so
								// prepareActivity later has nothing to dismiss.
								helper.dialogRef = new WeakReference<>(policyDialog);
							}
							break;
						}
						case 2: {
							final TalviTiaHelper helper = TalviTiaHelper.this;
							// If there is no activity, this reports non-personalized to the form
							// unless a choice was already handled.
							final Activity activity = helper.prepareActivity(false);
							if (activity != null) {
								final ConsentManager.Factory factory = ConsentManager.FACTORY;
								final ConsentManager cm = factory.getInstance(helper.appContext);

								final String policyUrl = "http://policy-host.example/providers_interface/privacy_policy/?" +
										"android_app_id=" + helper.appContext.getPackageName();
								final ConsentStatusListener listener = new ConsentStatusListener(helper);
								// The provider list is copied once, and the same copy goes to both
								// the dialog and the callback adapter.
								final List providers = CollectionsKt.toList(cm.store.getStatus().providers);
								final DialogEnvironment dialog = new DialogEnvironment(activity, providers, policyUrl,
										new ConsentDialogCallbackAdapter(cm, listener, providers));
								dialog.showConsentPage();
								dialog.dialog.show();
								// The dialog is kept so that the next prepareActivity call can
								// dismiss it before another is shown.
								helper.dialogRef = new WeakReference<>(dialog);

							}
							break;
						}
						case 3:
							// isAccepted is false here and in case 4, so KEY_NO_NEED is cleared
							// and restores go by the saved status.
							applyConsent(TalviTiaHelper.this, true, false);
							break;
						case 4:
							applyConsent(TalviTiaHelper.this, false, false);
							break;
					}

					return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            ConsentStatusHandler() {
                super(1);
            }
        }
        // The checker delivers each RequirementState to the handler above.
        statusTracker = new RequirementChecker(appContext, handler, new ConsentStatusHandler());

        eventBus = new SignalRegistry();
        consentRequired = new AtomicBoolean(false);
        active = new AtomicBoolean(preferences.isActive());
    }

}
