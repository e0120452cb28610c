/*
 * Callbacks for broadcast messages (kind, id, text) and for changes to a noise level value.
 */
package playback;

public interface PlaybackListener {
    void onBroadcast(int kind, int id, String text);

    void onNoiseLevelChanged(double value);
}
