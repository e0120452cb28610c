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
        // Fades text and action out together over 180 ms with no delay, so they are gone before
        // the bar finishes hiding.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
        // Alpha is reset to 1 first, so the fade starts from fully opaque even if an earlier
        // animation stopped partway.
        contentLayout.e.setAlpha(1.0f);
        long duration = 180L;
        long delay = 0L;
        contentLayout.e.animate()
                .alpha(0.0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
        if (contentLayout.f.getVisibility() == View.VISIBLE)
        {
            contentLayout.f.setAlpha(1.0f);
            contentLayout.f.animate()
                    .alpha(0.0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // Passes on the event given at construction, so the hide reports the reason that started
        // it.
        bar.d(event);
    }
}
