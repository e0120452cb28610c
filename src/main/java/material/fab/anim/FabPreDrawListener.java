/*
 * Before each draw, compares the rotation of fab.s with the cached fab.m; on a change it updates m
 * and calls r.
 */
package material.fab.anim;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final d_2 fab;

    public FabPreDrawListener(d_2 fabObject) {

        this.fab = fabObject;
    }

    @Override
    public boolean onPreDraw() {

        // React only when the view's rotation has changed
        float rotation = fab.s.getRotation();

        if (fab.m != rotation) {

            fab.m = rotation;
            fab.r();
        }

        // Returning true lets the draw proceed.
        return true;
    }
}
