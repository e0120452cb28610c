package audio.noise;

import java.util.List;
import java.util.Random;

import kotlin.Pair;

/**
 * Holds the active noise generator in random. The no-argument form holds a Random plus the
 * spare-value state used by GaussianNoise.
 */
public final class NoiseSelection {

    public final Object random;
    public double spare;
    public boolean hasSpare;

    public NoiseSelection(double numVal, boolean aBool) {

        // The exponent passed in is also stored in spare.
        this.spare = numVal;
        this.hasSpare = aBool;

        List<Pair<NoiseColor, Double>> closestObjects = NoiseColor.LOOKUP.weightsFor(numVal);

        boolean hasSingleObject = closestObjects.size() == 1;

        // colorsNear returns one exact match or two neighbours; with two, both are mixed by
        // weight.
        if(!hasSingleObject) {

            Pair<NoiseColor, Double> first = closestObjects.get(0);
            Pair<NoiseColor, Double> last = closestObjects.get(1);

            this.random = new TwoSourceNoise(first, aBool, last);
        } else {

            Pair<NoiseColor, Double> firstObject = closestObjects.get(0);

            NoiseSource source = NoiseFactory.createNoise(firstObject.getFirst(), aBool);

            this.random = source;
        }
    }

    public NoiseSelection() {

        this.random = new Random();
        this.hasSpare = true;
    }
}
