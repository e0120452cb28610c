package playback;

import android.os.RemoteException;

import app.servicebridge.ServiceCallback;
import ipc.audioservice.AudioService;

/**
 * Asks the service to play (true) or pause (false).
 */
public final class BooleanEvent<S extends AudioService> implements ServiceCallback<S> {
    public final boolean value;

    public BooleanEvent(boolean value) {
        this.value = value;
    }

    @Override
    public void onService(S service) throws RemoteException {
        // Runs once a channel hands it the bound service.
        service.setPlaying(this.value);
    }
}
