/*
 * Turns a slider value into a label by clamping it to -2..2, asking NoiseColor.LOOKUP for weighted
 * palette entries, and mapping each entry to the ThemeColor with the same paletteType. One entry
 * gives that colour's label; otherwise the first two entries give "label weight - label weight",
 * with the weights formatted by DecimalFormatter.
 */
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
    /**
     * Records arity 1, the companion as bound receiver, and the makeSliderText name and signature
     * as reference metadata; invoke below computes the text itself.
     */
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
        // Out-of-range input is pinned first, e.g. 3.7 becomes 2.0 and -5 becomes -2.0.
        double clamped = RangesKt.coerceIn(value, -2.0, 2.0);
        Iterable weights =
                NoiseColor.LOOKUP.weightsFor(clamped);
        List<Pair> themeWeights =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weights, 10));

        for (Object noiseColorDoublePair : weights)
        {
            Pair pair = (Pair) noiseColorDoublePair;
            final ThemeColor themeColor;
            Iterator<ThemeColor> themeColors = ThemeColor.VALUES.iterator();
            while (true)
            {
                if (themeColors.hasNext())
                {
                    ThemeColor candidate = themeColors.next();
                    // Takes the first ThemeColor whose paletteType matches; Intrinsics.checkNotNull then fails if
                    // none matches.
                    if (candidate.paletteType == pair.getFirst())
                    {
                        themeColor = candidate;
                        break;
                    }
                }
                else
                {
                    themeColor = null;
                    break;
                }
            }

            Intrinsics.checkNotNull(themeColor);
            themeWeights.add(new Pair(themeColor, pair.getSecond()));
        }

        final String text;
        // At least one weight is needed: an empty list reaches get(0) in the else branch and
        // throws, and any entries after the second are left out of the text.
        if (themeWeights.size() == 1)
        {
            text = ((ThemeColor) themeWeights.get(0).getFirst()).label;
        }
        else
        {
            Pair p1 = themeWeights.get(0);
            Pair p2 = themeWeights.get(1);
            text = ((ThemeColor) p1.getFirst()).label + " " + DecimalFormatter.format(((Number) p1.getSecond()).doubleValue()) + " - " +
                    ((ThemeColor) p2.getFirst()).label + " " + DecimalFormatter.format(((Number) p2.getSecond()).doubleValue());
        }

        return text;
    }
}
