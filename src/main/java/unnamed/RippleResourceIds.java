/*
 * Holds numeric IDs for raw resources in static int fields; RippleRenderer passes vertex_ripple
 * and fragment_texture from here when it builds its GL program.
 */
package unnamed;

/**
 * 原始资源 ID
 */
public abstract class RippleResourceIds {
    public static int background_ripple = 2131820544;
    public static int firebase_common_keep = 2131820545;
    public static int fragment_ripple = 2131820546;
    public static int fragment_texture = 2131820547;
    public static int vertex_ripple = 2131820548;
    public static int video_main_fragment = 2131820549;
    public static int video_main_vertex = 2131820550;
    public static int video_ripple_fragment = 2131820551;
    public static int video_ripple_vertex = 2131820552;
}
