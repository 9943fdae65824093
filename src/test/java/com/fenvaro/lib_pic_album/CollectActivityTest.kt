/*
 * Robolectric tests of CollectActivity's favourites grid against the Room database reached through
 * DaoProvider. Rows are written off the main thread with io(), and the test then waits until the
 * adapter holds them, because Room delivers its flows from other threads. tapEnd toggles edit mode
 * through the title bar's end image and lays the grid out again so its child views can be clicked.
 * tearDown forgets the database singleton so each test starts empty.
 */
package com.fenvaro.lib_pic_album

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.lib_pic_album.ui.collect.CollectActivity
import com.fenvaro.special.widget.CommonTitleBarView
import com.fenvaro.wallpaper.db.DaoProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CollectAdapter
import unnamed.CollectBean
import unnamed.ListItem
import unnamed.R
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectActivityTest {
    @After
    fun tearDown() = resetDatabase()

    /**
     * Takes one snapshot of the collect table's flow and maps each row to its uri, in the order
     * the query returns.
     */
    private fun stored() = io { runBlocking { DaoProvider.getCollectDao().queryAll().first() } }.map { it.getUri() }

    private fun openWith(vararg rows: CollectBean): CollectActivity {
        io { rows.forEach { DaoProvider.getCollectDao().insert(it) } }
        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_list)
        // While the adapter is unset, null never equals the count, so the loop keeps waiting
        // instead of passing early on zero rows.
        waitFor { grid.adapter?.itemCount == rows.size }
        return activity
    }

    private fun tapEnd(activity: CollectActivity) {
        // Runs main-looper work delayed by up to a second before the title bar is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.findViewById<CommonTitleBarView>(R.id.title_bar).endImage.performClick()
        layOut(activity.findViewById(R.id.rv_list))
    }

    /**
     * With no window attached, the grid gets a fixed exact size of 1080 by 20000, tall enough to
     * hold every row as a child, which getChildAt in the tests relies on.
     */
    private fun layOut(grid: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 20000)
    }

    @Test
    fun listsTheFavouritesAndDeletesTheChosenOnes() {
        val picked = ListItem("content://picked/photo", type = 3)
        // A local copy is written at the picked item's localPath so the test can check that
        // deleting the favourite removes it.
        File(picked.localPath).apply { parentFile!!.mkdirs(); writeText("copy") }
        val activity = openWith(CollectBean("a.jpg", 0, 10, 1), CollectBean(picked.resource, 3, 10, 2), CollectBean("c.jpg", 0, 10, 3))
        val grid = activity.findViewById<RecyclerView>(R.id.rv_list)
        layOut(grid)
        // Child views are mapped back to adapter positions and their uris; the expected order is
        // the reverse of insertion.
        val shown = (0 until grid.childCount).map { (grid.adapter as CollectAdapter).getDataList()!![grid.getChildAdapterPosition(grid.getChildAt(it))].getUri() }
        assertEquals(listOf("c.jpg", picked.resource, "a.jpg"), shown)

        tapEnd(activity)
        // In edit mode the first two cells, c.jpg and the picked item, are chosen, and the second
        // tapEnd deletes them.
        grid.getChildAt(0).findViewById<View>(R.id.iv_pic).performClick()
        grid.getChildAt(1).findViewById<View>(R.id.iv_pic).performClick()
        tapEnd(activity)
        waitFor { stored() == listOf("a.jpg") }
        waitFor { !File(picked.localPath).exists() }
        assertEquals(1, grid.adapter!!.itemCount)

        // Emptied, then favourited again: the grid and its edit button come back, the empty text goes.
        val empty = activity.findViewById<View>(R.id.iv_not_data_tips)
        val edit = activity.findViewById<CommonTitleBarView>(R.id.title_bar).endImage
        // The row is deleted straight through the DAO, so the empty text and the hidden edit
        // button come only from the activity following the flow.
        io { DaoProvider.getCollectDao().deleteByUris(listOf("a.jpg")) }
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, edit.visibility)
        io { DaoProvider.getCollectDao().insert(CollectBean("d.jpg", 0, 10, 4)) }
        waitFor { grid.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.visibility)
        assertEquals(View.VISIBLE, edit.visibility)
    }

    @Test
    fun backLeavesEditModeFirst() {
        val activity = openWith(CollectBean("a.jpg", 0, 10, 1))
        tapEnd(activity)
        // The first back press only ends edit mode; the second finishes the activity.
        activity.onBackPressed()
        assertFalse((activity.findViewById<RecyclerView>(R.id.rv_list).adapter as CollectAdapter).isEditMode())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
