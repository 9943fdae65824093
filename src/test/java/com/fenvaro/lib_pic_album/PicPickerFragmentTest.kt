/*
 * Robolectric tests of PicPickerFragment hosted in a plain AppCompatActivity. setUp starts the
 * local picture server so remote item addresses resolve to a PNG, adds the fragment with
 * commitNow, and lays the grid out at a fixed size so every cell is bound. tearDown stops the
 * server. One test compares the grid with the background_ripple raw index. The others answer the
 * pick cell's document picker with a chosen address and check the toast or the preview start that
 * follows.
 */
package com.fenvaro.lib_pic_album

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.lib_pic_album.bean.PicListBean
import com.fenvaro.lib_pic_album.ui.ripple.PicPickerFragment
import com.fenvaro.lib_pic_album.ui.ripple.PictureItemHolder
import com.fenvaro.lib_pic_album.ui.ripple.PreviewPictureActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ListItem
import unnamed.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PicPickerFragmentTest {
    /** Answers the type of the content addresses that the picker hands back. */
    class TypedProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = uri.getQueryParameter("mime")
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * All three fields are set again in setUp for each test.
     */
    private lateinit var server: HttpServer
    private lateinit var activity: AppCompatActivity
    private lateinit var grid: RecyclerView

    @Before
    fun setUp() {
        server = startPictureServer()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so rv_image can be found on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PicPickerFragment()).commitNow()
        grid = activity.findViewById(R.id.rv_image)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 20000)
    }

    @After
    fun tearDown() = stopPictureServer(server)

    /** Picks uri in the document picker that the pick cell opened. */
    private fun pick(uri: String) {
        activity.findViewById<View>(R.id.btn_choose_pic_from_system).performClick()
        // The same start is also recorded in the plain started-activity queue; popping it there
        // checks the action and empties both queues, so a later assertNull sees only new starts.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivity.action)
        // Answering with RESULT_OK and the uri as data sends the address through the fragment's
        // result handling.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
    }

    @Test
    fun theGridListsTheItemsOfBackgroundRipple() {
        // The raw index is parsed with Gson into PicListBean.
        val index = activity.resources.openRawResource(R.raw.background_ripple).reader()
            .use { Gson().fromJson(it, PicListBean::class.java) }
        // Only PictureItemHolder cells carry an item; the other cell is the pick cell, skipped
        // here.
        val shown = (0 until grid.childCount).mapNotNull { (grid.getChildViewHolder(grid.getChildAt(it)) as? PictureItemHolder)?.currentItem }
        // For example, 10 ripple items with 4 plain and 2 featured thumbnails give 16 shown cells,
        // and the adapter counts 17 including the pick cell.
        assertEquals(index.ripple!!.size + index.video_thumbnail!!.size + index.video_thumbnail_featured!!.size, shown.size)
        assertEquals(grid.adapter!!.itemCount, shown.size + 1)
        // Featured entries come first in both lists, so thumbnail i and video i line up by index.
        val thumbnails = index.video_thumbnail_featured!! + index.video_thumbnail!!
        val videos = index.video_featured!! + index.video!!
        assertEquals((index.ripple!! + thumbnails).map { ListItem.address(it) }.toSet(), shown.map { it.getPath() }.toSet())
        // each video thumbnail is paired with the video at its index
        for (item in shown.filter { it.type == 4 }) {
            // Each type 4 item's thumbnail index picks the video that must be its videoResource.
            assertEquals(ListItem.address(videos[thumbnails.map { ListItem.address(it) }.indexOf(item.getPath())]), item.videoResource)
        }
    }

    @Test
    fun aPickedMediaStoreAddressIsRefused() {
        // A media store address gives the fail toast and starts no preview.
        pick("content://media/external/images/media/12")
        assertEquals(activity.getString(R.string.wallpaper_getpic_from_system_fail), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPickedPictureOpensThePreviewAndAnUnknownTypeIsRefused() {
        // Registers TypedProvider under the authority picked, so the picked addresses resolve to
        // it.
        Robolectric.setupContentProvider(TypedProvider::class.java, "picked")
        pick("content://picked/doc?mime=image/png")
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewPictureActivity::class.java.name, preview.component?.className)
        assertEquals("content://picked/doc?mime=image/png", preview.getStringExtra("KEY_RESOURCE"))
        // The image pick passes its address on unchanged, with type 3.
        assertEquals(3, preview.getIntExtra("KEY_TYPE", 0))

        // A text/plain address shows the unknown type toast and starts nothing.
        pick("content://picked/doc?mime=text/plain")
        assertEquals("Unknown file type !", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
