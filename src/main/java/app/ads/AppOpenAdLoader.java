/*
 * Loads one app-open ad at a time and keeps it until it expires or the orientation changes. load()
 * returns early while a valid ad is cached or a request is pending, then marks loading and sends
 * the request through a remote ad manager. AppOpenLoadCallback later posts to the handler to clear
 * loading and, on success, store the ad and its load time. isAdValid() ties the cached ad to the
 * orientation recorded at request time and to a three-hour lifetime.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.galratec.noise.R;

import e3.aw;
import e3.cn;
import e3.dk;
import e3.ek;
import e3.jk;
import e3.kf;
import e3.ol;
import e3.pk;
import e3.sk;
import e3.uk;

import kotlin.jvm.internal.Intrinsics;

import adlogging.AdLog;

import java.util.Objects;

public final class AppOpenAdLoader {

    public final Handler handler;

    public final Context context;

    public boolean personalized;

    public final String adUnitId;

    public final AppOpenLoadCallback listener;

    /**
     * True while a request is outstanding; cleared by the callback or by the failure paths in
     * load().
     */
    public boolean loading;
    /**
     * Orientation recorded when the last request was sent; isAdValid() compares it with the
     * current one.
     */
    public boolean portrait;
    public c2.a_2 appOpenAd;
    public long lastLoadTime;

    public final void load() {
        if (isAdValid()) return;
        if (loading) return;
        boolean portrait = isPortrait();
        this.portrait = portrait;
        // Maps portrait to 1 and landscape to 2 for the orientation option given to the ad
        // manager.
        int orientation = portrait ? 1 : 2;
        loading = true;
        Context context = this.context;
        String unitId = adUnitId;
        a2.e_2 request = AdRequests.buildRequest(personalized);
        AppOpenLoadCallback listener = this.listener;
        com.google.android.gms.common.internal.d_2.f(context, "Context cannot be null.");
        com.google.android.gms.common.internal.d_2.f(unitId, "adUnitId cannot be null.");
        com.google.android.gms.common.internal.d_2.f(request, "AdRequest cannot be null.");
        cn cnVar = request.a;
        aw setSafeBrowsing = new aw();
        dk adutil = dk.a;
        try {
            ek ekVar = ek.m();
            sk business = uk.f.b;
            Objects.requireNonNull(business);
            ol adManager = (ol) new pk(business, context, ekVar, unitId, setSafeBrowsing, 1).d(context, false);
            jk orientationOption = new jk(orientation);
            // When the ad manager is null no callback will come, so the loading flag is cleared
            // here and a later load can try again.
            if (adManager != null) {
                adManager.p1(orientationOption);
                adManager.j4(new kf(listener, unitId));
                adManager.K4(adutil.a(context, cnVar));
            } else {
                loading = false;
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
            loading = false;
        }
    }

    public final boolean isAdValid() {
        if (appOpenAd == null) return false;
        if (portrait != isPortrait()) return false;
        // 10800000 ms is three hours; the absolute value also rejects a load time that now lies
        // more than three hours in the future, as after the clock moves back.
        if (Math.abs(System.currentTimeMillis() - lastLoadTime) > 10800000) return false;
        return true;
    }

    public final boolean isPortrait() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean landscape;
        try {
            // Portrait is the default: if this lookup throws, landscape is treated as false and
            // the method returns true.
            landscape = context.getResources().getBoolean(R.bool.is_landscape);
        } catch (Throwable e) {
            e.printStackTrace();
            landscape = null;
        }
        return !(landscape != null ? landscape.booleanValue() : false);
    }

    /**
     * lastLoadTime stays 0 and appOpenAd stays null until the first successful load, so
     * isAdValid() is false until then.
     */
    public AppOpenAdLoader(Handler handler, Context context, boolean personalized) {
        this.handler = handler;
        this.context = context;
        this.personalized = personalized;
        adUnitId = "ca-app-pub-0000000000000000/0000000002";
        listener = new AppOpenLoadCallback(this);
        portrait = true;
    }
}
