/*
 * Seeds and migrates an SQLite table named edge that holds border presets. populateInitialData
 * builds one SettingsState for each entry of templateTypes, takes the palette at the same index,
 * places the preset in one of six groups by its index, and passes it to insertEdge. onUpgrade
 * either adds four columns and seeds the presets (old version 1) or renumbers every group's names
 * through updateBorderNames (old version 2). Both paths use the Context kept by the constructor to
 * format names, and seeding also uses it to read cutout sizes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Database "fenvaro_edge.db" at schema version 3; onUpgrade handles steps from versions 1 and 2.
 */
public final class EdgeDatabaseHelper extends BaseEdgeDatabaseHelper {

    public static final Companion companion = new Companion();
    /**
     * One flag per preset group, 1 to 6. updateBorderNames pairs templateFlags[i] with the i-th
     * name resource, so flag 1 maps to edge_default and flag 6 to edge_foods, matching the flags
     * set in populateInitialData.
     */
    public static final int[] templateFlags = {1, 2, 3, 4, 5, 6};

    public Context context;
    public static final int[] templateIndexes = {0,1,2,3,4,5,6};
    /**
     * Read only by populateInitialData, at the same index as templateTypes, so each string is one
     * preset's colors and goes unchanged to setColors. Entries past the length of templateTypes
     * are never read.
     */
    public static final String[] colorPalettes = new String[]{"#FAB2FF#1904E5#3CFFDC#F235FF","#FDFC47#24FE41#FDFC47","#FF1650#FBFF28#22FFA1#1E90FF#B71EFF#FF1650", "#FF0000#FFF200#14FF00#FFF200#FF0000",
            "#0AD8FF#E3FFFE#5FFF6F#0F1115#5FFF6F#E3FFFE", "#FFC500#C21500#FFFFFF#FFC500#C21500", "#FF009C#FB3FFF#21DFA6#16BFFD#182FFF#FB3FFF","#F31074#F40000#F5E905#08EFED#76F503",
            "#D7F5FF#31CDFF#2F80ED#D7F5FF", "#EC11FF#FF570C#FFC000#EC11FF", "#2E253A#FFF505#1CFF78#FF2E83#8834FF","#FF025D#FF9C09#21F2FF#E7E7FF#FB22FF",
            "#FF0000#FFF504#FF0000#FFF504", "#FFD338#302B23#DA7600#302B23", "#876CFF#FFFFFF#ABD800#FFFFFF#6550D1", "#000000#38FF38#FFFFFF#2CFFE6",
            "#FFC01E#FFFCEA#FF9921#FFF8B5", "#F0F359#88F52F#36FFE3#FF45C4#FF5F30", "#FF30A0#FFFFFF#FF3E8A#FFFFFF#FF3E8A", "#ADFF27#2CF2FF#FF58EE#FFFFFF",
            "#FFED4E#FF20DD#FFED4E#FF20DD#FFED4E#FF20DD", "#FF67DE#ECFF51#2FFFCD", "#FF201A#FF782D#000000#FF201A#FF782D#000000#FF201A", "#FF3453#FF5095#C957FF#C9A4FF#FFCE56",
            "#FF6F8F#FFFFFF#A1FFDD#D9C8FF#FF88DE", "#FF2D5F#FF84A9#FFFFFF#FF84A9#FF2D5F#FF84A9#FFFFFF#FF84A9#FF2D5F", "#FF3E49#FF4E8D#C343FF",
            "#FFFFFF#FC64FF#E31D65#FFFFFF#FC64FF#E31D65",
            "#FF3D25#FF6C7D#FFB821#FF3D25#FF6C7D#FFB821", "#F08BFF#FF5981#FF8DB9#352135", "#2C2C2C#A1A1A1#E1E1E1#F4DD64#F4BC09",
            "#242424#F62450#F27023#9BED65#37E783", "#00F0FF#FFFFFF#000000#00F0FF#FFFFFF#000000", "#F5DB01#FFCA21#CEFF56#2676FF#37B1FF#A9FF48",
            "#FF5D00#321C0D#FFDB00#FF5D00#321C0D#FF5D00#FFDB00", "#FF0000#FF8A8A#000000", "#2B93FF#6ADEFF#FFFFFF#2BF2FF",
            "#003785#42C6FF#2BFFBB#003785#42C6FF#2BFFBB","#F9FF98#FFFFFF#A8EE5A#70DA47#F9FF98","#FFC123#FFFFFF#FFA3CE#FF4A9D#FFFFFF#FFF0AF",
            "#FF8718#EB332B#BC1C35#AF31FF", "#0A1E23#00C996#9CFFF3#0A1E23#00C996",
            "#EB0000#95008A#3300FC", "#595959#E4E4E4#000000#828282#000000", "#37271B#055B21#319E3C#37271B#055B21#319E3C#A6FF9D", "#BE39DF#01C2F4#4FFFBA#FFC442#FF202D",
            "#ECD147#DE7FD5#272560#6F5BCA#66C7FF","#F8F8FF#8A2BE2#E36D8C#FFA500","#051937#004D7A#00BF72#A8EB12#051937#004D7A#00BF72#A8EB12",
            "#33EBFF#EDF924#FF7E1C#FFE018", "#930F3C#FF3859#FF9D9D#FF3859", "#FF2020#FFDF1C#98FF32#FFDF1C#FF7527", "#D4FBFF#6FD1FF#FFFB97",
            "#BBAAFF#FFB2B9#2B0C72#5CFF8C#9360FF", "#FFFBDB#FFD84E#482B00#FF974D#FFFBDB#FFD84E", "#E7FF53#FFD916#FF2D9F#D765FF#FF7816",
            "#FFF2D9#FFBC2C#FFEB3C#FF7829","#03001E#A92CFF#FF3DCB#FFD4F3","#1A2A6C#B21F1F#FDBB2D#1A2A6C#B21F1F#FDBB2D",
            "#F7F7F7#E8A48E#A96455#111111#E8A48E#A96455#111111"
    };
    /**
     * Its length sets how many presets populateInitialData inserts, and each value becomes that
     * preset's border style. colorPalettes must be at least this long, or seeding throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Integer[] templateTypes = new Integer[]{0,0,7,9,3,4,12,23,24,14,4,3,16,19,29,12,25,15,17,6,10,4,14,18,20,9,6,15,27,26,3,7,9,6,0,12,17,14, 21,18,1,2,7,8,9,10,24,22,28,26,0,3,6,19,24,26,12,4,8,9};


    public EdgeDatabaseHelper(Context context) {
        super(context, "fenvaro_edge.db", null, 3);
        // Kept for name formatting in populateInitialData and updateBorderNames, and for the
        // cutout lookups made while seeding.
        this.context = context;
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes the flags that
     * updateBorderNames iterates.
     */
    public static final int[] getTemplateFlags() {
        return templateFlags;
    }

    @Override
    public void populateInitialData(SQLiteDatabase sqLiteDatabase) {
        // Groups are blocks of ten by index: 0-9 foods (flag 6, style group 5), 10-19 festival,
        // 20-29 sign, 30-39 love, 40-49 emoji, and 50 onward default (flag 1, group 0). The flag
        // is always one more than the style group.
        for (int i = 0; i < templateTypes.length; i++) {
            SettingsState edgeSettings = new SettingsState();
            edgeSettings.setWidth(16);
            if (i >= 50) {
                edgeSettings.setTemplateFlag(1);
                edgeSettings.setBorderStyleGroup(0);
                // The number counts down within each block of ten: i = 50 gives 9 - 0 = 9, and i =
                // 59 gives 9 - 9 = 0.
                edgeSettings.setBorderName(formatNumberedString(context, StringResources.edge_default, (9 - (i % 10))));
                // Only these last two rows use width 10; every other row keeps 16.
                if(i == 58 || i == 59) {
                    edgeSettings.setWidth(10);
                }
            } else if (i >= 40) {
                edgeSettings.setTemplateFlag(2);
                edgeSettings.setBorderStyleGroup(1);
                edgeSettings.setBorderName(formatNumberedString(context, StringResources.edge_emoji, (9 - (i % 10))));
            } else if (i >= 30) {
                edgeSettings.setTemplateFlag(3);
                edgeSettings.setBorderStyleGroup(2);
                edgeSettings.setBorderName(formatNumberedString(context, StringResources.edge_love, (9 - (i % 10))));
            } else if (i >= 20) {
                edgeSettings.setTemplateFlag(4);
                edgeSettings.setBorderStyleGroup(3);
                edgeSettings.setBorderName(formatNumberedString(context, StringResources.edge_sign, (9 - (i % 10))));
            } else if (i >= 10) {
                edgeSettings.setTemplateFlag(5);
                edgeSettings.setBorderStyleGroup(4);
                edgeSettings.setBorderName(formatNumberedString(context, StringResources.edge_festival, (9 - (i % 10))));
            } else {
                edgeSettings.setTemplateFlag(6);
                edgeSettings.setBorderStyleGroup(5);
                edgeSettings.setBorderName(formatNumberedString(context, StringResources.edge_foods, (9 - (i % 10))));
            }
            // From here on, every field is the same for all presets except the colors and border
            // style, which come from the two arrays at index i.
            edgeSettings.setPreset(true);
            edgeSettings.setColors(colorPalettes[i]);
            edgeSettings.setBorderStyle(templateTypes[i]);
            edgeSettings.setRunStyle(0);
            edgeSettings.setRunSpeed(6);
            edgeSettings.setTopRadius(10);
            edgeSettings.setBottomRadius(10);
            edgeSettings.setLink(true);
            edgeSettings.setSpeed(5);
            edgeSettings.setScreenPosition(0);
            edgeSettings.setScreenHolePosition(0);
            edgeSettings.setWaterWidth(60);
            // The same cutout height from ThemeColors is used for the water-drop height and the
            // notch height, and it is read again for each preset.
            edgeSettings.setWaterHeight(ThemeColors.getCutoutHeight(context));
            edgeSettings.setWaterTopRadius(10);
            edgeSettings.setWaterBottomRadius(4);
            edgeSettings.setNotchTopWidth(86);
            edgeSettings.setNotchBottomWidth(64);
            edgeSettings.setNotchHeight(ThemeColors.getCutoutHeight(context));
            edgeSettings.setNotchTopRadius(28);
            edgeSettings.setNotchBottomRadius(28);
            edgeSettings.setHoleCircleSize(ThemeColors.getCircleHoleSize(context));
            edgeSettings.setHoleCirclePointX(ThemeColors.getCircleHoleX(context));
            edgeSettings.setHoleCirclePointY(ThemeColors.getCircleHoleY(context));
            edgeSettings.setHoleCapsuleWidth(50);
            edgeSettings.setHoleCapsuleHeight(ThemeColors.getCapsuleHoleHeight(context));
            edgeSettings.setHoleCapsulePointX(ThemeColors.getCapsuleHoleX(context));
            edgeSettings.setHoleCapsulePointY(ThemeColors.getCapsuleHoleY(context));
            // insertEdge receives each preset as soon as it is built, and this method opens no
            // transaction of its own.
            insertEdge(sqLiteDatabase, edgeSettings);
        }
    }


    /**
     * Renumbers the names of all rows in each of the six groups, newest _id first, using the
     * group's name resource.
     */
    public final void updateBorderNames(SQLiteDatabase database) {
        int[] safeBorderNames = {
                StringResources.edge_default, StringResources.edge_emoji, StringResources.edge_love,
                StringResources.edge_sign, StringResources.edge_festival, StringResources.edge_foods
        };

        for (int i = 0; i < templateFlags.length; i++) {
            // The selection is built from an int. For example, the love group gives templateFlag =
            // 3.
            String selection = "templateFlag = " + templateFlags[i];
            // Each group runs in its own transaction. setTransactionSuccessful is reached only
            // when both passes finish, so an exception makes endTransaction roll back that group
            // alone while later groups still run.
            database.beginTransaction();
            Cursor cursor = null;
            try {
                // Ordering by _id descending puts the highest id first, and the second pass
                // numbers that row 0.
                cursor = database.query("edge", null, selection, null, null, null, "_id desc");
                if (cursor != null) {
                    // Rename pass
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        String borderName = cursor.getString(cursor.getColumnIndexOrThrow("borderName"));
                        ContentValues contentValues = new ContentValues();
                        // The interim value embeds the row's own id, so a name X on _id 42 becomes
                        // X_42_X. No two rows in the pass end up with the same interim name.
                        contentValues.put("borderName", borderName + "_" + id + "_" + borderName);
                        database.update("edge", contentValues, "_id = ?", new String[]{String.valueOf(id)});
                    }

                    // Second pass to write new safe names
                    cursor.moveToFirst();
                    int count = 0;
                    // count starts at 0 and rises by one per row: three rows with ids 12, 11 and
                    // 10 get the numbers 0, 1 and 2.
                    do {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("borderName", formatNumberedString(
                                context,
                                safeBorderNames[i],
                                count++
                        ));
                        database.update("edge", contentValues, "_id = ?", new String[]{String.valueOf(id)});
                    } while (cursor.moveToNext());
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                // Failures are only printed. Nothing is rethrown to onUpgrade, so the upgrade goes
                // on to the remaining groups.
                e.printStackTrace();
            } finally {
                database.endTransaction();
                // The null check covers a query that threw before the cursor was assigned. The
                // cursor is closed only after the transaction has ended.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int version, int newVersion) {
        // Only old versions 1 and 2 are handled, each by a single branch. Any other old version
        // returns with nothing changed.
        if (version != 1) {
            if (version != 2) {
                return;
            }
            if (database != null) {
                updateBorderNames(database);
            }
        } else {
            if (database != null) {
                // Each new column gets a default so existing rows stay valid: 0 for the flag,
                // style group and run style, and 6 for run speed, which matches the runSpeed that
                // populateInitialData sets.
                database.execSQL("alter table edge add column templateFlag integer not null default '0'");
            }
            if (database != null) {
                database.execSQL("alter table edge add column borderStyleGroup integer not null default '0'");
            }
            if (database != null) {
                database.execSQL("alter table edge add column runStyle integer not null default '0'");
            }
            if (database != null) {
                database.execSQL("alter table edge add column runSpeed integer not null default '6'");
            }
            if (database != null) {
                // From version 1, the presets are inserted alongside the existing rows, and
                // updateBorderNames is not run on this path.
                populateInitialData(database);
            }
        }
    }

    
    /**
     * Instance holder behind the static companion field that exposes the template flags.
     */
    public static final class Companion {

        public Companion() {
        }

        public final int[] getTemplateFlags() {
            // Delegates to the static getter, so it returns the same array object rather than a
            // copy.
            return EdgeDatabaseHelper.getTemplateFlags();
        }

    }
}
