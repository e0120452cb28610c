/*
 * Delivers one action to every registered service callback: run() walks the service's
 * RemoteCallbackList, applies the given Function1 to each non-null callback, and logs a
 * RemoteException for a failing callback so the rest still receive the action.
 */
package app.playback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import kotlin.jvm.functions.Function1;
import ipc.audioservice.ServiceCallback;

import com.galratec.musicplayer.audioservice.AudioService;

public final class CallbackBroadcastTask implements Runnable
{
    public final AudioService service;
    public final Function1 listener;
    
    public CallbackBroadcastTask(final AudioService service, final Function1 listener) {
        this.service = service;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        final AudioService service = this.service;
        final Function1 listener = this.listener;
        final RemoteCallbackList callbacks = service.activeConnectionsTracker.callbacks;
        // beginBroadcast returns the number of callbacks captured for this pass, and each begin
        // must be matched by the finishBroadcast below before another broadcast on the same list
        // can start.
        final int beginBroadcast = callbacks.beginBroadcast();
        for (int i = 0; i < beginBroadcast; i++) {
            try {
                // Lets the RemoteException handler compile; the listener can throw it undeclared
                if (false) {
                    throw (RemoteException) null;
                }
                final ServiceCallback serviceCallback = (ServiceCallback) callbacks.getBroadcastItem(i);
                if (serviceCallback != null) {
                    listener.invoke(serviceCallback);
                }
            }
            catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }
}
