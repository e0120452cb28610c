/*
 * Keeps the side bar's native ad in step with the drawer: sliding or opening refreshes it, opening
 * also resumes it, and closing pauses it.
 */
package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.BannerRefresher;
import kotlin.jvm.internal.Intrinsics;

public final class SideDrawerListener implements DrawerLayout.DrawerListener {
    public final SideBarHolder owner;

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        BannerRefresher adHolder;
        // nativeAd is null before bind, so every event checks it first; this refresh runs on each
        // slide step.
        if ((adHolder = this.owner.nativeAd) != null) {
            adHolder.refreshAd();
        }

    }

    @Override
    public final void onDrawerOpened(View it) {
        BannerRefresher adHolder;
        if ((adHolder = this.owner.nativeAd) != null) {
            adHolder.refreshAd();
        }

        if ((adHolder = this.owner.nativeAd) != null) {
            adHolder.resume();
        }

    }

    @Override
    public final void onDrawerClosed(View it) {
        BannerRefresher adHolder = this.owner.nativeAd;
        if (adHolder != null) {
            adHolder.pause();
        }

    }

    /**
     * State changes need no handling here.
     */
    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    public SideDrawerListener(SideBarHolder owner) {
        this.owner = owner;
    }
}
