package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * The renderer's default gradient colours, and the screen-dependent default sizes (dp) of the
 * notch and hole shapes, under the names the renderer calls them by: One..Three the capsule hole
 * (height, x, y), Four..Six the circle hole (size, x, y), Seven the water-drop and notch height.
 */
public final class ThemeColors {
    public static final String DEFAULT_START_COLOR = "#FF3D9B";
    public static final String DEFAULT_END_COLOR = "#3DC9FF";

    private ThemeColors() {
    }

    /** The status bar height in dp, which a notch or a camera hole fills. */
    private static int barDp(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int px = id != 0 ? res.getDimensionPixelSize(id) : 0;
        return px > 0 ? DimensionUtils.pxToDp(context, px) : 24;
    }

    private static int centerXDp(Context context) {
        return DimensionUtils.pxToDp(context, context.getResources().getDisplayMetrics().widthPixels) / 2;
    }

    public static int getColorOne(Context context) {
        return barDp(context) * 3 / 4;
    }

    public static int getColorTwo(Context context) {
        return centerXDp(context);
    }

    public static int getColorThree(Context context) {
        return barDp(context) / 2;
    }

    public static int getColorFour(Context context) {
        return barDp(context) * 3 / 4;
    }

    public static int getColorFive(Context context) {
        return centerXDp(context);
    }

    public static int getColorSix(Context context) {
        return barDp(context) / 2;
    }

    public static int getColorSeven(Context context) {
        return barDp(context);
    }
}
