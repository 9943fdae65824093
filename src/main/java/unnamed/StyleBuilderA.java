package unnamed;

import android.content.Context;
import android.graphics.Path;

/**
 * Border with a water-drop notch: a bowl of the given width and height hanging from the top
 * edge, joined to it by curves of the top radius; the bottom radius widens the bowl's floor.
 */
public class StyleBuilderA extends NotchBorderBuilder {
    private int length;
    private int width;
    private int spacing;
    private int offset;

    public StyleBuilderA(Context context) {
        super(context);
    }

    public void configure(int length, int width, int spacing, int offset) {
        this.length = length;
        this.width = width;
        this.spacing = spacing;
        this.offset = offset;
    }

    /** Drop width, dp. */
    public void setLength(int length) {
        this.length = length;
    }

    /** Drop height, dp. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Top radius, dp. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /** Bottom radius, dp. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    void addNotch(Path path, float cx, float top) {
        float half = length * density / 2.0F;
        float depth = top + width * density;
        float r = spacing * density;
        float floor = offset * density;
        path.lineTo(cx - half - r, top);
        path.quadTo(cx - half, top, cx - half, top + r);
        path.cubicTo(cx - half, depth, cx - floor, depth, cx, depth);
        path.cubicTo(cx + floor, depth, cx + half, depth, cx + half, top + r);
        path.quadTo(cx + half, top, cx + half + r, top);
    }
}
