/*
 * Forwards banner lifecycle events and app events to the MediationAdapterCallbacks held in the f_3
 * field of the listener, which is cast to b1_2 in each method. Each forwarding method logs a debug
 * line before the remote call and catches RemoteException, logging it as a warning so the event is
 * dropped rather than propagated. Unlike the native listener, no event here is gated on any flag.
 * Load failures take a different path: they go to b1_2.h with the adapter and the error.
 */
package ads.adapter;

import a2.k_2;
import adcallbacks.AdEventCallback;

import adinternal.AdClickHandler;
import adinternal.MediationAdapterCallbacks;

import adlogging.AdLog;

import android.os.RemoteException;

import appevents.AppEventHandler;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.b1_2;

import mediation.BannerListener;

/**
 * Forwards the ad events it gets to the mediation banner listener.
 */
public final class BannerAdListener extends AdEventCallback implements AppEventHandler, AdClickHandler {
    public final AbstractAdViewAdapter adapter;
    public final BannerListener listener;

    public BannerAdListener(AbstractAdViewAdapter adapter, BannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() {
        // The BannerListener must be a b1_2 at runtime, or this cast throws ClassCastException.
        b1_2 listener = (b1_2) this.listener;

        com.google.android.gms.common.internal.d_2.c("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdLoaded.");
        try {
            ((MediationAdapterCallbacks)listener.f_3).onAdLoaded();
        } catch (RemoteException ex) {
            AdLog.warn("#007 Could not call remote method.", ex);
        }
    }

    /**
     * Failures bypass MediationAdapterCallbacks and go to b1_2.h, which receives the adapter along
     * with the error.
     */
    @Override
    public final void onAdFailedToLoad(k_2 error) {
        ((b1_2) listener).h(adapter, error);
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

    @Override
    public final void onAdClicked() {
        b1_2 listener = (b1_2) this.listener;

        com.google.android.gms.common.internal.d_2.c("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClicked.");
        try {
            ((MediationAdapterCallbacks)listener.f_3).onAdClicked();
        } catch (RemoteException ex) {
            AdLog.warn("#007 Could not call remote method.", ex);
        }

    }

    /**
     * The event name and data are passed through unchanged, and this method makes no check for
     * null or empty values.
     */
    @Override
    public final void onAppEvent(String name, String data) {
        b1_2 listener = (b1_2) this.listener;
        com.google.android.gms.common.internal.d_2.c("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAppEvent.");

        try {
            ((MediationAdapterCallbacks)listener.f_3).onAppEvent(name, data);
        } catch (RemoteException ex) {
            AdLog.warn("#007 Could not call remote method.", ex);
        }

    }
}
