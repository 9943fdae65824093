/*
 * GLSurfaceView base adding dpToPx: 10 dp at density 2.75 gives 27.5 px.
 */
package unnamed

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

open class BaseGLSurfaceView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {
    fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
}
