/*
 * Keeps a hole centre in dp and turns it into a px outline. configurePoint sets both the starting
 * point and the point that reset returns to. setPoint and setAlignment move the point directly.
 * setTouch moves it relative to where a drag began until clear ends the drag. buildPath scales the
 * point by density and hands it to the subclass's outline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;

/**
 * The secondary path of CircleHoleBuilder and CapsuleHoleBuilder: an outline around a punch-hole
 * camera whose centre is a point in dp from the host's top-left. Its alignment (0 start, 1 middle,
 * 2 end) snaps the point along the top, and is read back from where the point lies; the joystick
 * moves the point (setTouch) until it is released (clear).
 */
abstract class HoleBuilder {
    /** How far a full joystick deflection moves the point from where the drag began, dp. */
    private static final float REACH_DP = 48.0F;

    protected final float density;
    private final BaseRenderer.Callback callback;
    protected float pointX;
    protected float pointY;
    private float defaultX;
    private float defaultY;
    private boolean dragging;
    private float dragX;
    private float dragY;

    HoleBuilder(Context context, BaseRenderer.Callback callback) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.callback = callback;
    }

    /** Half the hole's width, dp: the distance start and end keep from the side edges. */
    abstract float halfWidthDp();

    /** The outline, in px, around the hole centred on (cx, cy). */
    abstract Path outline(float cx, float cy);

    void configurePoint(float x, float y) {
        // The default is what reset returns to; setPoint leaves it alone.
        defaultX = pointX = x;
        defaultY = pointY = y;
    }

    public void setPoint(float x, float y) {
        pointX = x;
        pointY = y;
    }

    /** The saved point's x, dp. */
    public float getPointX() {
        return pointX;
    }

    /** The saved point's y, dp. */
    public float getPointY() {
        return pointY;
    }

    private float hostWidthDp() {
        // The host's width arrives in px; dividing by density keeps every comparison in dp, like
        // the point.
        return callback.getViewWidth() / density;
    }

    public void setAlignment(int alignment) {
        // The margin is the whole hole width, so start and end centres sit one width in from the
        // edge: with a 360 dp host and a half width of 10, start is 20, middle 180 and end 340.
        float margin = 2 * halfWidthDp();
        pointX = alignment == 0 ? margin : alignment == 1 ? hostWidthDp() / 2 : hostWidthDp() - margin;
    }

    /** The alignment the point lies in: the thirds of the host's width. */
    public int getAlignment() {
        float third = hostWidthDp() / 3;
        // Those example points fall below 120, up to 240 and above 240, so a set alignment reads
        // back unchanged while the margin stays under a third of the width.
        return pointX < third ? 0 : pointX <= 2 * third ? 1 : 2;
    }

    /** rx, ry: the joystick's deflection, -1..1 on each axis. */
    public void setTouch(double rx, double ry, int hostWidth, int hostHeight) {
        // The origin is captured once per drag, so each deflection is measured from it rather than
        // added up: holding rx at 0.5 keeps the point 24 dp right of the origin.
        if (!dragging) {
            dragging = true;
            dragX = pointX;
            dragY = pointY;
        }
        // Clamped to the host in dp: with 720 px at density 2, an origin of 350 and rx 0.5 give
        // 374, which is kept at 360.
        pointX = Math.max(0, Math.min(hostWidth / density, dragX + (float) rx * REACH_DP));
        pointY = Math.max(0, Math.min(hostHeight / density, dragY + (float) ry * REACH_DP));
        callback.onInvalidate();
    }

    /** The joystick was released: the next drag starts from here. */
    public void clear() {
        dragging = false;
    }

    public void reset() {
        dragging = false;
        pointX = defaultX;
        pointY = defaultY;
        callback.onInvalidate();
    }

    public Path buildPath(boolean simple, float radiusTop, float radiusBottom, int style, int width, int height, float strokeWidth) {
        // The dp point is scaled to px for outline; for example, 20 dp at density 2 is 40 px.
        return outline(pointX * density, pointY * density);
    }
}
