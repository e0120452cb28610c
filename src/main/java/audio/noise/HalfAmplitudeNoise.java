/*
 * Halves each sample of the wrapped source, e.g. uniform -1..1 becomes -0.5..0.5.
 */
package audio.noise;

public final class HalfAmplitudeNoise implements NoiseSource {

    public final NoiseSource inner;

    public HalfAmplitudeNoise(NoiseSource inner) {

        this.inner = inner;
    }

    @Override
    public double next() {

        double val = this.inner.next();
        return val / 2;
    }
}
