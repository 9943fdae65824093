/*
 * Robolectric tests of ColorStore, the database of edge colour templates. They cover the rows
 * seeded per group, an editor's save read back by a new store, and what BaseEdgeDatabaseHelper
 * does when seeding throws. Colours are stored as encoded strings, so lists are compared through
 * ColorCodec.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun seededGroupsAreNumberedInQueryOrder() {
        val store = ColorStore(context)
        // Every id from EdgeMaskType.getIds() must be seeded with exactly ten rows.
        for (flag in EdgeMaskType.getIds()) {
            assertEquals(10, store.getSettingsList(flag).size)
        }
        // In group 1 the rows are named "Default 1" to "Default 10", in the order the query
        // returns them.
        val defaults = store.getSettingsList(1)
        assertEquals("Default 1", defaults[0].borderName)
        assertEquals("Default 10", defaults[9].borderName)
        assertEquals(listOf("#F7F7F7", "#E8A48E", "#A96455", "#111111", "#E8A48E", "#A96455", "#111111"),
            ColorCodec.decode(defaults[0].colors))
    }

    @Test
    fun editorSaveIsReadBackByTheWallpaperQuery() {
        val editor = ColorStore(context)
        val settings = editor.getSettingsList(2)[3]
        settings.setColors(ColorCodec.encode(listOf("#FF112233", "#445566")))
        settings.setNotchHeight(40)
        settings.setHoleCirclePointX(12.5f)
        settings.setHoleCapsulePointY(7f)
        settings.setScreenHolePosition(1)
        // A separate ColorStore reads the row back, so the values come from the database and not
        // from the edited object. The final count of ten shows the save updated the row rather
        // than adding an eleventh.
        editor.save(settings.getId(), editor.serialize(settings))

        val row = ColorStore(context).getSettingsList(2)[3]
        assertEquals(settings.id, row.id)
        assertEquals(listOf("#FF112233", "#445566"), ColorCodec.PARSER.parseList(row.colors))
        assertEquals(40, row.notchHeight)
        assertEquals(12.5f, row.holeCirclePointX, 0f)
        assertEquals(7f, row.holeCapsulePointY, 0f)
        assertEquals(1, row.screenHolePosition)
        assertEquals(settings.borderName, row.borderName)
        assertEquals(10, ColorStore(context).getSettingsList(2).size)
    }

    @Test
    fun failedSeedingFailsTheOpenAndTheNextOpenCreatesTheTable() {
        var seedFails = true
        val helper = object : BaseEdgeDatabaseHelper(context, "seed.db", null, 1) {
            // check throws IllegalStateException while seedFails is true, and the first open fails
            // with it. SQLiteOpenHelper creates the database inside a transaction, so the failure
            // rolls back the table and the version. The next open therefore creates the table
            // again, and this override adds no rows, so the table is empty.
            override fun populateInitialData(database: SQLiteDatabase) = check(!seedFails) { "seeding failed" }
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        assertThrows(IllegalStateException::class.java) { helper.writableDatabase }
        seedFails = false
        helper.writableDatabase.query("edge", null, null, null, null, null, null).use { assertEquals(0, it.count) }
    }
}
