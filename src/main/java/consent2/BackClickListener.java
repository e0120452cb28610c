/*
 * Click listener that puts the held dialog back on its first consent page by calling
 * showConsentContent, which clears and refills the content area.
 */
package consent2;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog consentDialog;

    public BackClickListener(PrivacyPolicyDialog consentDialog) {
        this.consentDialog = consentDialog;
    }

    @Override
    public final void onClick(View view) {
        consentDialog.showConsentContent();
    }
}
