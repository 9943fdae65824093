/*
 * Produces a resized bitmap that never shares memory with its source, or null for a non-positive
 * size or a recycled source.
 */
package unnamed

import android.graphics.Bitmap

class BitmapUtils {
    companion object {
        /** Always a new bitmap, so a caller may recycle it without touching the source. */
        fun scale(source: Bitmap, width: Int, height: Int): Bitmap? {
            if (width <= 0 || height <= 0 || source.isRecycled) return null
            val scaled = Bitmap.createScaledBitmap(source, width, height, true)
            // createScaledBitmap can hand back the source itself when the size already matches, so
            // that case is copied instead.
            return if (scaled === source) source.copy(source.config ?: Bitmap.Config.ARGB_8888, false) else scaled
        }
    }
}
