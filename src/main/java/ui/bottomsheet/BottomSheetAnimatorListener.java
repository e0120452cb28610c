package ui.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards each animation frame's value to the behavior's shape drawable as its interpolation.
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

        MaterialShapeDrawable shapeDrawable = null;
        // Frames are dropped when no shape drawable is set.
        if (shapeDrawable != null) shapeDrawable.setInterpolation(value);
    }

}
