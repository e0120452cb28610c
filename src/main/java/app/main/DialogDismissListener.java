/*
 * Stateless dialog button handler reused through its INSTANCE; any click cancels the dialog,
 * whichever button fired it.
 */
package app.main;

import android.content.DialogInterface;

/**
 * Dialog dismiss listener
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    static {
        DialogDismissListener instance = new DialogDismissListener();
        INSTANCE = instance;
    }
}
