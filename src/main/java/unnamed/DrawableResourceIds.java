package unnamed;

/**
 * Drawable ids the code names through this table.
 */
public abstract class DrawableResourceIds {
    public static int ic_success = R.drawable.ic_success;
}
