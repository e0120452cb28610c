/*
 * Creates the interstitial, app-open and native ad loaders from one handler, context and
 * personalization flag, then starts SDK initialization under the setting manager's lock. The
 * interstitial is also exposed as a one-element list. Initialization registers InitListener, which
 * only logs. A later construction finds the started or finished state and either queues the
 * listener or calls it with the current status, and does not initialize again.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.d0_2;

import e3.aw;
import e3.dc0;
import e3.en;
import e3.eo;
import e3.io;
import e3.s20;
import e3.vk;
import e3.yu0;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import adlogging.AdLog;

import java.util.List;
import java.util.Objects;

public final class AdsInitializer {

    public boolean personalized;

    public final InterstitialManager interstitial;

    public final List<InterstitialManager> interstitialList;

    public final AppOpenAdLoader appOpenLoader;

    public final NativeAdLoader nativeLoader;

    /**
     * Builds one interstitial, app-open and native loader sharing the same handler, context and
     * personalization flag.
     */
    public AdsInitializer(Handler handler, Context context, boolean personalized) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(context, "context");
        this.personalized = personalized;
        interstitial = new InterstitialManager(handler, context, personalized, "0000000001");
        // The list holds the same interstitial instance as the field above.
        interstitialList = CollectionsKt.listOf(interstitial);
        appOpenLoader = new AppOpenAdLoader(handler, context, personalized);
        nativeLoader = new NativeAdLoader(handler, context, personalized);
        // Initializes the Mobile Ads SDK once; later calls only register the listener
        f2.c_2 listener = InitListener.instance;
        d0_2 settingManager = d0_2.a();
        // All three branches run under this lock, so two constructors cannot both reach the
        // initializing branch.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                d0_2.a().a.add(listener);
            } else if (settingManager.e) {
                listener.a(settingManager.c());
            } else {
                // The flag is set before any remote call, so later constructors take the queueing
                // branch even if the steps below throw.
                settingManager.d = true;
                d0_2.a().a.add(listener);
                try {
                    // Lazily creates the shared static instance the first time initialization
                    // needs it.
                    if (dc0.g == null) {
                        dc0.g = new dc0(12);
                    }
                    dc0.g.d(context, null);
                    settingManager.d(context);
                    settingManager.c.w0(new en(settingManager));
                    settingManager.c.u0(new aw());
                    settingManager.c.b();
                    settingManager.c.I0(null, new c3.b_2<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    io.a(context);
                    eo<Boolean> initFlag = io.i3;
                    // When the flag is off and the status string does not end in "0",
                    // initialization is logged as unavailable and a task built from the manager
                    // and listener is posted instead.
                    if (!vk.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        AdLog.debug("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new yu0(settingManager);
                        s20.b.post(new h2.j_2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
