package playback;

/**
 * The screen's side of the service's state: the sleep timer and whether noise is playing. Called
 * on the timer source's handler thread.
 */
public interface TimerListener {
    /**
     * Remaining sleep-timer time in ms, rounded down to whole seconds by the service; -1 when no timer
     * is set.
     */
    void onTimerChanged(long millis);

    /**
     * True while noise plays; a fresh bind brings the current value through the sync request.
     */
    void onPlayingChanged(boolean playing);

    /**
     * A settings payload the service broadcasts; only settings clients take it.
     */
    default void onPlaybackEvent(int typeId, int id, String payload) {
    }
}
