/*
 * Runs the edge wallpaper engine end to end with Robolectric's native graphics and inspects the
 * frames it posts. drawnFrame saves template 0 of group 1 with all-red colours and writes a blue
 * 40×80 wallpaper.png into the app's external Pictures folder. It then builds the service, gives
 * the engine a non-preview wrapper and a FrameHolder by reflection, and replays the surface
 * callbacks by hand. It returns the first posted frame whose centre pixel is blue, which skips
 * frames drawn before the background appears. The tests then check where red appears: along the
 * edges normally, and nowhere while the overlay is showing.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.ImageReader
import android.os.Environment
import android.service.wallpaper.WallpaperService
import com.android.internal.view.BaseSurfaceHolder
import com.fenvaro.edgebase.wallpaper.EdgeWallPaperService
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EdgeWallPaperServiceTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** The engine's surface: frames are drawn into a bitmap, and a copy of each posted frame is kept. */
    private class FrameHolder(width: Int, height: Int) : BaseSurfaceHolder() {
        private val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val frames = LinkedBlockingQueue<Bitmap>()

        init {
            // The ImageReader allows one image and is never read; frames are captured through
            // unlockCanvasAndPost instead.
            mSurface = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1).surface
        }

        // Every lock returns a Canvas over the same bitmap, so a frame draws over the previous
        // one; the dirty rectangle is ignored.
        override fun lockCanvas(): Canvas = Canvas(bitmap)
        override fun lockCanvas(dirty: Rect?): Canvas = Canvas(bitmap)
        override fun unlockCanvasAndPost(canvas: Canvas) {
            // A copy is queued because the next frame draws into the same bitmap.
            // LinkedBlockingQueue is unbounded, so offer never fails.
            frames.offer(bitmap.copy(Bitmap.Config.ARGB_8888, false))
        }
        override fun onUpdateSurface() {}
        override fun onRelayoutContainer() {}
        override fun onAllowLockCanvas() = true
        override fun isCreating() = false
        override fun setKeepScreenOn(screenOn: Boolean) {}
    }

    /**
     * The loose thresholds let blended or anti-aliased pixels count, for example red 200 with blue
     * 40 counts as red.
     */
    private fun isRed(pixel: Int) = Color.red(pixel) > 180 && Color.blue(pixel) < 90
    private fun isBlue(pixel: Int) = Color.blue(pixel) > 180 && Color.red(pixel) < 90
    /**
     * True if any pixel in the columns xs and rows ys is red; by default ys covers the whole frame
     * height.
     */
    private fun hasRed(frame: Bitmap, xs: IntRange, ys: IntRange = 0 until frame.height) =
        xs.any { x -> ys.any { y -> isRed(frame.getPixel(x, y)) } }

    /**
     * Runs the real (non-preview) engine over a blue wallpaper.png with the selected template all
     * red, and returns the first frame that shows the background.
     */
    private fun drawnFrame(): Bitmap {
        val store = ColorStore(context)
        val template = store.getSettingsList(1)[0]
        template.setColors(ColorCodec.encode(listOf("#FFFF0000", "#FFFF0000")))
        template.setRunStyle(0)
        // The saved row is the one drawnFrame's own doc calls the selected template, so the engine
        // is expected to draw with these colours.
        store.save(template.getId(), store.serialize(template))
        val pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        val background = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // PNG is lossless, so the quality argument of 100 has no effect here.
        File(pictures, "wallpaper.png").outputStream().use { background.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val service = Robolectric.setupService(EdgeWallPaperService::class.java)
        val engine = service.onCreateEngine() as WallpaperService.Engine
        val wrapperClass = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
        // Unsafe is reached through Class.forName and reflection; allocateInstance then creates
        // the wrapper without running its constructor.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val wrapper = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, wrapperClass)
        // Setting mIsPreview to false makes the engine's isPreview report false, the case the doc
        // calls the real engine.
        wrapperClass.getDeclaredField("mIsPreview").apply { isAccessible = true }.setBoolean(wrapper, false)
        WallpaperService.Engine::class.java.getDeclaredField("mIWallpaperEngine").apply { isAccessible = true }.set(engine, wrapper)
        val holder = FrameHolder(200, 400)
        // Replacing mSurfaceHolder makes getSurfaceHolder return the FrameHolder, so the engine's
        // drawing lands in its bitmap and queue.
        WallpaperService.Engine::class.java.getDeclaredField("mSurfaceHolder").apply { isAccessible = true }.set(engine, holder)

        engine.onCreate(holder)
        // onCreate is expected to mark ServiceState as running.
        assertTrue(ServiceState.isRunning())
        engine.onSurfaceCreated(holder)
        // The callbacks the engine added to the holder are called by hand, with the 200×400 size
        // that matches the holder's bitmap.
        holder.callbacks.forEach { it.surfaceChanged(holder, PixelFormat.RGBA_8888, 200, 400) }
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        try {
            while (true) {
                // Each wait lasts at most 20 seconds; poll returns null if nothing was posted in
                // that time, and the test fails.
                val frame = holder.frames.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no frame posted")
                // (100, 200) is the centre of the 200×400 frame.
                if (isBlue(frame.getPixel(100, 200))) return frame
            }
        } finally {
            // The surface is destroyed in finally, so it happens whether a frame was found or the
            // wait failed.
            holder.callbacks.forEach { it.surfaceDestroyed(holder) }
        }
    }

    @Test
    fun realEngineDrawsTheTemplateColoursAroundTheSavedBackground() {
        val frame = drawnFrame()
        assertTrue(hasRed(frame, 0 until 20))
        assertTrue(hasRed(frame, 180 until 200))
        // Red must appear in the outer 20 columns on each side and be absent from the inner box
        // 40–160 × 40–360, where the background shows.
        assertFalse(hasRed(frame, 40 until 160, 40 until 360))
        assertTrue(isBlue(frame.getPixel(50, 200)))
    }

    @Test
    fun noEdgeWhileTheOverlayShowsIt() {
        // Three things are switched on here: the overlay preference, the overlay permission
        // through the shadow, and the overlay state as showing. In that case the engine is
        // expected to leave the edge out of its own frames.
        SettingsPreferences.setOverApp(context, true)
        ShadowSettings.setCanDrawOverlays(true)
        OverlayState.setShowing(true)
        val frame = drawnFrame()
        OverlayState.setShowing(false)
        assertFalse(hasRed(frame, 0 until 200))
        // Blue at x = 1 shows the background reaches the frame's border when no edge is drawn.
        assertTrue(isBlue(frame.getPixel(1, 200)))
    }
}
