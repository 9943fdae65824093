/*
 * Keeps four sizes in dp and, when addNotch is called, appends the drop outline from the path's
 * current point, scaling by the inherited density. On each side, a quadratic curve turns off the
 * top edge into the drop. Two cubic curves then form the bowl and meet at its lowest point under
 * cx.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;

/**
 * Border with a water-drop notch: a bowl of the given width and height hanging from the top
 * edge, joined to it by curves of the top radius; the bottom radius widens the bowl's floor.
 */
public class WaterDropBuilder extends NotchBorderBuilder {
    private int width;
    private int height;
    private int topRadius;
    private int bottomRadius;

    public WaterDropBuilder(Context context) {
        super(context);
    }

    public void configure(int width, int height, int topRadius, int bottomRadius) {
        this.width = width;
        this.height = height;
        this.topRadius = topRadius;
        this.bottomRadius = bottomRadius;
    }

    /** Drop width, dp. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Drop height, dp. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** Top radius, dp. */
    public void setTopRadius(int topRadius) {
        this.topRadius = topRadius;
    }

    /** Bottom radius, dp. */
    public void setBottomRadius(int bottomRadius) {
        this.bottomRadius = bottomRadius;
    }

    @Override
    void addNotch(Path path, float cx, float top) {
        // Example at density 2: a width of 40 dp with cx 540 puts the sides at 500 and 580.
        float half = width * density / 2.0F;
        float depth = top + height * density;
        float r = topRadius * density;
        float floor = bottomRadius * density;
        path.lineTo(cx - half - r, top);
        // The turn ends one radius below the top edge, where the bowl's cubic begins; with a top
        // radius of 0, the side leaves the edge directly.
        path.quadTo(cx - half, top, cx - half, top + r);
        // One control point sits at the bottom corner and the other at floor from the centre. A
        // larger bottom radius flattens the bowl's floor, while 0 puts that control point on the
        // lowest point itself.
        path.cubicTo(cx - half, depth, cx - floor, depth, cx, depth);
        path.cubicTo(cx + floor, depth, cx + half, depth, cx + half, top + r);
        path.quadTo(cx + half, top, cx + half + r, top);
    }
}
