package elevation;

import android.content.Context;

import androidx.savedstate.d_2;

import com.galratec.noise.R;

import i4.b_2;

/**
 * Reads the overlay theme attributes once and caches them for later use.
 */
public class ElevationOverlayProvider {
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
        // A missing attribute falls back to false or to colour 0.
        this.overlayColor = d_2.a(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = d_2.a(context, R.attr.colorSurface, 0);
        // Density is stored to convert elevation dp values into pixels.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
