/*
 * Reads the physical display size through the WindowManager.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenSize {
    /**
     * The display's full size in pixels, system bars included, as [width, height].
     */
    fun getSize(context: Context): IntArray {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
