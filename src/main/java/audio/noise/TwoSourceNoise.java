package audio.noise;

import kotlin.Pair;

/**
 * Mixes two colored sources by weight. Weights from weightsFor add up to 1; for example, exponent
 * 0.25 gives WHITE 0.75 and PINK 0.25.
 */
public final class TwoSourceNoise implements NoiseSource {

    public final NoiseSource first;
    public final NoiseSource second;
    public final double firstWeight;
    public final double secondWeight;

    public TwoSourceNoise(Pair<? extends NoiseColor, Double> firstPair,
                          boolean gaussian,
                          Pair<? extends NoiseColor, Double> secondPair) {

        this.first = NoiseFactory.createNoise(firstPair.getFirst(), gaussian);
        this.second = NoiseFactory.createNoise(secondPair.getFirst(), gaussian);
        this.firstWeight = ((Number) firstPair.getSecond()).doubleValue();
        this.secondWeight = ((Number) secondPair.getSecond()).doubleValue();
    }

    @Override
    public double next() {

        // Both sources advance on every call, so their states stay in step.
        return this.first.next() * this.firstWeight + this.second.next() * this.secondWeight;
    }
}
