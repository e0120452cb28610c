package playback;

import android.os.Handler;
import android.os.RemoteException;

import app.servicebridge.CallbackBroadcaster;
import app.servicebridge.ServiceCallback;
import ipc.audioservice.AudioService;
import kotlin.jvm.functions.Function0;

/**
 * The play/timer channel: hands out handles for the screen's listeners and carries their calls
 * to the service, queued until it is bound.
 */
public final class TimerSource extends CallbackBroadcaster<AudioService, TimerHandle, TimerListener> {

    public TimerSource(Handler handler, Function0<? extends AudioService> serviceProvider) {
        super(handler, serviceProvider);
    }

    /**
     * The handle still has to be added with AddListenerTask to receive anything.
     */
    public final TimerHandle createHandle(TimerListener listener) {
        // The handle refers back to this source, so its sends go through this channel.
        return new TimerHandle(listener, this);
    }

    public final void send(boolean enqueueIfNull, ServiceCallback<AudioService> event) {
        dispatchCallback(enqueueIfNull, event);
    }

    /**
     * A fresh connection asks the service to send its current state to the listeners.
     */
    @Override
    public void onBind() {
        // Runs on every bind, so a rebind also refreshes every listener's state.
        invokeCallback(new ServiceCallback<AudioService>() {
            @Override
            public void onService(AudioService service) throws RemoteException {
                service.requestSync();
            }
        }, false);
    }

    @Override
    public void clear() {
        // Drops queued calls as well as listeners; handles must be added again with
        // AddListenerTask.
        this.pendingCallbacks.clear();
        this.removedListeners.clear();
        this.listeners.clear();
    }
}
