/*
 * A renderer draws without holding a view; it reaches its host only through Callback, asking for
 * redraws and reading the drawing area's size.
 */
package unnamed;

/**
 * Base of the edge renderers. Callback is the one host interface a renderer is attached to: the
 * in-app preview (MarqueeView) and the live wallpaper's surface implement it.
 */
public abstract class BaseRenderer {

    public interface Callback {
        /** Asks the host to draw the next frame. */
        void onInvalidate();

        int getViewWidth();

        int getViewHeight();
    }
}
