package audio.track;

/**
 * Told how many frames each SampleWriter.write produced.
 */
public interface SampleSink {
    /**
     * frameCount is rounded down; a trailing partial frame is not counted.
     */
    void onSample(int frameCount);
}
