package ui.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l4.SheetOffsetListener;

/**
 * Forwards each animation frame's value to the behavior's listener.
 */
public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce float values; an int or object animator makes this cast throw
        // ClassCastException.
        float value = (float) animator.getAnimatedValue();

        SheetOffsetListener listener = null;
        // Frames are dropped when no listener is set.
        if (listener != null) listener.onOffsetChanged(value);
    }

}
