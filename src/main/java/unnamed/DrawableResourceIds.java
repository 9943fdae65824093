/*
 * Copies drawable ids from R into public static fields when the class loads; since the fields
 * aren't final, reassigning one changes the id every reader gets.
 */
package unnamed;

/**
 * Drawable ids the code names through this table.
 */
public abstract class DrawableResourceIds {
    public static int ic_success = R.drawable.ic_success;
    public static int btn_ripple_mask = R.drawable.btn_ripple_mask;
    public static int ic_rating_1_star = R.drawable.ic_rating_1_star;
    public static int ic_rating_2_star = R.drawable.ic_rating_2_star;
    public static int ic_rating_3_star = R.drawable.ic_rating_3_star;
    public static int ic_rating_4_star = R.drawable.ic_rating_4_star;
    public static int ic_rating_5_star = R.drawable.ic_rating_5_star;
}
