package ui;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the given context's display.
 */
public final class Dimensions {
    public static int dpToPx(Context context, int dp) {
        // Rounded to nearest: 3 dp at density 1.5 gives 4.5, so 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
