/*
 * Keeps at most one loaded interstitial per manager under a lock and shows it from an activity.
 * load() starts a request when the last attempt is over 45 seconds old, or when nothing is loaded
 * or loading. The request callbacks clear loading and store the ad under the same lock. show()
 * posts a reload, takes the ad out under the lock and records the shared show time when it shows
 * one. Both overridden methods of the show callback post a further load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;

public final class InterstitialManager {

    public final Handler handler;

    public final Context context;

    public boolean personalized;

    public final String adUnitId;

    /**
     * Guards ad, loading and lastLoadTime, which load(), show() and the load callbacks all read or
     * write.
     */
    public final Object lock;

    public j2.a_2 ad;

    public boolean loading;

    public long lastLoadTime;

    public final a2.j_2 callback;

    /**
     * Shows at most one interstitial per 60 seconds across all managers, because the last show
     * time is static.
     */
    public final void show(Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Inside the 60-second gap nothing happens; past it, a reload is posted whether or not an
        // ad is present.
        if (currentTimeMillis - AdRequests.lastShowTime > DateUtils.MINUTE_IN_MILLIS) {
            handler.post(new AdLoadTask(this));
            boolean hasAd;
            final j2.a_2 ad;
            // Clearing the field under the lock hands each ad to exactly one caller, so it cannot
            // be shown twice.
            synchronized (lock) {
                ad = this.ad;
                this.ad = null;
                hasAd = ad != null;
            }
            if (hasAd) {
                ad.b(callback);
                ad.d(activity);
            }
            // The show time only advances when an ad was shown, so after "Ad not ready" the next
            // call may retry at once.
            if (hasAd)
                AdRequests.lastShowTime = currentTimeMillis;
            else
                Log.d("AdHelper", "Ad not ready");
        }
    }

    public InterstitialManager(Handler handler, Context context, boolean personalized, String adUnitSuffix) {
        this.handler = handler;
        this.context = context;
        this.personalized = personalized;
        adUnitId = "ca-app-pub-0000000000000000/" + adUnitSuffix;
        lock = new Object();
        // Starting 60 seconds back lets the first load pass the 45-second check.
        lastLoadTime = (System.currentTimeMillis() - 60000);
        callback = new a2.j_2() {
            @Override
            public void b(a2.a_2 adError) {
                handler.post(new AdLoadTask(InterstitialManager.this));
            }

            @Override
            public void a() {
                handler.post(new AdLoadTask(InterstitialManager.this));
            }
        };
    }

    public final void load() {
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with an ad held, a call 30 s after the last attempt does nothing; at 46 s
            // it sends a new request even if an ad is held or a request is pending, and the ad
            // that arrives replaces the held one.
            if (currentTimeMillis - lastLoadTime > 45000 || (ad == null && !loading)) {
                lastLoadTime = currentTimeMillis;
                loading = true;
                j2.a_2.a(context, adUnitId, AdRequests.buildRequest(personalized), new j2.b_2() {
                    @Override
                    public void a(a2.k_2 adError) {
                        synchronized (lock) {
                            loading = false;
                        }
                    }

                    @Override
                    public void b(Object ad) {
                        j2.a_2 loadedAd = (j2.a_2) ad;
                        synchronized (lock) {
                            loading = false;
                            InterstitialManager.this.ad = loadedAd;
                        }
                    }
                });
            }
        }
    }
}
