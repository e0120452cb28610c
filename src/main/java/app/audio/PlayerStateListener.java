/*
 * Receives position, state code and playing-flag updates from the audio side.
 */
package app.audio;

public interface PlayerStateListener {

    void onPositionChanged(long positionMs);

    void onStateChanged(int statusCode);

    void onPlayingChanged(boolean isPlaying);
}
