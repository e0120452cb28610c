package app.snackbar;

public class SnackbarDismissTask implements Runnable
    {
        public final com.google.android.material.snackbar.e_2 owner;

        public SnackbarDismissTask(com.google.android.material.snackbar.e_2 owner)
        {
            this.owner = owner;
        }

        @Override
        public void run()
        {
            // Always passes 3, whatever caused the task to be scheduled.
            owner.a.dismiss();
        }
    }
