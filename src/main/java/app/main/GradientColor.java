/*
 * Turns a noise position into one or two weighted theme colors. The constructor clamps the
 * position, asks NoiseColor.LOOKUP for (NoiseColor, weight) pairs and swaps each NoiseColor for
 * the ThemeColor with the same paletteType. getBlendedColor mixes those stops into one RGB value,
 * and getDescription names them as text. Both readers use only the first two stops.
 */
package app.main;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;
import app.format.DecimalFormatter;
import audio.noise.NoiseColor;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GradientColor {
    /**
     * Stops in the order weightsFor returned them; each pairs a ThemeColor with its weight.
     */
    public final List<Pair<ThemeColor, Double>> colorStops;

    public final int getBlendedColor() {

        int sizeColor1;
        int innerColor1;
        double innerRed1;
        double innerGreen1;
        double innerBlue1;
        // A single stop is returned unmixed. Otherwise each channel is the weighted sum of the
        // first two stops, rounded: red 200 at weight 0.25 and red 100 at weight 0.75 give 50 + 75
        // = 125. With no stops, get(0) throws.
        if (this.colorStops.size() == 1) {
            return this.colorStops.get(0).getFirst().color;
        } else {
            sizeColor1 = this.colorStops.get(0).getFirst().color;
            double weight1 = ((Number)this.colorStops.get(0).getSecond()).doubleValue();
            innerColor1 = this.colorStops.get(1).getFirst().color;
            double weight2 = ((Number)this.colorStops.get(1).getSecond()).doubleValue();
            innerRed1 = (double)Color.red(sizeColor1) * weight1 + (double)Color.red(innerColor1) * weight2;
            int red = DecimalFormatter.roundToInt(innerRed1);
            innerGreen1 = (double)Color.green(sizeColor1) * weight1 + (double)Color.green(innerColor1) * weight2;
            int green = DecimalFormatter.roundToInt(innerGreen1);
            innerBlue1 = (double)Color.blue(sizeColor1) * weight1 + (double)Color.blue(innerColor1) * weight2;
            int blue = DecimalFormatter.roundToInt(innerBlue1);
            return Color.rgb(red, green, blue);
        }
    }

    public final String getDescription() {
        // One stop gives just its label; two give "label weight - label weight", with each weight
        // passed through DecimalFormatter.format.
        if (this.colorStops.size() == 1) {
            return this.colorStops.get(0).getFirst().label;
        } else {
            Pair<ThemeColor, Double> colorStop1 = this.colorStops.get(0);
            Pair<ThemeColor, Double> colorStop2 = this.colorStops.get(1);
            return colorStop1.getFirst().label + ' ' + DecimalFormatter.format(((Number)colorStop1.getSecond()).doubleValue()) + " - " + colorStop2.getFirst().label + ' ' + DecimalFormatter.format(((Number)colorStop2.getSecond()).doubleValue());
        }
    }

    public GradientColor(double position) {
        // Positions outside -2..2 are clamped, so 3.5 is looked up as 2.0.
        position = RangesKt.coerceIn(position, -2.0, 2.0);
        ThemeColor defaultColor = ThemeColor.NONE;
        Iterable noiseColors = NoiseColor.LOOKUP.weightsFor(position);
        Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(noiseColors, 10));
        Iterator stopIterator = noiseColors.iterator();

        while(true) {
            if (!stopIterator.hasNext()) {
                this.colorStops = (List)list;
                break;
            }

            Pair stop = (Pair)stopIterator.next();
            ThemeColor noneColor = ThemeColor.NONE;
            Iterator<ThemeColor> themeIterator = ThemeColor.VALUES.iterator();

            Object theme;
            // Linear search of VALUES for the ThemeColor whose paletteType is this stop's
            // NoiseColor; if none matches, theme stays null and checkNotNull throws.
            while(true) {
                if (!themeIterator.hasNext()) {
                    theme = null;
                    break;
                }

                theme = themeIterator.next();
                ThemeColor it = (ThemeColor)theme;
                if (it.paletteType == (NoiseColor)stop.getFirst()) {
                    break;
                }
            }


            Intrinsics.checkNotNull(theme);
            ThemeColor theme2 = (ThemeColor)theme;
            list.add(new Pair(theme2, stop.getSecond()));
        }

    }
}
