// Stand-in for the Google Mobile Ads SDK's NativeAd implementation over the remote native ad.
package adinternal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import parcelable.AdImage;
import parcelable.UnifiedAd;
import wrapper.ObjectWrapper;

public abstract class NativeAdProxy extends UnifiedAd {
    public Remote remote;
    public List<AdImage> images;
    public AdImage icon;
    public final com.google.android.gms.ads.c_2 videoController = new com.google.android.gms.ads.c_2();

    /** The remote native ad (INativeAd). */
    public interface Remote {
        String getHeadline() throws RemoteException;

        String getBody() throws RemoteException;

        String getCallToAction() throws RemoteException;

        String getAdvertiser() throws RemoteException;

        double getStarRating() throws RemoteException;

        String getStore() throws RemoteException;

        String getPrice() throws RemoteException;

        ObjectWrapper getCoverImageWrapper() throws RemoteException;

        IInterface getVideoController() throws RemoteException;
    }
}
