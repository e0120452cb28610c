/*
 * Pairs each NoiseColor with a display label, an RGB color and a bound property reference to its
 * alpha; VALUES holds the five known entries.
 */
package app.main;

import android.graphics.Color;

import java.util.List;

import kotlin.collections.CollectionsKt;
import audio.noise.NoiseColor;
import kotlin.reflect.KProperty0;

public final class ThemeColor {
    public static final ThemeColor NONE = null;
    /**
     * GradientColor searches this list by paletteType, so each NoiseColor it can receive needs an
     * entry here.
     */
    public static final List<ThemeColor> VALUES;
    public final NoiseColor paletteType;
    public final String label;
    public final KProperty0 alpha;
    public final int color;

    static {
        VALUES = CollectionsKt.listOf(new ThemeColor[]{new ThemeColor(NoiseColor.PURPLE, 9662673, "Purple"), new ThemeColor(NoiseColor.BLUE, 2201331, "Blue"), new ThemeColor(NoiseColor.WHITE, 16777215, "White"), new ThemeColor(NoiseColor.PINK, 15688081, "Pink"), new ThemeColor(NoiseColor.BROWN, 10514784, "Brown")});
    }

    public ThemeColor(NoiseColor paletteType, int colorRgb, String label) {
        this.paletteType = paletteType;
        this.label = label;
        this.alpha = new AlphaProperty(paletteType);
        // Splits 0xRRGGBB into channels, so 0x112233 gives red 17, green 34 and blue 51; Color.rgb
        // then rebuilds it fully opaque.
        int red = colorRgb >> 16 & 255;
        int green = colorRgb >> 8 & 255;
        int blue = colorRgb & 255;
        this.color = Color.rgb(red, green, blue);
    }
}
