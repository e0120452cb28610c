package core;

import android.os.RemoteException;

import app.json.Declaration;
import app.playback.PlaybackConnector;
import app.servicebridge.AddListenerTask;
import app.servicebridge.ServiceCallback;
import audio.noise.NoiseSettingsSchema;
import ipc.audioservice.AudioService;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import playback.TimerHandle;
import playback.TimerListener;
import playback.TimerSource;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * The settings panel's side of the service: sends each setting as a payload coded with its type's
 * codec, and hands each payload the service broadcasts to the observers of its type.
 */
public final class EffectsClient implements TimerListener {
    /**
     * The app's one settings schema; every type the effects use is declared in it.
     */
    public final Declaration declaration = NoiseSettingsSchema.INSTANCE;
    public final TimerHandle handle;
    /**
     * Kept in registration order; several observers may share one type.
     */
    public final ArrayList<Pair<Declaration.EffectType<?>, Function1>> observers = new ArrayList<>();

    public EffectsClient(PlaybackConnector connector) {
        TimerSource source = connector.timerSource;
        this.handle = source.createHandle(this);
        // Registration is posted to the source's handler, so no event arrives before that task
        // runs.
        source.handler.post(new AddListenerTask(source, this.handle));
    }

    /**
     * Observers are never removed; each runs for every matching payload while the client lives.
     */
    public final <T> void observe(Declaration.EffectType<T> type, Function1<? super T, Unit> observer) {
        this.observers.add(new Pair<Declaration.EffectType<?>, Function1>(type, observer));
    }

    /**
     * Queued until the service is bound.
     */
    public final <T> void setValue(Declaration.EffectType<T> type, T value) {
        final int typeId = this.declaration.typeId;
        final int id = type.id;
        // Serialised now, so later changes to value do not reach the queued send.
        final String payload = type.codec.serialize(value);
        this.handle.channel.send(true, new ServiceCallback<AudioService>() {
            @Override
            public void onService(AudioService service) throws RemoteException {
                service.sendPayload(typeId, id, payload);
            }
        });
    }

    @Override
    public void onPlaybackEvent(int typeId, int id, String payload) {
        // Payloads of any other schema are ignored.
        if (typeId != this.declaration.typeId) {
            return;
        }
        for (Pair<Declaration.EffectType<?>, Function1> observer : this.observers) {
            Declaration.EffectType<?> type = observer.getFirst();
            // Every observer of this id is called, each with its own decoded value.
            if (type.id == id) {
                Object value;
                // A payload that does not decode is printed and skipped.
                try {
                    value = type.codec.deserialize(payload);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                observer.getSecond().invoke(value);
            }
        }
    }

    /**
     * Timer and playing changes are ignored by the settings client.
     */
    @Override
    public void onTimerChanged(long millis) {
    }

    @Override
    public void onPlayingChanged(boolean playing) {
    }
}
