/*
 * Shapes the scaled input with six one-pole filters, whose states decay at different rates, plus a
 * direct term and a one-sample-delayed term, and returns their sum times 0.11.
 */
package audio.noise;

import kotlin.jvm.internal.Intrinsics;

public final class PinkNoiseFilter implements NoiseSource {

    public final NoiseSource inner;
    public final double gain;
    public final double[] states;

    public PinkNoiseFilter(NoiseSource inNoise, double gain) {
        Intrinsics.checkNotNullParameter(inNoise, "inNoise");
        this.inner = inNoise;
        this.gain = gain;
        // All seven states start at zero, so early outputs come mostly from the direct term.
        this.states = new double[7];
    }

    @Override
    public double next() {

        double value = this.inner.next() * this.gain;

        this.states[0] = 0.99886 * this.states[0] + 0.0555179 * value;
        this.states[1] = 0.99332 * this.states[1] + 0.0750759 * value;
        this.states[2] = 0.96900 * this.states[2] + 0.1538520 * value;
        this.states[3] = 0.86650 * this.states[3] + 0.3104856 * value;
        this.states[4] = 0.55000 * this.states[4] + 0.5329522 * value;
        this.states[5] = -0.7616 * this.states[5] - 0.0168980 * value;

        double sum = this.states[0] + this.states[1] + this.states[2] + this.states[3] + this.states[4] + this.states[5] + this.states[6] + 0.5362 * value;

        // Updated after the sum, so the sum uses the previous sample's term.
        this.states[6] = value * 0.115926;

        return 0.11 * sum;
    }
}
