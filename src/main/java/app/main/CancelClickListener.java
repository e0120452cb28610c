/*
 * Shared, stateless dialog button handler that cancels the dialog it belongs to; the single
 * INSTANCE serves every dialog, such as the timer picker's negative button.
 */
package app.main;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    static {
        CancelClickListener instance = new CancelClickListener();
        INSTANCE = instance;
    }
}
