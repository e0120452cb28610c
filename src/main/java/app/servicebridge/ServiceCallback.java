/*
 * Work run against the bound service; invokeCallback prints any exception it throws.
 */
package app.servicebridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback<S extends IInterface> {
    void onService(S s) throws RemoteException;
}
