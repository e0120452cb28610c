package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarActionListener implements View.OnClickListener
{
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener listener)
    {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        // The caller's listener runs before the snackbar is dismissed, so its work happens
        // while the bar is still shown.
        listener.onClick(view);
        snackbar.dismiss();
    }
}
