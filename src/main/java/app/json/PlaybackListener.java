package app.json;

public interface PlaybackListener {
    void onMessage(int kind, int id, String text);

    void onValue(double value);
}
