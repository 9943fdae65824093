/*
 * Outlines a stadium-shaped camera cutout for HoleBuilder: sizes are kept in dp and turned into
 * pixels only when outline builds the path around a given centre.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

/** Capsule (stadium) around a pill-shaped punch-hole camera. */
public class CapsuleHoleBuilder extends HoleBuilder {
    private int width;
    private int height;

    public CapsuleHoleBuilder(Context context, BaseRenderer.Callback callback) {
        super(context, callback);
    }

    /** Width, height, then the centre's x and y, dp. */
    public void configure(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        configurePoint(x, y);
    }

    /** Width, dp. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Height, dp. */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    float halfWidthDp() {
        return width / 2.0F;
    }

    @Override
    Path outline(float cx, float cy) {
        // Half extents in pixels; e.g. 30 by 10 dp at density 2 gives w 30 and h 10, so r is 10
        // and both short ends become full semicircles.
        float w = width * density / 2.0F;
        float h = height * density / 2.0F;
        float r = Math.min(w, h);
        Path path = new Path();
        path.addRoundRect(new RectF(cx - w, cy - h, cx + w, cy + h), r, r, Path.Direction.CW);
        return path;
    }
}
