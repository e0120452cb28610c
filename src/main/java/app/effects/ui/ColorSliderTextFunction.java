package app.effects.ui;

import kotlin.ranges.RangesKt;

import app.format.DecimalFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.main.ThemeColor;

import audio.noise.NoiseColor;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Builds the slider label: a single colour name, or two colour names with their weights.
public final class ColorSliderTextFunction extends FunctionReferenceImpl
        implements Function1
{
    public ColorSliderTextFunction(ColorEffect.ColorEffectCompanion companion)
    {
        super(1, companion,
                ColorEffect.ColorEffectCompanion.class,
                "makeSliderText", "makeSliderText(F)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object o)
    {
        float value = ((Number) o).floatValue();
        // The value is clamped to -2..2, the slider's range, before the colour weights are looked
        // up.
        double v = RangesKt.coerceIn(value, -2.0, 2.0);
        Iterable s =
                NoiseColor.LOOKUP.weightsFor(v);
        // Each pair from weightsFor becomes a pair of its ThemeColor and its weight, in the same
        // order.
        List<Pair> child =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s, 10));

        for (Object noiseColorDoublePair : s)
        {
            Pair pair = (Pair) noiseColorDoublePair;
            final ThemeColor c;
            Iterator<ThemeColor> cit = ThemeColor.VALUES.iterator();
            while (true)
            {
                if (cit.hasNext())
                {
                    ThemeColor tc = (ThemeColor) cit.next();
                    // Takes the first ThemeColor whose paletteType matches; Intrinsics.checkNotNull then fails if
                    // none matches.
                    if (tc.paletteType == pair.getFirst())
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

            Intrinsics.checkNotNull(c);
            child.add(new Pair(c, pair.getSecond()));
        }

        final String text;
        // One pair shows a bare label; otherwise the first two are shown as "label weight - label
        // weight", and any further pairs are dropped.
        if (child.size() == 1)
        {
            text = ((ThemeColor) child.get(0).getFirst()).label;
        }
        else
        {
            Pair p1 = child.get(0);
            Pair p2 = child.get(1);
            text = ((ThemeColor) p1.getFirst()).label + " " + DecimalFormatter.format(((Number) p1.getSecond()).doubleValue()) + " - " +
                    ((ThemeColor) p2.getFirst()).label + " " + DecimalFormatter.format(((Number) p2.getSecond()).doubleValue());
        }

        return text;
    }
}
