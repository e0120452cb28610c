/*
 * Holds either a color-mixed NoiseSource, from the two-argument constructor, or a java.util.Random
 * with Box-Muller state for GaussianNoise, from the no-argument one. Users cast random to the type
 * their constructor stored.
 */
package audio.noise;

import java.util.List;
import java.util.Random;

import kotlin.Pair;

public final class NoiseSelection {

    public final Object random;
    public double spare;
    public boolean hasSpare;

    public NoiseSelection(double alpha, boolean natural) {

        // Here spare and hasSpare only keep alpha and natural.
        this.spare = alpha;
        this.hasSpare = natural;

        List<Pair<NoiseColor, Double>> weights = NoiseColor.LOOKUP.weightsFor(alpha);

        boolean hasSingleObject = weights.size() == 1;

        if(!hasSingleObject) {

            Pair<NoiseColor, Double> first = weights.get(0);
            Pair<NoiseColor, Double> last = weights.get(1);

            // weightsFor lists the lower-exponent color first.
            this.random = new TwoSourceNoise(first, natural, last);
        } else {

            Pair<NoiseColor, Double> firstObject = weights.get(0);

            NoiseSource source = NoiseFactory.createNoise(firstObject.getFirst(), natural);

            this.random = source;
        }
    }

    public NoiseSelection() {

        this.random = new Random();
        this.hasSpare = true;
    }
}
