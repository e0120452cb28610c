/*
 * Animation evaluator for Float values: interpolates linearly with FloatEvaluator and snaps
 * results under 0.1 to zero.
 */
package material.fab.anim;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

import com.google.android.material.floatingactionbutton.d_2;

public class FloatTypeEvaluator implements TypeEvaluator {

    public FloatEvaluator floatEvaluator;

    public FloatTypeEvaluator(d_2 impl) {

        this.floatEvaluator = new FloatEvaluator();
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        float startFloat = ((Float) startValue).floatValue();
        float endFloat = ((Float) endValue).floatValue();

        float result = floatEvaluator.evaluate(fraction, startFloat, endFloat);

        /**
         * Values below 0.1 snap to zero.
         */
        if(result < .1f) result = 0;

        return result;
    }

}
