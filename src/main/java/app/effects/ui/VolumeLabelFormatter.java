/*
 * Adapts a Kotlin one-argument function to the slider's LabelFormatter, passing each boxed value
 * through it and casting the result to String.
 */
package app.effects.ui;

import com.google.android.material.slider.LabelFormatter;

import kotlin.jvm.functions.Function1;

public final class VolumeLabelFormatter implements LabelFormatter
{
    public final Function1 function;

    public VolumeLabelFormatter(Function1 function)
    {
        this.function = function;
    }

    @Override
    public final String getFormattedValue(float value)
    {
        return (String) function.invoke(value);
    }
}
