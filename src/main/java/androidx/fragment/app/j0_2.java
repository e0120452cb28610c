package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galratec.noise.R;

import app.talvitia.TalviTiaHelper;

/**
 * Native-ad view binder: shows a loaded native ad in its frame, in a view it makes once and keeps.
 */
public final class j0_2 {
    /**
     * The consent helper passed in at construction; nothing in this class reads it.
     */
    public final TalviTiaHelper consentHelper;
    public final FrameLayout frame;
    /** The native ad now shown. */
    public n2.b_2 a;
    public View adView;

    /**
     * Stores both arguments as given; no view is made until the first ad is shown.
     */
    public j0_2(TalviTiaHelper consentHelper, FrameLayout frame) {
        this.consentHelper = consentHelper;
        this.frame = frame;
    }

    /** Shows the ad in place of the one shown before, which is destroyed. */
    public final void c(n2.b_2 nativeAd) {
        if (adView == null) {
            // Inflated against the frame for its layout params but not attached, so the frame can
            // be cleared before the view is added.
            adView = LayoutInflater.from(frame.getContext()).inflate(R.layout.native_ad, frame, false);
            frame.removeAllViews();
            frame.addView(adView);
        }
        n2.b_2 previous = a;
        a = nativeAd;
        // Only the tag changes on later calls; the same view is reused for every ad.
        adView.setTag(nativeAd);
        // previous.a() runs only after the new ad is in place. Passing the ad already shown still
        // runs a() on it.
        if (previous != null) {
            previous.a();
        }
    }
}
