/*
 * Converts px to dp by dividing by screen density and rounding; 100 px at density 2.625 gives 38.
 */
package unnamed;

import android.content.Context;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
