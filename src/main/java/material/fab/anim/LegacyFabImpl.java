/*
 * A d_2 subclass that drives the elevation and translationZ of s with platform property animators.
 * j builds a StateListAnimator from createElevationAnimator entries and installs it on s. The
 * exception is entry C, which sets elevation and then steps translationZ down to zero. On API 21,
 * j builds nothing and only calls refreshDrawableState, while i sets both values directly on that
 * level only. d replaces the superclass padding unless t has compat padding enabled, and o is true
 * when compat padding is on or q() is false. n, r and g do nothing.
 */
package material.fab.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.shadow.ShadowViewDelegate;

public class LegacyFabImpl extends d_2 {

    public LegacyFabImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {

        super(view, shadowViewDelegate);
    }

    /**
     * Reads elevation live from s, so it reflects any animator in progress.
     */
    @Override
    public float c() {

        return s.getElevation();
    }

    @Override
    public void i(int[] state) {

        // Only API 21 sets elevation and translationZ directly from the view state
        if (Build.VERSION.SDK_INT == 21) {

            // Pressed wins over focused or hovered; a disabled s gets zero for both values
            // whatever its other states.
            if (s.isEnabled()) {

                s.setElevation(d);

                if (s.isPressed()) {

                    s.setTranslationZ(f_3);

                } else if (s.isFocused() || s.isHovered()) {

                    s.setTranslationZ(e);
                } else {

                    s.setTranslationZ(0.0f);
                }
            } else {

                s.setElevation(0.0f);
                s.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == 21) {

            s.refreshDrawableState();
        } else {
            // StateListAnimator plays the first entry whose state spec matches, so the order y, z,
            // A, B, C, D sets precedence.
            StateListAnimator stateListAnimator = new StateListAnimator();

            stateListAnimator.addState(LegacyFabImpl.y,
                    createElevationAnimator(elevation, pressedTranslationZ));

            stateListAnimator.addState(LegacyFabImpl.z,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(
                    LegacyFabImpl.A,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ)
            );

            stateListAnimator.addState(
                    LegacyFabImpl.B,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ)
            );

            // Sets the elevation, then animates translationZ back to zero
            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();

            animators.add(
                    ObjectAnimator.ofFloat(this.s, "elevation", elevation)
                            .setDuration(0)
            );

            // On API 22 to 24 a 100 ms hold at the current translationZ comes before the drop, so
            // C takes 200 ms there and 100 ms elsewhere.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {

                animators.add(
                        ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z,
                                this.s.getTranslationZ())
                                .setDuration(100)
                );
            }

            animators.add(ObjectAnimator.ofFloat(
                    this.s, View.TRANSLATION_Z, 0.0f).setDuration(100));

            // Played in order, so elevation is set before translationZ moves.
            set.playSequentially(animators.toArray(new Animator[0]));

            set.setInterpolator(LegacyFabImpl.x);

            stateListAnimator.addState(LegacyFabImpl.C, set);

            stateListAnimator.addState(
                    LegacyFabImpl.D,
                    createElevationAnimator(0.0f, 0.0f)
            );

            // Replaces any StateListAnimator s had before.
            this.s.setStateListAnimator(stateListAnimator);
        }

        // Same test as o: compat padding on, or q() false.
        if (o()) {

            s();
            throw null;
        }
    }

    @Override
    public void n(ColorStateList backgroundTint) {

    }

    /**
     * Does nothing, so FabPreDrawListener's call to r on a rotation change has no effect on this
     * class.
     */
    @Override
    public void r() {

    }

    @Override
    public boolean o() {

        // False only when compat padding is off and q() is true.
        return t.isCompatPaddingEnabled() || !q();
    }

    @Override
    public void d(Rect padding) {

        // Without compat padding, all four sides get the same padding. It is 0 when q() is true, and
        // otherwise minus half the size; for example, size 56 gives -28.
        if (t.isCompatPaddingEnabled()) {
            super.d(padding);
        } else {
            int minPadding = 0;

            if (!q()) {
                // Integer division truncates toward zero: width 55 gives -27.
                minPadding = (0 - s.getMeasuredWidth()) / 2;
            }

            padding.set(minPadding, minPadding, minPadding, minPadding);
        }
    }

    /**
     * Elevation jumps at once while translationZ animates over 100 ms, both started together with
     * interpolator x; the set is returned unstarted for a StateListAnimator entry.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {

        AnimatorSet set = new AnimatorSet();

        set.play(ObjectAnimator.ofFloat(s, "elevation", elevation)
                .setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(
                                s, View.TRANSLATION_Z, translationZ)
                                .setDuration(100)
                );

        set.setInterpolator(LegacyFabImpl.x);

        return set;
    }

    @Override
    public void g() {

    }

    @Override
    public void h() {

        s();
        throw null;
    }
}
