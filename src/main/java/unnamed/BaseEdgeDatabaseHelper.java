/*
 * Keeps one SQLite table, edge, with one row per named edge setting, and seeds it when the
 * database file is first created. SQLiteOpenHelper calls onCreate on the first open, and onCreate
 * builds the table and calls the subclass's populateInitialData inside the same transaction.
 * insertEdge and formatNumberedString are final helpers a subclass can use, for example to write
 * seed rows and number their names. onUpgrade is abstract in SQLiteOpenHelper and is not defined
 * here, so every concrete subclass must supply it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base helper that creates the edge table and leaves the initial rows to subclasses through
 * populateInitialData.
 */
public abstract class BaseEdgeDatabaseHelper extends SQLiteOpenHelper {

    /**
     * An empty companion; the marker constructor only forwards to the no-argument one.
     */
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }
    }

    /**
     * Nothing is opened here; SQLiteOpenHelper creates or opens the file on the first
     * getWritableDatabase or getReadableDatabase call and compares version to choose onCreate or
     * onUpgrade.
     */
    public BaseEdgeDatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, dbName, factory, version);
    }

    /**
     * Runs inside onCreate's transaction after the table exists, so rows inserted here are rolled
     * back along with the table if anything throws.
     */
    public abstract void populateInitialData(SQLiteDatabase database);

    /**
     * Writes every field of edge to its column and inserts one row. Returns the new row id cast to
     * int, or -1 when db is null or SQLiteDatabase.insert fails, for example on a repeated
     * borderName. Booleans are stored as 1 or 0.
     */
    public final int insertEdge(SQLiteDatabase db, SettingsState edge) {
        int rowId = -1;
        // edge is checked at once and throws on null, while a null db is allowed and only skips
        // the insert.
        Intrinsics.checkNotNullParameter(edge, "edge");
        ContentValues values = new ContentValues();
        // Each column is not null, so a null colors or borderName coming from edge makes insert
        // fail and return -1.
        values.put("templateFlag", edge.getTemplateFlag());
        values.put("borderName", edge.getBorderName());
        values.put("isPreset", edge.isPreset() ? 1 : 0);
        values.put("colors", edge.getColors());
        values.put("borderStyleGroup", edge.getBorderStyleGroup());
        values.put("borderStyle", edge.getBorderStyle());
        values.put("runStyle", edge.getRunStyle());
        values.put("runSpeed", edge.getRunSpeed());
        values.put("topRadius", edge.getTopRadius());
        values.put("bottomRadius", edge.getBottomRadius());
        values.put("isLink", edge.isLink() ? 1 : 0);
        values.put("width", edge.getWidth());
        values.put("speed", edge.getSpeed());
        values.put("screenPosition", edge.getScreenPosition());
        values.put("screenHolePosition", edge.getScreenHolePosition());
        values.put("waterWidth", edge.getWaterWidth());
        values.put("waterHeight", edge.getWaterHeight());
        values.put("waterTopRadius", edge.getWaterTopRadius());
        values.put("waterBottomRadius", edge.getWaterBottomRadius());
        values.put("notchTopWidth", edge.getNotchTopWidth());
        values.put("notchBottomWidth", edge.getNotchBottomWidth());
        values.put("notchHeight", edge.getNotchHeight());
        values.put("notchTopRadius", edge.getNotchTopRadius());
        values.put("notchBottomRadius", edge.getNotchBottomRadius());
        values.put("holeCircleSize", edge.getHoleCircleSize());
        values.put("holeCirclePointX", edge.getHoleCirclePointX());
        values.put("holeCirclePointY", edge.getHoleCirclePointY());
        values.put("holeCapsuleWidth", edge.getHoleCapsuleWidth());
        values.put("holeCapsuleHeight", edge.getHoleCapsuleHeight());
        values.put("holeCapsulePointX", edge.getHoleCapsulePointX());
        values.put("holeCapsulePointY", edge.getHoleCapsulePointY());
        // All 31 columns are put, so values is never empty and the null-column hack passed as the
        // second argument never takes effect.
        if (db != null) {
            // insert returns a long row id; the int cast keeps it exact for ids up to 2147483647.
            rowId = (int) db.insert("edge", "0", values);
        }
        return rowId;
    }

    /**
     * Appends a one-based number to a string resource: number 0 with resource text "Edge" gives
     * "Edge 1".
     */
    public final String formatNumberedString(Context context, int strRid, int number) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(strRid);
        // The resource text becomes part of the format pattern, so any % in it is read by
        // String.format too.
        String pattern = string + " %1$d";
        // Displayed numbers start at 1, so index 0 becomes 1.
        number++;
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(number);
        // String.format uses the default locale, so the digits follow that locale's numbering.
        String format = String.format(pattern, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Creates the table and seeds it in one transaction, so a failure leaves neither behind and
     * fails the open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The transaction spans both the table creation and the seeding, so populateInitialData's
        // inserts need no transaction of their own.
        db.beginTransaction();
        try {
            StringBuilder strBuilder = new StringBuilder();
            // IF NOT EXISTS makes creation a no-op when the table already exists;
            // populateInitialData still runs after it.
            strBuilder.append("create table IF NOT EXISTS edge(");
            // AUTOINCREMENT keeps ids of deleted rows from being reused.
            strBuilder.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
            strBuilder.append("templateFlag integer not null,");
            // borderName is UNIQUE, so inserting a second edge with the same name fails.
            strBuilder.append("borderName varchar UNIQUE not null,");
            strBuilder.append("isPreset integer not null,");
            strBuilder.append("colors varchar not null,");
            strBuilder.append("borderStyleGroup integer not null,");
            strBuilder.append("borderStyle integer not null,");
            strBuilder.append("runStyle integer not null,");
            strBuilder.append("runSpeed integer not null,");
            strBuilder.append("topRadius integer not null,");
            strBuilder.append("bottomRadius integer not null,");
            strBuilder.append("isLink integer not null,");
            strBuilder.append("width integer not null,");
            strBuilder.append("speed integer not null,");
            strBuilder.append("screenPosition integer not null,");
            strBuilder.append("screenHolePosition integer not null,");
            strBuilder.append("waterWidth integer not null,");
            strBuilder.append("waterHeight integer not null,");
            strBuilder.append("waterTopRadius integer not null,");
            strBuilder.append("waterBottomRadius integer not null,");
            strBuilder.append("notchTopWidth integer not null,");
            strBuilder.append("notchBottomWidth integer not null,");
            strBuilder.append("notchHeight integer not null,");
            strBuilder.append("notchTopRadius integer not null,");
            strBuilder.append("notchBottomRadius integer not null,");
            strBuilder.append("holeCircleSize integer not null,");
            // The four hole point columns are float; every other value column is integer.
            strBuilder.append("holeCirclePointX float not null,");
            strBuilder.append("holeCirclePointY float not null,");
            strBuilder.append("holeCapsuleWidth integer not null,");
            strBuilder.append("holeCapsuleHeight integer not null,");
            strBuilder.append("holeCapsulePointX float not null,");
            strBuilder.append("holeCapsulePointY float not null");
            strBuilder.append(")");
            String sql = strBuilder.toString();
            // execSQL runs the single create statement and throws SQLException on bad SQL, which
            // the catch below rethrows.
            db.execSQL(sql);
            // Seeding has to come after the table exists and before setTransactionSuccessful, so
            // it commits or rolls back with the table.
            populateInitialData(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing makes the failure reach the caller that opened the database, instead of
            // onCreate returning normally with nothing committed.
            throw e;
        } finally {
            // Runs on every path, so the transaction is never left open; it commits only if
            // setTransactionSuccessful was reached.
            db.endTransaction();
        }
    }
}
