/*
 * Wraps a dismiss call on one bar as a Runnable so it can be scheduled or posted; each run calls
 * dismiss on that bar.
 */
package app.snackbar;

public class SnackbarDismissTask implements Runnable
    {
        public final com.google.android.material.snackbar.BaseTransientBottomBar<?> owner;

        public SnackbarDismissTask(com.google.android.material.snackbar.BaseTransientBottomBar<?> owner)
        {
            this.owner = owner;
        }

        @Override
        public void run()
        {
            owner.dismiss();
        }
    }
