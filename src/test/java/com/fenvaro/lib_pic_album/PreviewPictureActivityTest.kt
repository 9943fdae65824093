/*
 * Robolectric tests of PreviewPictureActivity, opened with KEY_RESOURCE and KEY_TYPE extras,
 * mostly on a bundled drawable address. Favourite and download results are read back through the
 * Room DAOs with io() and polled with waitFor, because writes and image loads finish on other
 * threads. Tests that use remote addresses start the picture server and stop it in finally. Apply
 * is checked both for the live wallpaper preview and for the static wallpaper fallback, and
 * tearDown resets the database singleton after each test.
 */
package com.fenvaro.lib_pic_album

import android.app.AlertDialog
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.fenvaro.lib_pic_album.services.WaterRippleWallPaperService
import com.fenvaro.lib_pic_album.ui.ripple.PreviewPictureActivity
import com.fenvaro.lib_pic_album.ui.setting.SettingActivity
import com.fenvaro.wallpaper.db.DaoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ListItem
import unnamed.PathProvider
import unnamed.R
import unnamed.WallpaperSettings
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewPictureActivityTest {
    /**
     * An android.resource address of a bundled drawable, so these tests need no server.
     */
    private val address = "android.resource://com.fenvaro.edgelighting/drawable/ripple_pic_1"

    private fun open(): PreviewPictureActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewPictureActivity::class.java)
            .putExtra("KEY_RESOURCE", address).putExtra("KEY_TYPE", 0)
        return Robolectric.buildActivity(PreviewPictureActivity::class.java, intent).setup().get()
    }

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun favouriteOnThenOffLeavesNoRow() {
        val activity = open()
        activity.binding.collectButton.performClick()
        waitFor { io { DaoProvider.getCollectDao().findByUrl(address) } != null }
        // The button's icon must also switch to the selected drawable, not just the row appear.
        waitFor { shadowOf(activity.binding.collectButton.drawable).createdFromResId == R.drawable.ic_favorite_selected }

        // Runs a second of delayed main-looper work before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.binding.collectButton.performClick()
        waitFor { shadowOf(activity.binding.collectButton.drawable).createdFromResId == R.drawable.ic_favorite }
        assertNull(io { DaoProvider.getCollectDao().findByUrl(address) })
    }

    @Test
    fun downloadWritesTheFileAndARow() {
        val activity = open()
        // These tests treat the shown apply button as the loaded state before acting.
        waitFor { activity.binding.applyButton.isShown }
        activity.binding.downloadButton.performClick()
        waitFor { io { DaoProvider.getDownloadDao().findByUrl(address) } != null }
        val row = io { DaoProvider.getDownloadDao().findByUrl(address) }
        // The row's path is the item's localPath, and the file there holds data.
        assertEquals(ListItem(address).localPath, row.filePath)
        assertTrue(File(row.filePath).length() > 0)
    }

    /** A 2000-byte temp file of a 5000-byte video; the server answers with status. */
    private fun fetchPartlyFetchedVideo(status: Int): String? {
        // Byte i holds i cut to a byte, so any misplaced range would change the content.
        val video = ByteArray(5000) { it.toByte() }
        var range: String? = null
        val server = startPictureServer()
        // This longer context wins over the server's root context and records the Range header it
        // receives.
        server.createContext("/wallpaperVideo/clip.mp4") { exchange ->
            range = exchange.requestHeaders.getFirst("Range")
            // With 206 and bytes=2000-, from is 2000 and 3000 bytes are sent; with 200 all 5000
            // are sent from 0.
            val from = if (status == 206) range!!.removePrefix("bytes=").removeSuffix("-").toInt() else 0
            exchange.sendResponseHeaders(status, (video.size - from).toLong())
            exchange.responseBody.use { it.write(video, from, video.size - from) }
        }
        try {
            val dir = PathProvider.videoDir(RuntimeEnvironment.getApplication()).apply { mkdirs() }
            // The temp file holds the first 2000 bytes, as a partly fetched download.
            File(dir, "clip.mp4.temp").writeBytes(video.copyOf(2000))
            val intent = Intent(RuntimeEnvironment.getApplication(), PreviewPictureActivity::class.java)
                .putExtra("KEY_RESOURCE", "wallpaperVideo/clip.jpg").putExtra("KEY_RESOURCE2", "wallpaperVideo/clip.mp4")
                .putExtra("KEY_TYPE", 4)
            val activity = Robolectric.buildActivity(PreviewPictureActivity::class.java, intent).setup().get()
            waitFor { activity.binding.applyButton.isShown }
            // In both cases the finished file must equal the whole video: 2000 kept bytes plus
            // 3000 appended, or 5000 replacing them.
            assertTrue(video.contentEquals(File(dir, "clip.mp4").readBytes()))
            assertEquals(File(dir, "clip.mp4").absolutePath, activity.binding.waterRipple.videoPath)
            return range
        } finally {
            stopPictureServer(server)
        }
    }

    @Test
    fun aPartlyFetchedVideoIsResumed() {
        // Resuming must ask for the rest, starting at byte 2000.
        assertEquals("bytes=2000-", fetchPartlyFetchedVideo(206))
    }

    @Test
    fun aServerThatSendsTheWholeVideoReplacesThePartlyFetchedOne() {
        // The helper's own checks carry this test; the returned range is not examined.
        fetchPartlyFetchedVideo(200)
    }

    @Test
    fun favouriteBeforeThePictureHasLoadedIsStored() {
        val server = startPictureServer()
        // A 404 with length -1 sends no body, so the picture never loads.
        server.createContext("/wallpaperPic/missing.jpg") { exchange -> exchange.sendResponseHeaders(404, -1); exchange.close() }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PreviewPictureActivity::class.java)
                .putExtra("KEY_RESOURCE", "wallpaperPic/missing.jpg").putExtra("KEY_TYPE", 3)
            val activity = Robolectric.buildActivity(PreviewPictureActivity::class.java, intent).setup().get()
            activity.binding.collectButton.performClick()
            // The favourite is stored and its toast is shown even though the picture failed.
            waitFor { ShadowToast.showedToast(activity.getString(R.string.common_has_collect)) }
            assertNotNull(io { DaoProvider.getCollectDao().findByUrl("wallpaperPic/missing.jpg") })
        } finally {
            stopPictureServer(server)
        }
    }

    @Test
    fun applySavesThePictureAndOpensTheRippleWallpaperPreview() {
        val activity = open()
        waitFor { activity.binding.applyButton.isShown }
        activity.binding.applyButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        val component = intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
        assertEquals(WaterRippleWallPaperService::class.java.name, component.className)
        // The picture is saved at picturePath, and WallpaperSettings points to that file.
        assertEquals(PathProvider.picturePath(activity), WallpaperSettings.getWallpaperPath())
        assertTrue(File(PathProvider.picturePath(activity)).length() > 0)
    }

    @Test
    fun whenTheSystemHasNoPreviewAStaticWallpaperIsOffered() {
        val activity = open()
        // With checkActivities on, the shadow throws for an intent no activity resolves, so the
        // chooser cannot start and the dialog is offered.
        shadowOf(activity.application).checkActivities(true)
        waitFor { activity.binding.applyButton.isShown }
        activity.binding.applyButton.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = WallpaperManager.getInstance(activity)
        // The positive button sets a bitmap as the system wallpaper.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun settingsOpensTheRippleSettings() {
        val activity = open()
        activity.binding.settingsButton.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anEmptyAddressEndsTheScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewPictureActivity::class.java)
        // With no extras, setup must throw; runCatching keeps the failure so it can be checked.
        val error = runCatching { Robolectric.buildActivity(PreviewPictureActivity::class.java, intent).setup() }
        assertNotNull(error.exceptionOrNull())
    }
}
