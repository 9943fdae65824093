/*
 * Room data-access object for the tb_download_pic table, which stores each downloaded picture's
 * url, file path, file type, effect type and save time. Writes go through an insertion adapter
 * inside an explicit transaction. Reads acquire a RoomSQLiteQuery, map cursor columns looked up by
 * name into DownloadPic objects, then close the cursor and release the query. findByUrl and getAll
 * run once on the calling thread, while queryByUrl returns a Flow that reruns the same lookup
 * whenever Room reports that the table changed.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class DownloadPicDao implements DownloadDao {
    public final RoomDatabase database;
    /**
     * Binds the five columns in the same order as the VALUES placeholders, and OR REPLACE
     * overwrites a conflicting row instead of failing the insert.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Deletes by url alone, so only the url of the passed DownloadPic is bound.
     */
    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public DownloadPicDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tb_download_pic` (`url`,`filePath`,`fileType`,`effectType`,`saveTime`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (DownloadPic) value);
            }

            public void bind(SupportSQLiteStatement statement, DownloadPic value) {
                String url = value.getUrl();
                statement.bindString(1, url);
                String filePath = value.getFilePath();
                statement.bindString(2, filePath);
                statement.bindLong(3, value.getFileType());
                statement.bindLong(4, value.getEffectType());
                statement.bindLong(5, value.getSaveTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_download_pic` WHERE `url` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (DownloadPic) value);
            }

            public void bind(SupportSQLiteStatement statement, DownloadPic value) {
                String url = value.getUrl();
                statement.bindString(1, url);
            }
        };
    }

    /**
     * Static accessor that the Flow callable in queryByUrl uses to reach the database through the
     * enclosing DAO.
     */
    public static RoomDatabase getDatabase(DownloadPicDao dao) {
        return dao.database;
    }

    /**
     * No type converters are needed because every column maps directly to a String, int or long.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final DownloadPic downloadPic) {
        // Room rejects a blocking write made inside a suspending transaction. The insert only
        // commits if setTransactionSuccessful runs before endTransaction, so an exception from the
        // insert skips it and the transaction rolls back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(downloadPic);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public DownloadPic findByUrl(String url) {
        // The second argument is the number of bind arguments; the acquired statement is handed
        // back with release in the finally block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_download_pic WHERE url = ?", 1);
        statement.bindString(1, url);
        this.database.assertNotSuspendingTransaction();
        DownloadPic result = null;
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are resolved by name once before reading, and a missing column
            // throws instead of yielding -1.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int effectTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effectType");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveTime");
            // Only the first matching row is read; with no match the method returns null.
            if (cursor.moveToFirst()) {
                String rowUrl = cursor.getString(urlIndex);
                String filePath = cursor.getString(filePathIndex);
                int fileType = cursor.getInt(fileTypeIndex);
                int effectType = cursor.getInt(effectTypeIndex);
                long saveTime = cursor.getLong(saveTimeIndex);
                result = new DownloadPic(rowUrl, filePath, fileType, effectType, saveTime);
            }
            return result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Flow<DownloadPic> queryByUrl(final String url) {
        // The statement is bound once here and reused by every rerun of the callable below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_download_pic WHERE url = ?", 1);
        statement.bindString(1, url);
        // Room watches the listed table, so any write to tb_download_pic runs call() again and
        // emits the new result, or null once the url is gone.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tb_download_pic"}, new Callable() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public DownloadPic call() {
                RoomDatabase db = DownloadPicDao.getDatabase(DownloadPicDao.this);
                DownloadPic result = null;
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int effectTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effectType");
                    int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveTime");
                    if (cursor.moveToFirst()) {
                        String rowUrl = cursor.getString(urlIndex);
                        String filePath = cursor.getString(filePathIndex);
                        int fileType = cursor.getInt(fileTypeIndex);
                        int effectType = cursor.getInt(effectTypeIndex);
                        long saveTime = cursor.getLong(saveTimeIndex);
                        result = new DownloadPic(rowUrl, filePath, fileType, effectType, saveTime);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed on each run; the statement has to survive for
                    // later reruns.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List getAll() {
        // Rows come back with the largest saveTime first, and the query takes zero bind arguments
        // because it has no placeholders.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_download_pic ORDER BY saveTime DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int effectTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effectType");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveTime");
            // Sized to the row count so adding never resizes the list; an empty table yields an
            // empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Starting from the cursor's initial before-first position, moveToNext visits every
            // row, including the first.
            while (cursor.moveToNext()) {
                String url = cursor.getString(urlIndex);
                String filePath = cursor.getString(filePathIndex);
                int fileType = cursor.getInt(fileTypeIndex);
                int effectType = cursor.getInt(effectTypeIndex);
                long saveTime = cursor.getLong(saveTimeIndex);
                arrayList.add(new DownloadPic(url, filePath, fileType, effectType, saveTime));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
