/*
 * Replays queued callbacks once a connection is established, but only if it is still the
 * connector's current one.
 */
package app.servicebridge;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

public final class FlushPendingTask implements Runnable {
    
    public final BaseServiceConnection connection;
    public final BaseServiceConnector connector;
    
    @Override
    public final void run() {
        if(this.connector.isCurrentConnection(this.connection)){
            CallbackBroadcaster h = this.connector.holder;
            h.onBind();
            // The queue is swapped out before replay, and each callback runs with enqueueIfNull
            // true, so any that find no service are queued again in the new list.
            LinkedList<ServiceCallback> pending = h.pendingCallbacks;
            h.pendingCallbacks=new LinkedList<>();
            for (ServiceCallback callback : pending) {
                Intrinsics.checkNotNullExpressionValue(callback, "st");
                h.invokeCallback(callback,true);
            }
        }
    }
    
    public FlushPendingTask(BaseServiceConnector connector, BaseServiceConnection connection) {
        this.connector = connector;
        this.connection=connection;
    }
}
