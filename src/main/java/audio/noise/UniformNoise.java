/*
 * Uniform white noise in [-1, 1): nextDouble shifted by -0.5 and doubled.
 */
package audio.noise;

import java.util.Random;

public final class UniformNoise implements NoiseSource {

    public final Random random = new Random();

    @Override
    public double next() {

        return 2 * (this.random.nextDouble() - 0.5);
    }
}
