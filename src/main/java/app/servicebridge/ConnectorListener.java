/*
 * Receives connection events for a BaseServiceConnector and ignores any from a connection other
 * than the current one. A lost current connection triggers restart. An established one stores the
 * service and its callback, tells the service it is in the background if the app is, clears
 * reconnectPending and posts a replay of queued callbacks.
 */
package app.servicebridge;

import android.os.IInterface;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectorListener implements BaseServiceConnection.ConnectionListener {
    
    public final BaseServiceConnector connector;

    @Override
    public void onConnectionLost(BaseServiceConnection baseServiceConnection) {
        if (baseServiceConnection == connector.connection) {
            connector.restart();
        }
    }
 
    @Override
    public void onServiceEstablished(BaseServiceConnection baseServiceConnection, IInterface iInterface, Object obj) {
        // The cast runs before the connection check, so obj must be a ForegroundCallback even for
        // a stale connection.
        ForegroundCallback callback = (ForegroundCallback) obj;
        Intrinsics.checkNotNullParameter(iInterface, "service");
        if (baseServiceConnection == connector.connection) {
            Log.d("BaseServiceConnector", "handleServiceEstablished");
            connector.service = iInterface;
            connector.serviceCallback = callback;
            if (!connector.inForeground) {
                try {
                    callback.setForeground(false);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            connector.reconnectPending = false;
            connector.handler.post(new FlushPendingTask(connector, baseServiceConnection));
        }
    }
    
    public ConnectorListener(BaseServiceConnector connector) {
        this.connector=connector;
    }
}
