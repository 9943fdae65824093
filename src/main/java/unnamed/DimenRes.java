/*
 * Holds integer constants in public static fields that are not final, one per dimension name. They
 * fall into groups: compat button and control, fast scroll, item touch helper and notification
 * values. The class is abstract and has no instance members, so it is used only through its static
 * fields.
 */
package unnamed;

public abstract class DimenRes {
    /**
     * The seven compat values use consecutive numbers.
     */
    public static int compat_button_inset_horizontal_material = 2131165275;
    public static int compat_button_inset_vertical_material = 2131165276;
    public static int compat_button_padding_horizontal_material = 2131165277;
    public static int compat_button_padding_vertical_material = 2131165278;
    public static int compat_control_corner_material = 2131165279;
    public static int compat_notification_large_icon_max_height = 2131165280;
    public static int compat_notification_large_icon_max_width = 2131165281;
    /**
     * Fast-scroll thickness, margin and minimum range take three consecutive numbers.
     */
    public static int fastscroll_default_thickness = 2131165341;
    public static int fastscroll_margin = 2131165342;
    public static int fastscroll_minimum_range = 2131165343;
    /**
     * The three item touch helper values are also consecutive.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165358;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165359;
    public static int item_touch_helper_swipe_escape_velocity = 2131165360;
    /**
     * Notification values run consecutively through the end of the class.
     */
    public static int notification_action_icon_size = 2131165979;
    public static int notification_action_text_size = 2131165980;
    public static int notification_big_circle_margin = 2131165981;
    public static int notification_content_margin_start = 2131165982;
    public static int notification_large_icon_height = 2131165983;
    public static int notification_large_icon_width = 2131165984;
    public static int notification_main_column_padding_top = 2131165985;
    public static int notification_media_narrow_margin = 2131165986;
    public static int notification_right_icon_size = 2131165987;
    public static int notification_right_side_padding_top = 2131165988;
    public static int notification_small_icon_background_padding = 2131165989;
    public static int notification_small_icon_size_as_large = 2131165990;
    public static int notification_subtext_size = 2131165991;
    public static int notification_top_pad = 2131165992;
    public static int notification_top_pad_large_text = 2131165993;
}
