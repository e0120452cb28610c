package engine;

import android.content.Context;

import app.json.Dispatcher;
import app.json.MessageListener;
import app.json.Task;

import audio.noise.NoiseEffectPrefs;
import audio.noise.NoiseSettingsSchema;
import audio.noise.NoiseSettingsStore;

import host.Host;

import playback.PlaybackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the audio thread's workers share: the track factory, the saved noise settings and the
 * dispatcher for client payloads. Lives on the audio thread.
 */
public final class AudioEngine {
    public final TrackFactory trackFactory;
    public final NoiseEffectPrefs noisePrefs;
    /**
     * The current player's listener; every settings change reaches it.
     */
    public NoiseEffectPrefs.SettingsListener controlListener;
    /**
     * Publishers of the effects' state; each runs again when a client asks for a sync.
     */
    public final List<Task> publishers = new ArrayList<>();
    public final Dispatcher dispatcher = new Dispatcher();

    public AudioEngine(Context context, final PlaybackListener listener) {
        this.trackFactory = new TrackFactory();
        // Task messages are passed on to the playback listener as broadcasts.
        Host host = new Host(new MessageListener() {
            @Override
            public void onMessage(int kind, int id, String text) {
                listener.onBroadcast(kind, id, text);
            }
        });
        this.noisePrefs = new NoiseEffectPrefs(context, new NoiseEffectPrefs.SettingsListener() {
            @Override
            public void onNaturalChanged(boolean natural) {
                // Null until a player sets itself; the change is still published without one.
                if (controlListener != null) {
                    controlListener.onNaturalChanged(natural);
                }
                // Every change republishes the effects' state to clients.
                AudioEngine.this.noisePrefs.publisher.execute();
            }

            @Override
            public void onVolumeChanged(double volume) {
                if (controlListener != null) {
                    controlListener.onVolumeChanged(volume);
                }
                AudioEngine.this.noisePrefs.publisher.execute();
            }

            @Override
            public void onAlphaChanged(double alpha) {
                if (controlListener != null) {
                    controlListener.onAlphaChanged(alpha);
                }
                // Only alpha reaches the playback listener, as the noise level.
                listener.onNoiseLevelChanged(alpha);
                AudioEngine.this.noisePrefs.publisher.execute();
            }
        }, host);
        publishers.add(noisePrefs.publisher);
        // Client payloads carrying the schema's typeId are applied to the saved prefs.
        dispatcher.channels.put(NoiseSettingsSchema.INSTANCE.typeId,
                new Dispatcher.ChannelEntry<>(noisePrefs, NoiseSettingsStore.INSTANCE));
        // Reports the saved level once at start, before any change arrives.
        listener.onNoiseLevelChanged(noisePrefs.alpha);
    }
}
