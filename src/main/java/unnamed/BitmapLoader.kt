/*
 * Turns a path string into a decoded bitmap on the IO dispatcher, choosing the loader by the
 * path's prefix and yielding null when decoding fails or anything throws.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes a picture from a file path, a content or file URI, or a web address. */
object BitmapLoader {
    suspend fun load(context: Context, path: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            when {
                // submit().get() blocks until Glide delivers the image, which works only because
                // the whole block runs on Dispatchers.IO.
                path.startsWith("http") -> Glide.with(context).asBitmap().load(path).submit().get()
                path.startsWith("content:") || path.startsWith("file:") ->
                    context.contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it) }
                else -> BitmapFactory.decodeFile(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
