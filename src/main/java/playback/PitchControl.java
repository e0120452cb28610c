package playback;

/**
 * Effect applied in place to PCM bytes; returns how many bytes it produced.
 */
public interface PitchControl {
    /**
     * The result may differ from length; callers queue that many bytes.
     */
    int process(byte[] buffer, int offset, int length);
}
