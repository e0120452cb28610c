/*
 * Fades a bar's message, and its action when visible, from fully shown to hidden as soon as the
 * listened animation starts, over 180 ms with no delay. It reaches the text by taking the first
 * child of the bar's view as a SnackbarContentLayout.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarHideListener extends AnimatorListenerAdapter
{
    public final BaseTransientBottomBar bar;
    public final int event;

    public SnackbarHideListener(BaseTransientBottomBar bar, int event)
    {
        this.bar = bar;
        this.event = event;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        // A bar whose first child is not a SnackbarContentLayout fails this cast.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((android.view.ViewGroup) bar.getView()).getChildAt(0);
        contentLayout.getMessageView().setAlpha(1.0f);
        long duration = 180L;
        long delay = 0L;
        contentLayout.getMessageView().animate()
                .alpha(0.0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
        // A hidden action is left alone, so its alpha is not touched.
        if (contentLayout.getActionView().getVisibility() == View.VISIBLE)
        {
            contentLayout.getActionView().setAlpha(1.0f);
            contentLayout.getActionView().animate()
                    .alpha(0.0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
    }
}
