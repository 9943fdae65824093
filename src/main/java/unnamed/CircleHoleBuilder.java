/*
 * Outlines a round camera cutout for HoleBuilder from a diameter and centre kept in dp.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;

/** Circle around a round punch-hole camera. */
public class CircleHoleBuilder extends HoleBuilder {
    private int size;

    public CircleHoleBuilder(Context context, BaseRenderer.Callback callback) {
        super(context, callback);
    }

    /** Diameter, then the centre's x and y, dp. */
    public void configure(int size, int x, int y) {
        this.size = size;
        configurePoint(x, y);
    }

    /** Diameter, dp. */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    float halfWidthDp() {
        return size / 2.0F;
    }

    @Override
    Path outline(float cx, float cy) {
        Path path = new Path();
        // The radius in pixels is half the diameter times density, e.g. 24 dp at density 3 gives
        // 36.
        path.addCircle(cx, cy, size * density / 2.0F, Path.Direction.CW);
        return path;
    }
}
