/*
 * Maps rows of table edge to SettingsState objects and back. getSettingsList reads each row with
 * read, while serialize turns a state into ContentValues that save writes into an existing row by
 * _id. The column names in read and serialize must match each other and the table. Booleans are
 * stored as 1 or 0, and the hole centre coordinates as floats.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the edge templates of table edge (EdgeDatabaseHelper). The editor, the
 * launcher and the live wallpaper all use its one query and its one write.
 */
public class ColorStore {
    /**
     * Owns the database helper; each query or write opens its database through it on that call.
     */
    private final EdgeDatabaseHelper helper;

    public ColorStore(Context context) {
        helper = new EdgeDatabaseHelper(context);
    }

    /**
     * The rows of one template flag, newest _id first, which is the numbering order of their
     * names ("Default 1" first).
     */
    public List<SettingsState> getSettingsList(int templateFlag) {
        List<SettingsState> list = new ArrayList<>();
        // The cursor is closed by try-with-resources even if read throws; no matching rows give an
        // empty list.
        SQLiteDatabase db = helper.getReadableDatabase();
        // Passing null as the column list selects every column, which read then looks up by name.
        try (Cursor c = db.query("edge", null, "templateFlag = ?",
                new String[]{String.valueOf(templateFlag)}, null, null, "_id desc")) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    /** Writes values into row id; returns the number of rows changed. */
    public int save(int id, ContentValues values) {
        // Only updates: a missing id changes nothing and returns 0, and no row is inserted.
        return helper.getWritableDatabase().update("edge", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    /** Every column but _id, as BaseEdgeDatabaseHelper.insertEdge writes them. */
    public ContentValues serialize(SettingsState s) {
        // _id is left out so the values can update a row without changing its key.
        ContentValues v = new ContentValues();
        v.put("templateFlag", s.getTemplateFlag());
        v.put("borderName", s.getBorderName());
        // Booleans go in as 1 or 0; read turns any non-zero value back into true.
        v.put("isPreset", s.isPreset() ? 1 : 0);
        // colors is stored as given, the '#'-joined string that ColorCodec decodes.
        v.put("colors", s.getColors());
        v.put("borderStyleGroup", s.getBorderStyleGroup());
        v.put("borderStyle", s.getBorderStyle());
        v.put("runStyle", s.getRunStyle());
        v.put("runSpeed", s.getRunSpeed());
        v.put("topRadius", s.getTopRadius());
        v.put("bottomRadius", s.getBottomRadius());
        v.put("isLink", s.isLink() ? 1 : 0);
        v.put("width", s.getWidth());
        v.put("speed", s.getSpeed());
        v.put("screenPosition", s.getScreenPosition());
        v.put("screenHolePosition", s.getScreenHolePosition());
        v.put("waterWidth", s.getWaterWidth());
        v.put("waterHeight", s.getWaterHeight());
        v.put("waterTopRadius", s.getWaterTopRadius());
        v.put("waterBottomRadius", s.getWaterBottomRadius());
        v.put("notchTopWidth", s.getNotchTopWidth());
        v.put("notchBottomWidth", s.getNotchBottomWidth());
        v.put("notchHeight", s.getNotchHeight());
        v.put("notchTopRadius", s.getNotchTopRadius());
        v.put("notchBottomRadius", s.getNotchBottomRadius());
        v.put("holeCircleSize", s.getHoleCircleSize());
        // Hole centres are floats here and are read back with getFloat, unlike the integer sizes.
        v.put("holeCirclePointX", s.getHoleCirclePointX());
        v.put("holeCirclePointY", s.getHoleCirclePointY());
        v.put("holeCapsuleWidth", s.getHoleCapsuleWidth());
        v.put("holeCapsuleHeight", s.getHoleCapsuleHeight());
        v.put("holeCapsulePointX", s.getHoleCapsulePointX());
        v.put("holeCapsulePointY", s.getHoleCapsulePointY());
        return v;
    }

    /**
     * Builds one state from the cursor's current row; getColumnIndexOrThrow throws
     * IllegalArgumentException for a missing column, so a new field needs adding to the table, to
     * serialize and here.
     */
    private static SettingsState read(Cursor c) {
        SettingsState s = new SettingsState();
        // _id is read here but never written by serialize, so the id only ever comes from the
        // database.
        s.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
        s.setTemplateFlag(c.getInt(c.getColumnIndexOrThrow("templateFlag")));
        s.setBorderName(c.getString(c.getColumnIndexOrThrow("borderName")));
        s.setPreset(c.getInt(c.getColumnIndexOrThrow("isPreset")) != 0);
        s.setColors(c.getString(c.getColumnIndexOrThrow("colors")));
        s.setBorderStyleGroup(c.getInt(c.getColumnIndexOrThrow("borderStyleGroup")));
        s.setBorderStyle(c.getInt(c.getColumnIndexOrThrow("borderStyle")));
        s.setRunStyle(c.getInt(c.getColumnIndexOrThrow("runStyle")));
        s.setRunSpeed(c.getInt(c.getColumnIndexOrThrow("runSpeed")));
        s.setTopRadius(c.getInt(c.getColumnIndexOrThrow("topRadius")));
        s.setBottomRadius(c.getInt(c.getColumnIndexOrThrow("bottomRadius")));
        s.setLink(c.getInt(c.getColumnIndexOrThrow("isLink")) != 0);
        s.setWidth(c.getInt(c.getColumnIndexOrThrow("width")));
        s.setSpeed(c.getInt(c.getColumnIndexOrThrow("speed")));
        s.setScreenPosition(c.getInt(c.getColumnIndexOrThrow("screenPosition")));
        s.setScreenHolePosition(c.getInt(c.getColumnIndexOrThrow("screenHolePosition")));
        s.setWaterWidth(c.getInt(c.getColumnIndexOrThrow("waterWidth")));
        s.setWaterHeight(c.getInt(c.getColumnIndexOrThrow("waterHeight")));
        s.setWaterTopRadius(c.getInt(c.getColumnIndexOrThrow("waterTopRadius")));
        s.setWaterBottomRadius(c.getInt(c.getColumnIndexOrThrow("waterBottomRadius")));
        s.setNotchTopWidth(c.getInt(c.getColumnIndexOrThrow("notchTopWidth")));
        s.setNotchBottomWidth(c.getInt(c.getColumnIndexOrThrow("notchBottomWidth")));
        s.setNotchHeight(c.getInt(c.getColumnIndexOrThrow("notchHeight")));
        s.setNotchTopRadius(c.getInt(c.getColumnIndexOrThrow("notchTopRadius")));
        s.setNotchBottomRadius(c.getInt(c.getColumnIndexOrThrow("notchBottomRadius")));
        s.setHoleCircleSize(c.getInt(c.getColumnIndexOrThrow("holeCircleSize")));
        s.setHoleCirclePointX(c.getFloat(c.getColumnIndexOrThrow("holeCirclePointX")));
        s.setHoleCirclePointY(c.getFloat(c.getColumnIndexOrThrow("holeCirclePointY")));
        s.setHoleCapsuleWidth(c.getInt(c.getColumnIndexOrThrow("holeCapsuleWidth")));
        s.setHoleCapsuleHeight(c.getInt(c.getColumnIndexOrThrow("holeCapsuleHeight")));
        s.setHoleCapsulePointX(c.getFloat(c.getColumnIndexOrThrow("holeCapsulePointX")));
        s.setHoleCapsulePointY(c.getFloat(c.getColumnIndexOrThrow("holeCapsulePointY")));
        return s;
    }
}
