/*
 * Pass-through effect: leaves bytes untouched and reports all length bytes processed.
 */
package audio.noise;

public final class NoOpEffect implements playback.PitchControl {
    @Override
    public int process(byte byteArray[], int offset, int length) {
        return length;
    }
}
