package unnamed

import android.content.Context

/**
 * The hole-type choice: circle or capsule; works as ScreenAdapter.
 */
class HoleScreenAdapter(context: Context, viewId: Int) : ScreenAdapter(
    context, viewId, intArrayOf(StringResourceIds.marquee_circle_type, StringResourceIds.marquee_capsule_type)
)
