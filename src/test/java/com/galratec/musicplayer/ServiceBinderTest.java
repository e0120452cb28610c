package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.client.ConnectionListener;
import app.client.ServiceClient;
import ipc.audioservice.ServiceCallback;

/** The callbacks the service and the client send each other cross the binder by code and argument order. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {
    /**
     * The calls are recorded in arrival order, so the final string checks both the dispatch and
     * the sequence.
     */
    final List<String> calls = new ArrayList<>();

    @Test
    public void everyProxyCallReachesTheSameStubMethodWithItsArguments() throws Exception {
        // Each proxy wraps its stub's binder directly, so every call is marshalled through a
        // transaction and unmarshalled by the stub.
        ServiceCallback callback = new ServiceCallback.AudioServiceListenerStub.AudioServiceListenerProxy(
                new ServiceCallback.AudioServiceListenerStub() {
                    @Override public void onPositionChanged(long position) { calls.add("position " + position); }
                    @Override public void onStateChanged(int state) { calls.add("state " + state); }
                    @Override public void onPlayingChanged(boolean playing) { calls.add("playing " + playing); }
                    @Override public void onQuit() { calls.add("quit"); }
                    @Override public void onPlaybackEvent(int typeId, int id, String payload) { calls.add("event " + typeId + " " + id + " " + payload); }
                });
        // Each argument is distinct, so a swapped or misread argument shows in the recorded
        // string: a long above the int range of a short, a negative int, true, and three event
        // fields.
        callback.onPositionChanged(59000);
        callback.onStateChanged(-1);
        callback.onPlayingChanged(true);
        callback.onPlaybackEvent(7, 101, "{}");
        callback.onQuit();

        ServiceClient client = new ServiceClient.Stub.Proxy(new ServiceClient.Stub() {
            @Override public void connect(ConnectionListener listener) throws android.os.RemoteException {
                // The service side answers through a new proxy around the listener's binder, so
                // the reply crosses the binder as well.
                new ConnectionListener.Stub.Proxy(listener.asBinder()).onConnectionChanged(false);
            }
        });
        client.connect(new ConnectionListener.Stub() {
            @Override public void onConnectionChanged(boolean connected) { calls.add("connected " + connected); }
        });

        // The order must match the calls above, with the client callback last.
        assertEquals("[position 59000, state -1, playing true, event 7 101 {}, quit, connected false]", calls.toString());
    }
}
