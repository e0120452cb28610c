// Stand-in for the Google Mobile Ads SDK's IMediationAdapterListener.
package adinternal;

import android.os.RemoteException;

public interface MediationAdapterCallbacks {
    void onAdClicked() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAppEvent(String name, String data) throws RemoteException;
}
