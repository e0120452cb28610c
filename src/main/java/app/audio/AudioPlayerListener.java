/*
 * Callbacks an audio worker uses to report position, state code and play-state changes.
 */
package app.audio;

public interface AudioPlayerListener {
    void onPosition(long positionMs);

    void onState(int state);

    void onWorkerChanged(AudioWorker worker, boolean isPlaying, int stateCode);
}
