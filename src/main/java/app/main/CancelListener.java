/*
 * One shared dialog-button listener that cancels whichever dialog was clicked, which also runs
 * that dialog's cancel listener.
 */
package app.main;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    public static final CancelListener INSTANCE = new CancelListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
