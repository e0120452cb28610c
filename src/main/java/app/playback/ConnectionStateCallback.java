/*
 * Binder listener handed to a client during registration; each connection change it receives is
 * posted to the main handler, where the tracker entry keyed by the token created in
 * RegisterCallbackTask is marked connected or disconnected.
 */
package app.playback;

import app.client.ConnectionListener;

public final class ConnectionStateCallback extends ConnectionListener.Stub
{
    public final RegisterCallbackTask owner;
    public final Object token;
    
    public ConnectionStateCallback(final RegisterCallbackTask owner, final Object token) {
        this.owner = owner;
        this.token = token;
    }
    
    @Override
    public void onConnectionChanged(final boolean connected) {
        this.owner.connectionTask.stub.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                ConnectionStateCallback.this.owner.connectionTask.stub.connectionTracker.setConnected(ConnectionStateCallback.this.token, connected);
            }
        });
    }
}
