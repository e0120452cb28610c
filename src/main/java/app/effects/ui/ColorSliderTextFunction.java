package app.effects.ui;

import f.j_2;

import format.DecimalFormatter;

import h2.w_2;

import app.main.ThemeColor;

import audio.noise.NoiseColor;

import r5.c_2;

import u5.l_2;

import collections.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Builds the slider label: a single colour name, or two colour names with their weights.
public final class ColorSliderTextFunction extends f_2
        implements l_2
{
    public ColorSliderTextFunction(ColorEffect.ColorEffectCompanion companion)
    {
        super(1, companion,
                ColorEffect.ColorEffectCompanion.class,
                "makeSliderText", "makeSliderText(F)Ljava/lang/String;", 0);
    }

    @Override
    public Object c(Object o)
    {
        float value = ((Number) o).floatValue();
        // The value is clamped to -2..2, the slider's range, before the colour weights are looked
        // up.
        double v = j_2.a(value, -2.0, 2.0);
        Iterable s =
                NoiseColor.LOOKUP.weightsFor(v);
        // Each pair from weightsFor becomes a pair of its ThemeColor and its weight, in the same
        // order.
        List<c_2> child =
                new ArrayList<>(s5.c_2.d(s, 10));

        for (Object noiseColorDoublePair : s)
        {
            c_2 pair = (c_2) noiseColorDoublePair;
            final ThemeColor c;
            Iterator<ThemeColor> cit = ThemeColor.VALUES.iterator();
            while (true)
            {
                if (cit.hasNext())
                {
                    ThemeColor tc = (ThemeColor) cit.next();
                    // Takes the first ThemeColor whose paletteType matches; w_2.b then fails if
                    // none matches.
                    if (tc.paletteType == pair.e)
                    {
                        c = tc;
                        break;
                    }
                }
                else
                {
                    c = null;
                    break;
                }
            }

            w_2.b(c);
            child.add(new c_2(c, pair.f));
        }

        final String text;
        // One pair shows a bare label; otherwise the first two are shown as "label weight - label
        // weight", and any further pairs are dropped.
        if (child.size() == 1)
        {
            text = ((ThemeColor) child.get(0).e).label;
        }
        else
        {
            c_2 p1 = child.get(0);
            c_2 p2 = child.get(1);
            text = ((ThemeColor) p1.e).label + " " + DecimalFormatter.format(((Number) p1.f).doubleValue()) + " - " +
                    ((ThemeColor) p2.e).label + " " + DecimalFormatter.format(((Number) p2.f).doubleValue());
        }

        return text;
    }
}
