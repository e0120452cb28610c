/*
 * Copies a native ad into plain fields by reading them one at a time from the proxy's remote
 * interface. Each remote getter is wrapped on its own, so a RemoteException is logged and leaves
 * only that field null while the rest still load. The images, icon and video controller come from
 * fields on the proxy itself. The cover image is unwrapped from its ObjectWrapper when one is
 * returned. Both override flags are true for every instance built here.
 */
package ads.adapter;

import adinternal.NativeAdProxy;

import adlogging.AdLog;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

import parcelable.AdImage;
import parcelable.UnifiedAd;

import wrapper.ObjectWrapper;
import wrapper.Wrappers;

/** NativeAdData holds data read from an admob native ad. */

public final class NativeAdData {
    public AdImage icon;
    public String headline;
    public String body;
    public String price;
    public String store;
    // Null when the ad reports a rating of -1.0.
    public Double starRating;
    public String callToAction;
    public String advertiser;
    public List<AdImage> images;
    /**
     * Starts as an empty Bundle, and the constructor never fills it.
     */
    public Bundle extras = new Bundle();
    public com.google.android.gms.ads.c_2 videoController;
    // Must be true for clicks to be reported when no custom template ad is set.
    public boolean overrideClickHandling;
    // Must be true for impressions to be reported when no custom template ad is set.
    public boolean overrideImpressionRecording;
    public Object coverImage;

    public NativeAdData(UnifiedAd admobNativeAd) {
        // The UnifiedAd must be a NativeAdProxy or the cast throws ClassCastException;
        // requireNonNull then rejects a null ad with NullPointerException.
        NativeAdProxy nativeAd = (NativeAdProxy) admobNativeAd;
        Objects.requireNonNull(nativeAd);
        // Stays null unless a non-null wrapper is returned and unwrapped, so a missing cover image
        // and a failed call both leave coverImage null.
        Object unwrapped = null;
        try {
            headline = nativeAd.remote.getHeadline();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            headline = null;
        }

        images = nativeAd.images;

        try {
            body = nativeAd.remote.getBody();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            body = null;
        }

        icon = nativeAd.icon;

        try {
            callToAction = nativeAd.remote.getCallToAction();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            callToAction = null;
        }

        try {
            advertiser = nativeAd.remote.getAdvertiser();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            advertiser = null;
        }

        try {
            double rating = nativeAd.remote.getStarRating();
            // For example, a rating of 4.5 is stored as 4.5, while -1.0 is stored as null.
            if(rating != -1.0D) {
                this.starRating = rating;
            } else {
                this.starRating = null;
            }
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            this.starRating = null;
        }

        try {
            store = nativeAd.remote.getStore();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            store = null;
        }

        try {
            price = nativeAd.remote.getPrice();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            price = null;
        }

        try {
            ObjectWrapper wrapped = nativeAd.remote.getCoverImageWrapper();
            if(wrapped != null) {
                unwrapped = Wrappers.unwrap(wrapped);
            }
        } catch (RemoteException ex) {
            AdLog.error("", ex);
        }
        coverImage = unwrapped;

        overrideClickHandling = true;
        overrideImpressionRecording = true;

        try {
            // The remote getter is called twice, once for the null check and once as the argument
            // to b; if either call throws, the controller is not set.
            if(nativeAd.remote.getVideoController() != null) {
                nativeAd.videoController.b(nativeAd.remote.getVideoController());    //try to set video controller from NativeAD
            }
        } catch (RemoteException ex) {
            AdLog.error("Exception occurred while getting video controller", ex);
        }

        // Assigned even when the remote call failed, so this holds the proxy's controller in
        // whatever state it already had.
        videoController = nativeAd.videoController;
    }
}
