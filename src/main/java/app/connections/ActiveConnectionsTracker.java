package app.connections;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import java.util.HashMap;

import app.handler.MainTaskHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registered client callbacks and, per registration key, whether that client is in the
 * foreground. The listener hears whether any client is, each time that answer changes.
 */
public final class ActiveConnectionsTracker<T extends IInterface> {
    public final MainTaskHandler mainHandler;
    public final Function1<Boolean, Unit> listener;
    public final HashMap<Object, Boolean> connected = new HashMap<Object, Boolean>();
    /**
     * The last answer given to the listener. It starts false, so nothing is reported until some
     * client first turns true.
     */
    public boolean anyConnected;

    // A client that dies is dropped from the keys on the main handler, where setConnected runs.
    public final RemoteCallbackList<T> callbacks = new RemoteCallbackList<T>() {
        @Override
        public void onCallbackDied(T callback, final Object key) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    connected.remove(key);
                    update();
                }
            });
        }
    };

    public ActiveConnectionsTracker(MainTaskHandler mainHandler, Function1<Boolean, Unit> listener) {
        this.mainHandler = mainHandler;
        this.listener = listener;
    }

    public final void setConnected(Object key, boolean value) {
        // A repeated key overwrites its entry. False keeps the key but stops it counting.
        connected.put(key, value);
        update();
    }

    public final void update() {
        boolean any = connected.containsValue(Boolean.TRUE);
        // Only changes reach the listener; a repeated update with the same answer stays silent.
        if (any != anyConnected) {
            anyConnected = any;
            listener.invoke(any);
        }
    }
}
