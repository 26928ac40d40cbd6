/*
 * Scales dp by the display density and rounds: 10 dp at density 2.75 gives 28 px.
 */
package util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the current display.
 */
public final class DimensionUtils {

    public final int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
