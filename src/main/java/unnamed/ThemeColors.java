/*
 * Holds two gradient colour strings and computes default shape sizes in dp from the status bar
 * height and the screen width. These are read from resources again on every call, so nothing is
 * cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * The renderer's default gradient colours, and the screen-dependent default sizes (dp) of the
 * notch and hole shapes: the capsule hole's height and centre, the circle hole's size and centre,
 * and the cutout height that the water drop and the notch share.
 */
public final class ThemeColors {
    public static final String DEFAULT_START_COLOR = "#FF3D9B";
    public static final String DEFAULT_END_COLOR = "#3DC9FF";

    private ThemeColors() {
    }

    /** The status bar height in dp, which a notch or a camera hole fills. */
    private static int barDp(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it is missing.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int px = id != 0 ? res.getDimensionPixelSize(id) : 0;
        // Falls back to 24 dp when the dimen is missing or resolves to zero pixels; otherwise the
        // pixels go through DimensionUtils.pxToDp.
        return px > 0 ? DimensionUtils.pxToDp(context, px) : 24;
    }

    private static int centerXDp(Context context) {
        // Converts the whole screen width to dp before halving, which gives the horizontal centre.
        return DimensionUtils.pxToDp(context, context.getResources().getDisplayMetrics().widthPixels) / 2;
    }

    public static int getCapsuleHoleHeight(Context context) {
        // Multiplies before dividing. A 26 dp bar gives 78 / 4 = 19, whereas dividing first would
        // give 6 * 3 = 18.
        return barDp(context) * 3 / 4;
    }

    public static int getCapsuleHoleX(Context context) {
        return centerXDp(context);
    }

    public static int getCapsuleHoleY(Context context) {
        // Half the bar height puts the centre mid-bar, and odd heights round down, so 25 gives 12.
        return barDp(context) / 2;
    }

    public static int getCircleHoleSize(Context context) {
        return barDp(context) * 3 / 4;
    }

    public static int getCircleHoleX(Context context) {
        return centerXDp(context);
    }

    public static int getCircleHoleY(Context context) {
        return barDp(context) / 2;
    }

    public static int getCutoutHeight(Context context) {
        return barDp(context);
    }
}
