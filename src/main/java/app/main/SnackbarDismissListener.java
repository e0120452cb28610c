/*
 * Shared no-op listener for a snackbar action; tapping the action still dismisses the snackbar.
 */
package app.main;

import android.view.View;

public final class SnackbarDismissListener implements View.OnClickListener {
    public static final SnackbarDismissListener INSTANCE = new SnackbarDismissListener();

    public final void onClick(View view) {
    }
}
