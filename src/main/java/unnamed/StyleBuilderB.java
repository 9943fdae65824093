package unnamed;

import android.content.Context;
import android.graphics.Path;

/**
 * Border with a trapezoid notch centred on the top edge: top width, bottom width and height, its
 * top corners rounded by the top radius and its bottom corners by the bottom radius.
 */
public class StyleBuilderB extends NotchBorderBuilder {
    private int count;
    private int radius;
    private int size;
    private int gap;
    private int delay;

    public StyleBuilderB(Context context) {
        super(context);
    }

    /** Top width, height, bottom width, top radius, bottom radius: the seed's order. */
    public void configure(int count, int size, int radius, int gap, int delay) {
        this.count = count;
        this.size = size;
        this.radius = radius;
        this.gap = gap;
        this.delay = delay;
    }

    /** Top width, dp. */
    public void setCount(int count) {
        this.count = count;
    }

    /** Bottom width, dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Height, dp. */
    public void setSize(int size) {
        this.size = size;
    }

    /** Top corner radius, dp. */
    public void setGap(int gap) {
        this.gap = gap;
    }

    /** Bottom corner radius, dp. */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    void addNotch(Path path, float cx, float top) {
        float x0 = cx - count * density / 2.0F;
        float x1 = cx - radius * density / 2.0F;
        float bottom = top + size * density;
        float rt = gap * density;
        float rb = delay * density;
        float length = (float) Math.hypot(x1 - x0, bottom - top);
        float ux = length == 0 ? 0 : (x1 - x0) / length;
        float uy = length == 0 ? 0 : (bottom - top) / length;
        path.lineTo(x0 - rt, top);
        path.quadTo(x0, top, x0 + ux * rt, top + uy * rt);
        path.lineTo(x1 - ux * rb, bottom - uy * rb);
        path.quadTo(x1, bottom, x1 + rb, bottom);
        path.lineTo(2 * cx - x1 - rb, bottom);
        path.quadTo(2 * cx - x1, bottom, 2 * cx - x1 + ux * rb, bottom - uy * rb);
        path.lineTo(2 * cx - x0 - ux * rt, top + uy * rt);
        path.quadTo(2 * cx - x0, top, 2 * cx - x0 + rt, top);
    }
}
