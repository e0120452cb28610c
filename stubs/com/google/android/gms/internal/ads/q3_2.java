// Stand-in for an obfuscated Google Mobile Ads SDK internal: an interstitial ad view and its settings.
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

import e3.xs0;

public class q3_2 {
    public final xs0 listener;

    public q3_2(FrameLayout layout, a2_2 webView, xs0 listener, boolean fluid) {
        this.listener = listener;
    }
}
