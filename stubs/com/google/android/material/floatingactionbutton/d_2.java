// Stand-in for Material's FloatingActionButtonImpl (obfuscated d_2), package-private in the real jar.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class d_2 {
    public static final TimeInterpolator x = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
    public static final int[] y = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = {};

    public final FloatingActionButton s;
    public final ShadowViewDelegate t;
    /** Elevation, hovered/focused and pressed translationZ, and the last rotation seen. */
    public float d;
    public float e;
    public float f_3;
    public float m;

    public d_2(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        s = view;
        t = shadowViewDelegate;
    }

    public abstract float c();

    public abstract void i(int[] state);

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void n(ColorStateList backgroundTint);

    public abstract void r();

    public abstract boolean o();

    public abstract void g();

    public abstract void h();

    /** Pads by the shadow: elevation plus pressed translationZ on each side. */
    public void d(Rect padding) {
        int shadow = (int) Math.ceil(c() + f_3);
        padding.set(shadow, shadow, shadow, shadow);
    }

    /** Whether the button already reaches its minimum touch size. */
    public boolean q() {
        return s.getSizeDimension() >= s.getMinimumWidth();
    }

    /** Hands the current padding to the shadow delegate. */
    public void s() {
        Rect padding = new Rect();
        d(padding);
        t.setShadowPadding(padding.left, padding.top, padding.right, padding.bottom);
    }
}
