package playback;

import android.os.RemoteException;

import app.servicebridge.ServiceCallback;
import ipc.audioservice.AudioService;

/**
 * Sets the sleep timer to the given milliseconds; -1 discards it.
 */
public final class LongEvent<S extends AudioService> implements ServiceCallback<S> {
    public final long value;

    public LongEvent(long value) {
        this.value = value;
    }

    @Override
    public void onService(S service) throws RemoteException {
        // The timer is set through seekTo; -1 is passed to the service unchanged.
        service.seekTo(this.value);
    }
}
