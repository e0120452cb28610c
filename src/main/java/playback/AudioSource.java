package playback;

public interface AudioSource {
    /**
     * Drops any state that belongs to samples already produced.
     */
    void clear();

    /**
     * Frees what the source holds, unlike clear, which only resets state.
     */
    void release();
}
