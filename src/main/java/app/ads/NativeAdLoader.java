/*
 * Preloads one native ad, with a retry delay that doubles between attempts. load() returns while
 * an ad is held, or while less than retryDelay has passed since the last attempt. Otherwise it
 * doubles retryDelay, capped at five minutes, and sends a request. A successful load posts to the
 * handler to reset retryDelay to one second and store the new ad in place of any previous one.
 * BannerRefresher consumes the ad by clearing the field.
 */
package app.ads;

import a2.p_2;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import e3.aw;
import e3.cq;
import e3.dk;
import e3.iy;
import e3.jn;
import e3.kl;
import e3.kn;
import e3.qk;
import e3.sk;
import e3.uk;
import e3.un;

import kotlin.jvm.internal.Intrinsics;

import adlogging.AdLog;

import java.util.Objects;

public final class NativeAdLoader {

    public Handler handler;

    public Context context;

    public boolean personalized;

    public int retryDelay;

    public n2.b_2 nativeAd;

    public long lastLoadTime;

    public final void load() {
        if (nativeAd != null) return;

        long currentTimeMillis = System.currentTimeMillis();
        // Example: retryDelay 1000 lets a call through after 1 s and raises it to 2000, then 4000
        // and onward up to 300000; only a successful load sets it back to 1000.
        long elapsed = currentTimeMillis - lastLoadTime;
        int delay = retryDelay;
        if (elapsed < delay) return;
        lastLoadTime = currentTimeMillis;
        // Doubling happens on every attempt sent, not on a reported failure, since this listener
        // only hears about successes.
        retryDelay = Math.min(delay * 2, 300000);
        p_2.a_2 optionsBuilder = new p_2.a_2();
        optionsBuilder.a = true;
        p_2 options = new p_2(optionsBuilder);
        Context context = this.context;
        com.google.android.gms.common.internal.d_2.f(context, "context cannot be null");
        sk business = uk.f.b;
        aw setSafeBrowsing = new aw();
        Objects.requireNonNull(business);
        kl klVar = (kl) new qk(business, context, "ca-app-pub-0000000000000000/0000000003", setSafeBrowsing).d(context, false);
        n2.b_2.c_2 listener = new n2.b_2.c_2() {
            @Override
            public final void a(n2.b_2 ad) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs on the handler's thread, so nativeAd and retryDelay are written
                        // there.
                        NativeAdLoader owner = NativeAdLoader.this;
                        n2.b_2 loadedAd = ad;
                        Intrinsics.checkNotNullExpressionValue(loadedAd, "nativeAd");
                        owner.retryDelay = 1000;
                        try {
                            n2.b_2 previous = owner.nativeAd;
                            if (previous != null) {
                                // Any previous ad gets its a() call before being replaced; a throw
                                // there is printed and the new ad is still stored.
                                previous.a();
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        owner.nativeAd = loadedAd;
                    }
                });
            }
        };
        try {
            klVar.l2(new iy(listener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        try {
            klVar.y3(new cq(4, false, -1, false, 1, new un(options), false, 0));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        a2.d_2 adLoader;
        try {
            // If building the remote loader throws, a fallback loader is built so the request
            // below is still sent.
            adLoader = new a2.d_2(context, klVar.b(), dk.a);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            adLoader = new a2.d_2(context, new jn(new kn()), dk.a);
        }
        adLoader.a(AdRequests.buildRequest(personalized));
    }

    public NativeAdLoader(Handler handler, Context context, boolean personalized) {
        this.handler = handler;
        this.context = context;
        this.personalized = personalized;
        int retryDelay = 1000;
        this.retryDelay = retryDelay;
        // Starting one delay in the past lets the first load pass the elapsed check immediately.
        this.lastLoadTime = System.currentTimeMillis() - retryDelay;
    }
}
