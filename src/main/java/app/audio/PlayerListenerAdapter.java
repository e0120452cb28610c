/*
 * Maps AudioPlayerListener calls onto a PlayerStateListener with the same meaning.
 */
package app.audio;

public abstract class PlayerListenerAdapter implements AudioPlayerListener {
    public final PlayerStateListener playerListener;

    public PlayerListenerAdapter(PlayerStateListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void onPosition(long remainingMs) {
        this.playerListener.onPositionChanged(remainingMs);
    }

    @Override
    public void onState(int code) {
        this.playerListener.onStateChanged(code);
    }

    /**
     * Only the playing flag is forwarded; the worker and the state code are dropped.
     */
    @Override
    public void onWorkerChanged(AudioWorker worker, boolean isPlaying, int state) {
        this.playerListener.onPlayingChanged(isPlaying);
    }
}
