/*
 * Fades a bar's message, and its action when visible, in from alpha 0 to 1 when the listened
 * animation starts. Each fade lasts 180 ms and waits 70 ms first, so the text appears after that
 * animation is already under way.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarShowListener extends AnimatorListenerAdapter
{
    public final BaseTransientBottomBar bar;

    public SnackbarShowListener(BaseTransientBottomBar bar)
    {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((android.view.ViewGroup) bar.getView()).getChildAt(0);
        // Set to 0 first so the text stays invisible during the 70 ms delay.
        contentLayout.getMessageView().setAlpha(0.0f);
        long duration = 180L;
        long delay = 70L;
        contentLayout.getMessageView().animate()
                .alpha(1.0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
        // Gone or invisible actions keep their alpha untouched.
        if (contentLayout.getActionView().getVisibility() == View.VISIBLE)
        {
            contentLayout.getActionView().setAlpha(0.0f);
            contentLayout.getActionView().animate()
                    .alpha(1.0f)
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
