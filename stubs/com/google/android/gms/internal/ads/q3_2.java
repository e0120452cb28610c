// Stand-in for an obfuscated Google Mobile Ads SDK internal: an interstitial ad view and its settings.
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

import e3.xs0;

public class q3_2 {
    public final FrameLayout layout;
    public final a2_2 webView;
    public final xs0 listener;
    public final boolean fluid;

    public q3_2(FrameLayout layout, a2_2 webView, xs0 listener, boolean fluid) {
        this.layout = layout;
        this.webView = webView;
        this.listener = listener;
        this.fluid = fluid;
    }
}
