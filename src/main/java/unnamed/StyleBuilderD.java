package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

/** Capsule (stadium) around a pill-shaped punch-hole camera. */
public class StyleBuilderD extends HoleBuilder {
    private int length;
    private int count;

    public StyleBuilderD(Context context, BaseRenderer.Callback callback) {
        super(context, callback);
    }

    /** Width, height, then the centre's x and y, dp. */
    public void configure(int length, int count, int x, int y) {
        this.length = length;
        this.count = count;
        configurePoint(x, y);
    }

    /** Width, dp. */
    public void setLength(int length) {
        this.length = length;
    }

    /** Height, dp. */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    float halfWidthDp() {
        return length / 2.0F;
    }

    @Override
    Path outline(float cx, float cy) {
        float w = length * density / 2.0F;
        float h = count * density / 2.0F;
        float r = Math.min(w, h);
        Path path = new Path();
        path.addRoundRect(new RectF(cx - w, cy - h, cx + w, cy + h), r, r, Path.Direction.CW);
        return path;
    }
}
