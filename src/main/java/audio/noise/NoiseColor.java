/*
 * Five noise colors, each tagged with an exponent from -2 to 2 in steps of 1, plus a lookup that
 * maps any exponent to weights. weightsFor clamps the exponent and returns one color with weight 1
 * when the exponent lies within 0.01 of that color. Otherwise it returns the two neighbouring
 * colors with weights that add up to 1. NoiseSelection turns the result into one source or a
 * TwoSourceNoise mix.
 */
package audio.noise;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public enum NoiseColor {

    PURPLE(-2.0),
    BLUE(-1.0),
    WHITE(0.0),
    PINK(1.0),
    BROWN(2.0);

    public static final NoiseColorLookup LOOKUP = new NoiseColorLookup(null);

    /**
     * Kept in ascending exponent order; weightsFor picks neighbours by index and relies on it.
     */
    public static final NoiseColor[] ALL_COLORS = {PURPLE, BLUE, WHITE, PINK, BROWN};

    public final double exponent;

    NoiseColor(double exponentValue) {

        this.exponent = exponentValue;
    }

    public final double getAlpha() {
        return exponent;
    }

    public static final class NoiseColorLookup {

        public NoiseColorLookup(DefaultConstructorMarker marker) {

        }

        public final List<Pair<NoiseColor, Double>> weightsFor(double exponent) {

            // Out-of-range exponents clamp to an end color, e.g. 3.5 becomes 2 and yields BROWN
            // alone.
            exponent = RangesKt.coerceIn(exponent, -2.0, 2.0);

            NoiseColor exactColor = null;

            for(NoiseColor color : NoiseColor.ALL_COLORS) {

                if (Math.abs(color.exponent - exponent) <= 0.01) {

                    exactColor = color;
                    break;
                }
            }

            if(exactColor != null)
                return CollectionsKt.listOf(new Pair<>(exactColor, 1.0));

            // Blend the two neighbouring colors, weighted by their distance
            NoiseColor firstColor, lastColor;

            // Values within 0.01 of a color were matched above, so here the exponent lies strictly
            // between two adjacent colors.
            if (exponent <= -1f) {

                firstColor = NoiseColor.ALL_COLORS[0];
                lastColor = NoiseColor.ALL_COLORS[1];

            } else if (exponent <= 0f) {

                firstColor = NoiseColor.ALL_COLORS[1];
                lastColor = NoiseColor.ALL_COLORS[2];

            } else if (exponent <= 1.0f) {

                firstColor = NoiseColor.ALL_COLORS[2];
                lastColor = NoiseColor.ALL_COLORS[3];

            } else {

                firstColor = NoiseColor.ALL_COLORS[3];
                lastColor = NoiseColor.ALL_COLORS[4];
            }

            // Neighbours are 1 apart, so 1 minus each distance sums to 1: exponent -0.3 gives BLUE
            // 0.3 and WHITE 0.7.
            return CollectionsKt.listOf(

                    new Pair<>(

                            firstColor,
                            RangesKt.coerceIn(1 - Math.abs(firstColor.exponent - exponent), 0.0, 1.0)),

                    new Pair<>(

                            lastColor,
                            RangesKt.coerceIn(1 - Math.abs(lastColor.exponent - exponent), 0.0, 1.0))
            );
        }
    }
}
