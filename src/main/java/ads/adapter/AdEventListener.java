/*
 * Relays native ad events from the ad SDK to the mediation side by casting the stored
 * NativeListener to b1_2 and reading three of its fields: f_3 as MediationAdapterCallbacks, g as
 * NativeAdData and h as CustomTemplateAd. Open and close events are forwarded without conditions.
 * Click and impression events are forwarded only when h is set, or when g is non-null and has the
 * matching override flag. Otherwise they are dropped with a log line. A RemoteException from a
 * forward is caught inside that method and logged as a warning, while load failures are handed to
 * b1_2.l with the adapter and the error.
 */
package ads.adapter;

import a2.k_2;
import adcallbacks.AdEventCallback;

import adinternal.MediationAdapterCallbacks;

import adlogging.AdLog;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.b1_2;

import mediation.NativeListener;

import parcelable.CustomTemplateAd;
import parcelable.UnifiedAd;

/**
 * The purpose of this class is to listen to an admob NativeAd.
 */
public final class AdEventListener extends AdEventCallback implements UnifiedAd.LoadedListener, CustomTemplateAd.LoadedListener, CustomTemplateAd.ClickListener {
    public final AbstractAdViewAdapter adapter;
    public final NativeListener listener;

    public AdEventListener(AbstractAdViewAdapter adapter, NativeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Called when an ad is clicked.
     */
    @Override
    public final void onAdClicked() {
        // The NativeListener must be a b1_2 at runtime, or this cast throws ClassCastException.
        b1_2 listener = (b1_2)this.listener;

        com.google.android.gms.common.internal.d_2.c("#008 Must be called on the main UI thread.");
        NativeAdData mediatedNativeAd = (NativeAdData)listener.g;
        RemoteException e;
        // The labelled block lets two paths, no native data and a failed remote call, jump to the
        // single warning at the end, while the normal paths return before reaching it.
        logFailure: {
            // When a custom template ad is set, the override check is skipped and the click is
            // forwarded.
            if(((CustomTemplateAd)listener.h) == null) {
                if(mediatedNativeAd == null) {
                    // With neither a template ad nor native data, the click is not forwarded and
                    // the shared warning is logged with a null exception.
                    e = null;
                    break logFailure;
                }

                if(!mediatedNativeAd.overrideClickHandling) {
                    AdLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                    return;
                }
            }

            AdLog.debug("Adapter called onAdClicked.");
            try {
                ((MediationAdapterCallbacks)listener.f_3).onAdClicked();
            } catch (RemoteException ex) {
                e = ex;
                break logFailure;
            }

            return;
        }

        AdLog.warn("#007 Could not call remote method.", e);
    }

    @Override
    public final void onAdClosed() {
        b1_2 listener = (b1_2) this.listener;

        com.google.android.gms.common.internal.d_2.c("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClosed.");
        try {
            ((MediationAdapterCallbacks)listener.f_3).onAdClosed();
        } catch (RemoteException ex) {
            AdLog.warn("#007 Could not call remote method.", ex);
        }

    }

    /**
     * No callback is invoked here; b1_2.l receives the adapter together with the error.
     */
    @Override
    public final void onAdFailedToLoad(k_2 error) {
        ((b1_2) listener).l(adapter, error);
    }

    @Override
    public final void onAdImpression() {
        b1_2 listener = (b1_2) this.listener;
        com.google.android.gms.common.internal.d_2.c("#008 Must be called on the main UI thread.");

        NativeAdData mediatedNativeAd = (NativeAdData) listener.g;
        RemoteException e;
        logFailure: {
            // Same gating as onAdClicked, but it checks overrideImpressionRecording instead of
            // overrideClickHandling.
            if((CustomTemplateAd) listener.h == null) {
                if(mediatedNativeAd == null) {
                    e = null;
                    break logFailure;
                }

                if(!mediatedNativeAd.overrideImpressionRecording) {
                    AdLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                    return;
                }
            }

            AdLog.debug("Adapter called onAdImpression.");

            try {
                ((MediationAdapterCallbacks)listener.f_3).onAdImpression();
            } catch (RemoteException ex) {
                e = ex;
                break logFailure;
            }

            return;
        }

        AdLog.warn("#007 Could not call remote method.", e);
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        b1_2 listener = (b1_2) this.listener;
        com.google.android.gms.common.internal.d_2.c("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdOpened.");

        try {
            ((MediationAdapterCallbacks)listener.f_3).onAdOpened();
        } catch (RemoteException ex) {
            AdLog.warn("#007 Could not call remote method.", ex);
        }

    }
}
