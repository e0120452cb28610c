/*
 * Binder interface for an advertising-ID service: read the ID, read the limit-ad-tracking flag,
 * and set it.
 */
package adid.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {

    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setLimitAdTracking(boolean enable) throws RemoteException;
}
