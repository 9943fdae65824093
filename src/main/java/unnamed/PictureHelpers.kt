/*
 * Small app-wide helpers: logging wrappers, a short toast, a network check, paths under the app's
 * internal files directory, PNG saving, click debouncing and fixed flags for the paid state. The
 * only state they hold is the per-listener click time that setDebounceClick keeps. NetworkUtil
 * takes its context from AppContext, so AppContext must be ready before it is called.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bumptech.glide.request.target.CustomTarget
import java.io.File
import java.io.FileOutputStream

/** Reports a caught error that the user is not told about. */
object ErrorReporter {
    fun report(e: Throwable) {
        Log.e("ErrorReporter", e.toString(), e)
    }
}

object ToastUtil {
    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** Debug log. */
    fun d(text: String) {
        Log.d("ToastUtil", text)
    }
}

object LogUtil {
    fun w(text: String) {
        Log.w("LogUtil", text)
    }

    fun e(e: Throwable) {
        Log.e("LogUtil", e.toString(), e)
    }
}

object NetworkUtil {
    fun isConnected(): Boolean {
        val manager = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the safe call gives null, which is not equal to true, so the
        // result is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** A Glide target that delivers the loaded bitmap. */
abstract class BitmapTarget<T : Any> : CustomTarget<T>()

/** Files of the album in app storage. */
object PathProvider {
    /** The picture that the water-ripple wallpaper shows. */
    fun picturePath(context: Context): String = File(context.filesDir, "wallpaper/picture.png").absolutePath

    fun videoDir(context: Context): File = File(context.filesDir, "video")

    /**
     * This returns false when the file is missing or cannot be deleted; a directory is deleted
     * only if it is empty.
     */
    fun delete(path: String): Boolean = File(path).delete()
}

object ImageSaver {
    /**
     * The result is compress's return value, true when the PNG was written. Any exception while
     * opening or writing is logged and gives false. PNG is lossless, so the quality of 100 has no
     * effect.
     */
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean = try {
        val file = File(path)
        // The result of mkdirs is ignored. If the folder cannot be made, FileOutputStream throws
        // and the catch returns false.
        file.parentFile?.mkdirs()
        // use closes the stream after compress, including when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        LogUtil.e(e)
        false
    }
}

/** Runs action on a click unless the last one on this view came less than 500 ms before. */
fun View.setDebounceClick(action: () -> Unit) {
    // Only this listener captures last, so each call starts a fresh window and replaces the view's
    // previous click listener.
    var last = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        // Example: clicks at 1000, 1300 and 1600 ms run the action at 1000 and 1600 only, because
        // the skipped click does not move last.
        if (last < 0 || now - last >= 500) {
            last = now
            action()
        }
    }
}

/** Whether the stand-in billing says the user has paid (it never does). */
object AdsConfig {
    fun isPremium(): Boolean = false
}

/** Whether the ad container of the favourites screen is used: for users who have not paid. */
object EdgeConfig {
    /**
     * isPremium returns false, so this returns true.
     */
    fun isEnabled(): Boolean = !AdsConfig.isPremium()
}

interface OnPickClickListener {
    fun onPickClick()
}

interface PreviewHost {
    fun onApplyClick()

    fun onAdDismissed()
}
