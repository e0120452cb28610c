package app.effects.ui;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to the slider's label formatter, returning its result as a
 * String.
 */
public final class VolumeLabelFormatter implements m4.d_2
{
    public final Function1 function;

    public VolumeLabelFormatter(Function1 function)
    {
        this.function = function;
    }

    @Override
    public final String a(float value)
    {
        return (String) function.invoke(value);
    }
}
