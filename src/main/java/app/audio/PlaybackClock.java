/*
 * Countdown state for AudioPlayer: a remainingMs of -1 means no countdown, and reset stamps the
 * current uptime.
 */
package app.audio;

import android.os.SystemClock;

public final class PlaybackClock {
    public long lastUptimeMs;
    public long remainingMs = -1L;

    public PlaybackClock() {
        this.reset();
    }

    public final void reset() {
        this.lastUptimeMs = SystemClock.uptimeMillis();
    }
}
