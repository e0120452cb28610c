package app.effects.ui;

import u5.l_2;

/**
 * Adapts a one-argument function to the slider's label formatter, returning its result as a
 * String.
 */
public final class ColorLabelFormatter implements m4.d_2
{
    public final l_2 function;

    public ColorLabelFormatter(l_2 function)
    {
        this.function = function;
    }

    @Override
    public final String a(float value)
    {
        return (String) function.c(value);
    }
}
