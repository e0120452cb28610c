/*
 * Periodically swaps the banner presenter's content for the native ad that NativeAdLoader has
 * preloaded, then asks that loader for the next one. resume() and pause() toggle running and
 * reschedule. Each schedule makes a fresh token, so only the RefreshTask holding the latest token
 * keeps reposting itself on the helper's handler. The constructor registers a destroy callback in
 * the helper's registry keyed by this object; destroy() pauses, releases the presenter's view and
 * removes that entry.
 */
package app.ads;

import android.widget.FrameLayout;

import androidx.fragment.app.j0_2;

import app.talvitia.TalviTiaHelper;
import app.ads.signals.SignalRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.IdentityHashMap;
import java.util.Objects;

public final class BannerRefresher {

    public final TalviTiaHelper consentHelper;

    public final j0_2 presenter;

    public boolean active;

    public Object token;

    public long lastRefresh;

    public boolean destroyed;

    public boolean running;

    public boolean refreshed;

    public final void scheduleRefresh() {
        // Replacing the token first invalidates any RefreshTask already queued, even when no new
        // task is started.
        token = new Object();
        // Only a running, active, undestroyed refresher gets a new task, which is how pause() and
        // destroy() end the loop.
        if (running && active && !destroyed) {
            Object obj = new Object();
            token = obj;
            consentHelper.handler.post(new RefreshTask(this, obj));
        }
    }

    public final void destroy() {
        destroyed = true;
        pause();
        n2.b_2 view = presenter.a;
        if (view != null) {
            view.a();
        }
        SignalRegistry registry = consentHelper.eventBus;
        Objects.requireNonNull(registry);
        ((IdentityHashMap) registry.listeners).remove(this);
    }

    public final void refreshAd() {
        if (destroyed) return;
        if (!active) return;
        final long currentTimeMillis = System.currentTimeMillis();
        // At most one swap per 60 seconds; lastRefresh starts at 0, so the first tick passes.
        if (currentTimeMillis - lastRefresh > 60000) {
            AdsInitializer ads = consentHelper.currentAds();
            boolean reloaded = false;
            if (ads != null) {
                NativeAdLoader nativeLoader = ads.nativeLoader;
                if (nativeLoader != null) {
                    n2.b_2 nativeAd = nativeLoader.nativeAd;
                    // Clearing the field is what lets load() fetch a replacement, because load()
                    // returns at once while an ad is held.
                    nativeLoader.nativeAd = null;
                    nativeLoader.load();
                    // With no ad ready, lastRefresh stays unchanged and the next tick tries again.
                    if (nativeAd != null) {
                        try {
                            presenter.c(nativeAd);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        // The swap counts as done even when the presenter throws, so the same
                        // minute does not retry it.
                        reloaded = true;
                        // Once set, RefreshTask lengthens its interval from 500 ms to 15 seconds
                        // for good.
                        refreshed = true;
                    }
                }
            }
            if (reloaded) {
                lastRefresh = currentTimeMillis;
            }
        }
    }

    public final void pause() {
        // Pausing an already paused refresher does nothing, and resume() mirrors this.
        if (!running) return;
        running = false;

        scheduleRefresh();
    }

    public final void resume() {
        if (running) return;
        running = true;

        scheduleRefresh();
    }

    /** Destroys this refresher when the consent helper fires its registered listeners. */
    final class DestroyCallback extends Lambda implements Function0 {

        DestroyCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            destroy();
            return Unit.INSTANCE;
        }
    }

    public BannerRefresher(TalviTiaHelper consentHelper, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(consentHelper, "talviTiaHelper");
        this.consentHelper = consentHelper;
        presenter = new j0_2(consentHelper, frameLayout);
        SignalRegistry registry = consentHelper.eventBus;
        DestroyCallback destroyCallback = new DestroyCallback();
        Objects.requireNonNull(registry);
        ((IdentityHashMap) registry.listeners).put(this, destroyCallback);
        this.token = new Object();
        // active starts true while running stays false, so nothing is scheduled until resume() is
        // called.
        this.active = true;
    }
}
