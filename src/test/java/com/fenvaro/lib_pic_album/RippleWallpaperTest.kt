/*
 * Robolectric tests that follow the ripple wallpaper from the settings screen, through the
 * wallpaper service's engine, down to the ripple renderer. Settings changes are checked against
 * what WallpaperSettings stores and against the intents the application records as broadcast.
 * Engine tests build the service and give the engine a wrapper object by reflection. They then
 * create its surface and poll the main looper until the engine's view holds the expected picture.
 * Each test picture is a PNG with its own width, and that width is how a test tells which picture
 * was loaded.
 */
package com.fenvaro.lib_pic_album

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.fenvaro.effects.lib_water_ripple.WaterRippleGLView
import com.fenvaro.lib_pic_album.services.WaterRippleWallPaperService
import com.fenvaro.lib_pic_album.ui.setting.SettingActivity
import com.fenvaro.videoRipper.widget.VideoRippleGlSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import com.fenvaro.wallpaper.db.DaoProvider
import unnamed.DownloadPic
import unnamed.RippleMapRenderer
import unnamed.WallpaperSettings
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RippleWallpaperTest {
    /**
     * One application serves every test: it holds the settings, owns the files directory that
     * pictures are written to, and records every broadcast sent through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WallpaperSettings.init(app)
    }

    /**
     * Returns the newest intent the shadow recorded; Kotlin's last() throws NoSuchElementException
     * if nothing has been broadcast yet.
     */
    private fun lastBroadcast(): Intent = shadowOf(app).broadcastIntents.last()

    @Test
    fun settingChangesAreStoredAndBroadcast() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        // The asserts below expect a single click to leave move-touch disabled and to send the
        // update broadcast with the config-change extra set to true.
        activity.findViewById<android.view.View>(R.id.setting_switch_ripple_move_touch)!!.performClick()
        assertFalse(WallpaperSettings.isMoveTouchEnabled())
        assertEquals("fenvaro.action.update.wallpaper", lastBroadcast().action)
        assertTrue(lastBroadcast().getBooleanExtra("intent_data_config_change", false))

        activity.findViewById<android.view.View>(R.id.setting_item_ripple_size)!!.performClick()
        // The size item opens an AlertDialog list, and the latest dialog is taken to be that one;
        // clicking row 2 must store size 2, so the stored size is the row index.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(2)
        assertEquals(2, WallpaperSettings.getRippleSize())

        // The broadcast count is taken before the spinner change, so the later size check proves
        // that this change sent exactly one more broadcast.
        val count = shadowOf(app).broadcastIntents.size
        activity.findViewById<Spinner>(R.id.spinner_select_time)!!.setSelection(3)
        // Idling the main looper runs queued main-thread work, such as the spinner's selection
        // callback, before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Spinner position 3 is expected to be stored as 30 minutes.
        assertEquals(30, WallpaperSettings.getIntervalMinutes(1))
        assertEquals(count + 1, shadowOf(app).broadcastIntents.size)
        assertTrue(lastBroadcast().getBooleanExtra("intent_data_auto_backchange", false))
    }

    /**
     * Writes an all-black RGB PNG, `width` pixels wide and 3 high, into filesDir and returns its
     * absolute path; a second call with the same name overwrites the file.
     */
    private fun picture(name: String, width: Int): String {
        val file = File(app.filesDir, name)
        ImageIO.write(BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), "png", file)
        return file.absolutePath
    }

    /** An engine as the system attaches it (not a preview), with its surface made. */
    private fun startEngine(): WaterRippleWallPaperService.RippleEngine {
        val service = Robolectric.buildService(WaterRippleWallPaperService::class.java).create().get()
        val engine = service.onCreateEngine() as WaterRippleWallPaperService.RippleEngine
        // Unsafe.allocateInstance creates the wrapper without running its constructor, so every
        // field keeps its default. The wrapper goes into the engine's mIWallpaperEngine field,
        // which the engine reads in calls such as isPreview.
        val wrapper = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
        val unsafe = ReflectionHelpers.getStaticField<sun.misc.Unsafe>(sun.misc.Unsafe::class.java, "theUnsafe")
        ReflectionHelpers.setField(WallpaperService.Engine::class.java, engine, "mIWallpaperEngine", unsafe.allocateInstance(wrapper))
        // onCreate runs before onSurfaceCreated, the same order the system uses.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        return engine
    }

    /**
     * Reads the engine's private surfaceView field; a new surface gets a new view, so call this
     * again after every onSurfaceCreated.
     */
    private fun viewOf(engine: WaterRippleWallPaperService.RippleEngine): VideoRippleGlSurfaceView =
        ReflectionHelpers.getField(engine, "surfaceView")

    /**
     * Loading may finish in posted main-thread work or on another thread, so this loop idles the
     * looper and sleeps 10 ms at a time for up to 5 seconds. The final assert then reports the
     * last width it saw, which may be null.
     */
    private fun awaitBitmapWidth(view: VideoRippleGlSurfaceView, width: Int) {
        val end = System.currentTimeMillis() + 5000
        while (view.bitmap?.width != width && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(width, view.bitmap?.width)
    }

    @Test
    fun engineLoadsTheChosenPictureIntoItsView() {
        WallpaperSettings.setWallpaperPath(picture("chosen.png", 4))
        val view = viewOf(startEngine())
        awaitBitmapWidth(view, 4)

        WallpaperSettings.setWallpaperPath(picture("next.png", 6))
        // setPackage limits the broadcast to this application. Without the config-change extra,
        // the engine is expected to reload the picture from the stored path.
        app.sendBroadcast(Intent("fenvaro.action.update.wallpaper").setPackage(app.packageName))
        awaitBitmapWidth(view, 6)
    }

    @Test
    fun aNewSurfaceReleasesTheViewOfTheOldOne() {
        // The file holds ten zero bytes; the test only checks that the view keeps the path, so the
        // clip's content is never relied on.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(10)) }.absolutePath
        WallpaperSettings.setWallpaperPath(video)
        val engine = startEngine()
        val old = viewOf(engine)
        val end = System.currentTimeMillis() + 5000
        while (old.videoPath == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(video, old.videoPath)
        // Destroying and recreating the surface must give the engine a new view, and the old view
        // must have its video path cleared to null.
        engine.onSurfaceDestroyed(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        assertNotSame(old, viewOf(engine))
        assertNull(old.videoPath)
    }

    @Test
    fun autoChangeTickMovesToAnotherDownloadedPicture() {
        val first = picture("first.png", 4)
        val second = picture("second.png", 6)
        WallpaperSettings.setWallpaperPath(first)
        WallpaperSettings.setAutoChangeEnabled(true)
        // The inserts run on a separate thread that is joined before the engine starts. That keeps
        // the DAO calls off the thread Robolectric treats as main, and both rows exist by the time
        // the engine starts.
        thread {
            DaoProvider.getDownloadDao().insert(DownloadPic("a", first, 0, 10, 1L))
            DaoProvider.getDownloadDao().insert(DownloadPic("b", second, 0, 10, 2L))
        }.join()
        val engine = startEngine()
        val view = viewOf(engine)
        awaitBitmapWidth(view, 4)
        // What each tick of the auto-change timer runs: the shown picture is not picked again.
        ReflectionHelpers.callInstanceMethod<Unit>(engine, "loadRandomWallpaper")
        // With only two pictures stored and the shown one excluded, the random pick can only be
        // the 6-wide picture, so the outcome is fixed.
        awaitBitmapWidth(view, 6)
    }

    @Test
    fun configChangeBroadcastAppliesTheStoredRippleSettings() {
        WallpaperSettings.setWallpaperPath(picture("chosen.png", 4))
        startEngine()
        WallpaperSettings.setRippleSpeed(2)
        WallpaperSettings.setRippleSize(0)
        WallpaperSettings.setMoveTouchEnabled(false)
        app.sendBroadcast(Intent("fenvaro.action.update.wallpaper").setPackage(app.packageName)
            .putExtra("intent_data_config_change", true))
        // Idling delivers the broadcast to the engine's receiver before the static config is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The values are read from WaterRippleGLView.config through the class, not from a view
        // instance, so the engine's handling must have written them there.
        assertEquals(2, WaterRippleGLView.config.speedType)
        assertEquals(0, WaterRippleGLView.config.sizeType)
        assertFalse(WaterRippleGLView.config.isMoveTouchEnabled)
    }

    @Test
    fun touchAddsARippleAndEndedRipplesAreDropped() {
        val ripple = RippleMapRenderer(app)
        ripple.initProgram()
        ripple.addTouch(0.5f, 0.5f, 2, true)
        assertEquals(1, ripple.touchCount)
        // The test treats 500 draws at 100×100 as enough for the one added ripple to end, after
        // which the renderer must have removed it.
        repeat(500) { ripple.drawRipples(100, 100) }
        assertTrue(ripple.hasNoTouches())
    }
}
