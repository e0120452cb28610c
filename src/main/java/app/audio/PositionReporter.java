/*
 * Remembers the last position sent, so AudioPlayer reports only changes.
 */
package app.audio;

public final class PositionReporter {
    public final AudioPlayerListener listener;
    public long lastReported;

    public PositionReporter(AudioPlayerListener listener, long initialPositionMs) {
        this.listener = listener;
        this.lastReported = initialPositionMs;
        // The initial value is sent at construction, so the listener starts in sync.
        listener.onPosition(initialPositionMs);
    }
}
