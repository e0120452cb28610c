/*
 * Builds the NoiseSource chain for one color. The base is a HalfAmplitudeNoise over Gaussian or
 * uniform white noise, chosen by gaussian. WHITE returns the base as is, PURPLE differences it
 * with IntegratedNoise mode 1, BLUE runs that difference through a PinkNoiseFilter, PINK filters
 * the base directly and BROWN integrates it with mode 0. Each call creates fresh sources, so
 * chains never share state.
 */
package audio.noise;

import kotlin.NoWhenBranchMatchedException;

public final class NoiseFactory {

    public static final NoiseSource createNoise(NoiseColor color, boolean gaussian) {

        HalfAmplitudeNoise halfAmplitudeNoise
                = new HalfAmplitudeNoise(gaussian ? new GaussianNoise() : new UniformNoise());

        NoiseSource noise = halfAmplitudeNoise;

        if (gaussian) {

            switch (color) {

                case PURPLE:

                    noise = new IntegratedNoise(halfAmplitudeNoise, 0.5, 1);
                    break;

                case BLUE:

                    noise = new PinkNoiseFilter(
                            new IntegratedNoise(halfAmplitudeNoise, 1.0, 1),
                            4.0);
                    break;

                case WHITE:

                    break;

                case PINK:

                    noise = new PinkNoiseFilter(noise, 2.0);
                    break;

                case BROWN:

                    noise = new IntegratedNoise(halfAmplitudeNoise, 2.0, 0);
                    break;

                default:

                    // Unreachable for the five colors; a null color throws NullPointerException at
                    // the switch instead.
                    throw new NoWhenBranchMatchedException();
            }

        } else {

            // The uniform branch builds the same chains with other gains, e.g. BLUE uses 0.5 and
            // 6.0 here against 1.0 and 4.0 above.
            switch (color) {

                case PURPLE:

                    noise = new IntegratedNoise(halfAmplitudeNoise, 0.5, 1);
                    break;

                case BLUE:

                    noise = new PinkNoiseFilter(
                            new IntegratedNoise(halfAmplitudeNoise, 0.5, 1),
                            6.0);
                    break;

                case WHITE:

                    break;

                case PINK:

                    noise = new PinkNoiseFilter(noise, 1.5);
                    break;

                case BROWN:

                    noise = new IntegratedNoise(halfAmplitudeNoise, 1.5, 0);
                    break;

                default:

                    throw new NoWhenBranchMatchedException();
            }
        }

        return noise;
    }
}
