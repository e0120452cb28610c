/*
 * Scales the slider value by 100, rounds it with Math.round and appends a percent sign; NaN is
 * rejected with IllegalArgumentException instead of being printed.
 */
package app.effects.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Formats the volume slider value as a whole percentage.
public final class VolumeSliderTextFunction extends FunctionReferenceImpl
        implements Function1
{
    public VolumeSliderTextFunction(VolumeEffect.VolumeEffectCompanion companion)
    {
        super(1, companion,
                VolumeEffect.VolumeEffectCompanion.class,
                "makeSliderText", "makeSliderText(F)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object o)
    {
        float value = ((Number) o).floatValue();
        final StringBuilder sb = new StringBuilder();
        // For example, 0.456 gives 45.6, which rounds to 46 and prints as 46%; halves round up, so
        // 0.125 gives 12.5 and then 13%.
        final float percent = value * 100;
        if (Float.isNaN(percent))
        {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        else
        {
            sb.append(Math.round(percent));
        }
        sb.append('%');

        return sb.toString();
    }
}
