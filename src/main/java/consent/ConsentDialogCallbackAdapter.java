/*
 * Connects the consent dialog to the stored state. When the user chooses, it records the status
 * and marks the providers that were shown as consented, saves the state, and then tells the app's
 * callback.
 */
package consent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConsentDialogCallbackAdapter implements DialogEnvironment.Listener {

    public final ConsentManager manager;
    public final ConsentCallback callback;
    public final List providers;

    public ConsentDialogCallbackAdapter(ConsentManager consentManager, ConsentCallback consentCallback, List list) {
        this.manager = consentManager;
        this.callback = consentCallback;
        this.providers = list;
    }

    @Override
    public final void onChoice(boolean agreed) {
        ConsentManager consentManager = this.manager;
        List list = this.providers;
        ConsentCallback consentCallback = this.callback;
        // Agreeing maps to PERSONALIZED and declining maps to NON_PERSONALIZED; UNKNOWN is never
        // produced here.
        ConsentStatus consentStatus = agreed ?
                                      ConsentStatus.PERSONALIZED :
                                      ConsentStatus.NON_PERSONALIZED;
        ConsentStore consentStore = consentManager.store;
        ConsentState consentState = consentStore.getStatus();
        consentState.setConsentStatus(consentStatus);
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Storing the shown providers as consented lets a later response with the same providers
        // keep this choice instead of resetting it.
        consentState.consentedProviders = list;
        consentStore.saveStatus(consentState);
        // The callback runs only after the state has been saved.
        consentCallback.onConsent(consentStatus);
    }

    @Override
    public final void onShown() {
        this.callback.onShown();
    }
}
