/*
 * Lets the connector tell the service whether the app is in the foreground.
 */
package app.servicebridge;

import android.os.RemoteException;

public interface ForegroundCallback {
    void setForeground(boolean newForeground) throws RemoteException;
}
