/*
 * Turns white samples from a HalfAmplitudeNoise into a colored stream, chosen by mode at
 * construction. Mode 0 sums scaled samples into a leaky accumulator held near ±32 and returns it
 * divided by 32. Other modes return the scaled change between consecutive samples, using the same
 * accumulator field to remember the last sample.
 */
package audio.noise;

import kotlin.jvm.internal.Intrinsics;

public final class IntegratedNoise implements NoiseSource {

    public final HalfAmplitudeNoise source;
    public final double gain;
    public final int mode;

    public double accumulator;

    public IntegratedNoise(HalfAmplitudeNoise halfAmplitudeNoise, double theGain, int theMode) {

        this.mode = theMode;

        switch(mode) {

            case 0:

                Intrinsics.checkNotNullParameter(halfAmplitudeNoise, "whiteNoise");

                this.source = halfAmplitudeNoise;
                this.gain = theGain;

                break;
            case 1:
            default:

                Intrinsics.checkNotNullParameter(halfAmplitudeNoise, "whiteNoise");

                this.source = halfAmplitudeNoise;
                this.gain = theGain;
        }
    }

    // Mode 0 accumulates the input; any other mode returns the difference of successive samples.
    @Override
    public double next(){

        switch(mode) {

            case 0:
                return getIntegratedNoise();
            case 1:
            default:
                return getRedNoise();
        }
    }

    private double getIntegratedNoise() {

        double value = this.source.next() * gain;

        this.accumulator += value;

        // A step that would push past ±32 is undone: at 31.9 with step 0.2, the sum 32.1 reverts
        // to 31.9, decays to 31.836 and returns about 0.995.
        if(this.accumulator > 32.0f || this.accumulator < -32.0f)
            this.accumulator -= value;

        double decay = 0.998;

        this.accumulator *= decay;

        return this.accumulator / 32.0f;
    }

    private double getRedNoise() {

        // The old accumulator is read before the assignment stores the new sample, so value = old
        // - new; e.g. 0.3 then 0.1 gives 0.2 before gain.
        double value = this.accumulator - (this.accumulator = this.source.next());

        value *= gain;

        return value;
    }
}
