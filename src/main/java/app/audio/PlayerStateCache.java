package app.audio;

/**
 * Forwards player events and keeps the last playing flag, so syncState can repeat it.
 */
public final class PlayerStateCache implements PlayerStateListener {
    public final PlayerStateListener listener;
    /**
     * Set before forwarding, so it already holds the new value while the listener runs.
     */
    public boolean playing;

    public PlayerStateCache(PlayerStateListener listener) {
        this.listener = listener;
    }

    /**
     * Position and state are only forwarded; only the playing flag is kept.
     */
    @Override
    public void onPositionChanged(long positionMs) {
        listener.onPositionChanged(positionMs);
    }

    @Override
    public void onStateChanged(int statusCode) {
        listener.onStateChanged(statusCode);
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        playing = isPlaying;
        listener.onPlayingChanged(isPlaying);
    }
}
