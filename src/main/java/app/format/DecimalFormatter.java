package app.format;

import java.text.DecimalFormat;

/**
 * Number helpers for colour blending and weight labels.
 */
public final class DecimalFormatter {
    public static int roundToInt(double value) {
        // Halves round up, e.g. 2.5 gives 3 and -2.5 gives -2.
        return (int) Math.round(value);
    }

    /**
     * At most two decimals, e.g. 0.25 gives "0.25" and 0.5 gives "0.5".
     */
    public static String format(double value) {
        // A new format on each call, since DecimalFormat is not thread-safe. Halves round to even,
        // e.g. 0.125 gives "0.12".
        return new DecimalFormat("0.##").format(value);
    }
}
