/*
 * Adapts Android's ServiceConnection for a binder interface T. On connect it converts the binder
 * with toInterface and passes it to the subclass's onServiceReady, along with the listener stored
 * in serviceRef and a fresh token. serviceRef must be set before the system connects, or the null
 * check fails and the connection is reported lost. Failures in onServiceReady and any disconnect
 * are both reported to owner.onConnectionLost, which decides whether to reconnect.
 */
package app.servicebridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseServiceConnection<T extends IInterface,L extends IInterface,A> implements ServiceConnection {
    
    /**
     * Set on the first onServiceConnected and never reset here, so later connect calls on this
     * same instance return early.
     */
    public boolean connected;
    public Object connectionToken;
    public final BaseServiceConnection.ConnectionListener<T,A> owner;
    public final AtomicReference<L> serviceRef;
    
    public BaseServiceConnection(BaseServiceConnection.ConnectionListener<T,A> owner) {
        this.owner=owner;
        this.serviceRef=new AtomicReference(null);
    }
    
    public abstract T toInterface(IBinder binder);
    
    public abstract void onServiceReady(T service, L listener, Object token) throws RemoteException;
    
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "boundService");
        Log.d("BaseServiceConnection", "onServiceConnected");
        if (BaseServiceConnection.this.connected) {
            Log.d("BaseServiceConnection", "onServiceConnected: was previously connected");
            return;
        }
        this.connected = true;
        // A new identity object for each connection; onServiceDisconnected sets the field back to
        // null.
        Object obj = new Object();
        BaseServiceConnection.this.connectionToken = obj;
        T iInterface = toInterface(iBinder);
        try {
            Object obj2 = BaseServiceConnection.this.serviceRef.get();
            Intrinsics.checkNotNull(obj2);
            onServiceReady(iInterface, (L) obj2, obj);
        } catch (Throwable th) {
            th.printStackTrace();
            BaseServiceConnection.this.owner.onConnectionLost(BaseServiceConnection.this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Log.d("BaseServiceConnection", "onServiceDisconnected");
        BaseServiceConnection.this.connectionToken = null;
        BaseServiceConnection.this.owner.onConnectionLost(BaseServiceConnection.this);
    }
    
    public interface ConnectionListener<T extends IInterface, A> {
        void onConnectionLost(BaseServiceConnection<?,?,?> baseServiceConnection);

        void onServiceEstablished(BaseServiceConnection<?,?,?> baseServiceConnection, T service, A callback);
    }
}
