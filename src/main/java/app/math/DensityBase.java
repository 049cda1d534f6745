/*
 * A static helper that converts dp to pixels.
 */
package app.math;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the system display density.
 */
public abstract class DensityBase {
    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.625 gives 26.25, so 26 pixels.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
