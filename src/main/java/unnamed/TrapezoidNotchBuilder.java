/*
 * Keeps five sizes in dp, set together by configure or one at a time. When the base builder calls
 * addNotch, it appends the notch outline to the given path, scaling each size by the inherited
 * density. Only the left half is computed: the right half mirrors it about cx through 2 * cx - x.
 * Drawing continues from the path's current point and ends on the top edge to the right of the
 * notch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;

/**
 * Border with a trapezoid notch centred on the top edge: top width, bottom width and height, its
 * top corners rounded by the top radius and its bottom corners by the bottom radius.
 */
public class TrapezoidNotchBuilder extends NotchBorderBuilder {
    private int topWidth;
    private int bottomWidth;
    private int height;
    private int topRadius;
    private int bottomRadius;

    public TrapezoidNotchBuilder(Context context) {
        super(context);
    }

    /** Top width, height, bottom width, top radius, bottom radius: the seed's order. */
    public void configure(int topWidth, int height, int bottomWidth, int topRadius, int bottomRadius) {
        this.topWidth = topWidth;
        this.height = height;
        this.bottomWidth = bottomWidth;
        this.topRadius = topRadius;
        this.bottomRadius = bottomRadius;
    }

    /** Top width, dp. */
    public void setTopWidth(int topWidth) {
        this.topWidth = topWidth;
    }

    /** Bottom width, dp. */
    public void setBottomWidth(int bottomWidth) {
        this.bottomWidth = bottomWidth;
    }

    /** Height, dp. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** Top corner radius, dp. */
    public void setTopRadius(int topRadius) {
        this.topRadius = topRadius;
    }

    /** Bottom corner radius, dp. */
    public void setBottomRadius(int bottomRadius) {
        this.bottomRadius = bottomRadius;
    }

    @Override
    void addNotch(Path path, float cx, float top) {
        // Example at density 2: with cx 540, a top width of 100 dp gives x0 = 440 and a bottom
        // width of 60 dp gives x1 = 480.
        float x0 = cx - topWidth * density / 2.0F;
        float x1 = cx - bottomWidth * density / 2.0F;
        float bottom = top + height * density;
        float rt = topRadius * density;
        float rb = bottomRadius * density;
        // The unit vector along the left slanted side runs from the top corner to the bottom
        // corner. A zero-length side, with equal widths and zero height, yields 0, 0 instead of
        // dividing by zero.
        float length = (float) Math.hypot(x1 - x0, bottom - top);
        float ux = length == 0 ? 0 : (x1 - x0) / length;
        float uy = length == 0 ? 0 : (bottom - top) / length;
        // Each corner is a quadratic curve whose control point is the corner itself. It starts a
        // radius before the corner along the edge and ends a radius along the slanted side.
        path.lineTo(x0 - rt, top);
        path.quadTo(x0, top, x0 + ux * rt, top + uy * rt);
        path.lineTo(x1 - ux * rb, bottom - uy * rb);
        path.quadTo(x1, bottom, x1 + rb, bottom);
        // Mirrors the left points: 2 * cx - x reflects x about cx, and the side direction's x
        // component flips sign. With cx 540, x1 = 480 maps to 600.
        path.lineTo(2 * cx - x1 - rb, bottom);
        path.quadTo(2 * cx - x1, bottom, 2 * cx - x1 + ux * rb, bottom - uy * rb);
        path.lineTo(2 * cx - x0 - ux * rt, top + uy * rt);
        path.quadTo(2 * cx - x0, top, 2 * cx - x0 + rt, top);
    }
}
