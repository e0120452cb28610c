/*
 * Gaussian white noise: Box-Muller pairs are handed out on alternate calls, scaled by 0.24 and
 * wrapped into (-1, 1).
 */
package audio.noise;

import java.util.Random;

public final class GaussianNoise implements NoiseSource {

    public final NoiseSelection state = new NoiseSelection();

    @Override
    public double next() {

        double normal;

        // A fresh state has hasSpare true, so the first call generates a pair and the next call
        // returns the kept spare.
        if (!this.state.hasSpare) {

            this.state.hasSpare = true;
            normal = this.state.spare;
        } else {

            // Box-Muller transform: one value is returned, the other is kept for the next call
            double u = -2.0 * Math.log(((Random) this.state.random).nextDouble());

            double s = Math.sqrt(u);
            double angle = 2.0 * Math.PI * ((Random) this.state.random).nextDouble();

            normal = Math.cos(angle) * s;
            this.state.spare = Math.sin(angle) * s;
            this.state.hasSpare = false;
        }

        double gain = 0.24;

        // For example, a normal value of 5.0 gives 1.2 % 1.0 = 0.2.
        return normal * gain % 1.0;
    }
}
