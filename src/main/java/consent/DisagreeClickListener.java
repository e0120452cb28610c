/*
 * Handles the confirm button on the decline page: it closes the dialog, then reports a declined
 * choice to the dialog's listener.
 */
package consent;

import android.view.View;

public final class DisagreeClickListener implements View.OnClickListener {
    public final DialogEnvironment dialog;

    public DisagreeClickListener(DialogEnvironment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        dialog.listener.onChoice(false);
    }
}
