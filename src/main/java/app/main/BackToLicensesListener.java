/*
 * Dialog button handler that cancels its dialog and then calls OpenSourceLicenses.show with the
 * activity given at construction.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;

public final class BackToLicensesListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is cancelled before show runs.
        dialogInterface.cancel();
        OpenSourceLicenses.show(this.activity);
    }

    public BackToLicensesListener(Activity activity) {
        this.activity = activity;
    }
}
