/*
 * Traces the screen outline as one closed path: four rounded corners joined by straight edges. The
 * corners are taken clockwise from the corner that style selects, and the subclass's notch is
 * spliced in right after the top-left corner.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;

/**
 * The screen border of WaterDropBuilder and TrapezoidNotchBuilder: the same inset rounded
 * rectangle as WallpaperRenderer.buildStylePath, clockwise from the corner that style picks, with a notch
 * drawn into the middle of the top edge by the subclass. Sizes are set in dp.
 */
abstract class NotchBorderBuilder {
    protected final float density;

    NotchBorderBuilder(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Continues path along the top edge, left to right, through the notch centred on cx. */
    abstract void addNotch(Path path, float cx, float top);

    public Path buildPath(boolean simple, float radiusTop, float radiusBottom, int style, int width, int height, float strokeWidth) {
        Path path = new Path();
        float half = strokeWidth / 2.0F;
        // Corners sit half a stroke inside the bounds so the whole stroke is drawn on screen:
        // width 100, height 200 and stroke 4 give (2,2), (98,2), (98,198) and (2,198).
        float[] xs = {half, width - half, width - half, half};   // corners TL, TR, BR, BL
        float[] ys = {half, half, height - half, height - half};
        // Style 1 starts at bottom-left, 2 at bottom-right, 3 at top-right, and any other value at
        // top-left.
        int first = style == 1 ? 3 : style == 2 ? 2 : style == 3 ? 1 : 0;
        for (int i = 0; i < 4; i++) {
            int c = (first + i) % 4;
            // The first two corners visited take radiusTop and the last two take radiusBottom,
            // whichever corners those are.
            float r = i < 2 ? radiusTop : radiusBottom;
            // entry point on the edge arriving at corner c, exit point on the edge leaving it
            float inX = xs[c] + (c == 1 ? -r : c == 3 ? r : 0);
            float inY = ys[c] + (c == 0 ? r : c == 2 ? -r : 0);
            float outX = xs[c] + (c == 0 ? r : c == 2 ? -r : 0);
            float outY = ys[c] + (c == 1 ? r : c == 3 ? -r : 0);
            if (i == 0) {
                path.moveTo(inX, inY);
            } else {
                path.lineTo(inX, inY);
            }
            // With r 10 at the top-left corner of the example, the path enters at (2,12), curves
            // through (2,2) and leaves at (12,2).
            path.quadTo(xs[c], ys[c], outX, outY);
            if (c == 0) {
                // The path now heads right along the top edge, where addNotch continues it before
                // the line to the top-right corner.
                addNotch(path, width / 2.0F, half);
            }
        }
        path.close();
        return path;
    }
}
