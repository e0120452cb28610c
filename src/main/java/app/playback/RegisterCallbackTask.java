/*
 * Zero-argument function that performs the registration on the main handler. It adds the callback
 * to the tracker's RemoteCallbackList under a fresh key, marks that key connected, and hands the
 * client a ConnectionStateCallback carrying the same key so that later changes update the same
 * entry.
 */
package app.playback;

import android.os.RemoteException;

import app.connections.ActiveConnectionsTracker;
import kotlin.jvm.functions.Function0;
import ipc.audioservice.ServiceCallback;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class RegisterCallbackTask extends Lambda implements Function0
{
    public final RegisterConnectionTask connectionTask;
    
    public RegisterCallbackTask(final RegisterConnectionTask connectionTask) {
        super(0);
        this.connectionTask = connectionTask;
    }
    
    @Override
    public Object invoke() {
        final ActiveConnectionsTracker<ServiceCallback> connectionTracker = this.connectionTask.stub.connectionTracker;
        final ServiceCallback callback = this.connectionTask.callback;
        // A new Object per call gives each registration its own identity in the tracker.
        final Object key = new Object();
        connectionTracker.callbacks.register(callback, key);
        connectionTracker.setConnected(key, true);
        try {
            this.connectionTask.client.connect(new ConnectionStateCallback(this, key));
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
