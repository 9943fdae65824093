/*
 * Implements the favourites DAO on Room by hand. Writes go through the two entity adapters or a
 * compiled statement, each wrapped in a transaction that is ended in finally. Reads acquire a
 * RoomSQLiteQuery, run it with DBUtil.query and turn the cursor into beans through read. The Flow
 * variants hand a Callable to CoroutinesRoom.createFlow, which reruns it whenever tb_collect
 * changes, so the acquired query lives as long as that Callable.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for tb_collect, written in the shape of DownloadPicDao. Every read maps the four
 * columns url, fileType, effectType and saveTime into a CollectBean.
 */
public final class CollectDaoImpl implements CollectDao {
    public final RoomDatabase database;
    /**
     * On a key conflict the old row is replaced instead of the insert failing, so saving the same
     * favourite twice keeps one row with the newer values.
     */
    public final EntityInsertionAdapter<CollectBean> insertionAdapter;
    /**
     * Deletes by url alone; the other fields of the bean passed in are ignored.
     */
    public final EntityDeletionOrUpdateAdapter<CollectBean> deletionAdapter;

    public CollectDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CollectBean>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tb_collect` (`url`,`fileType`,`effectType`,`saveTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectBean value) {
                // Placeholders are numbered from 1, in the column order of the INSERT above.
                statement.bindString(1, value.getUri());
                statement.bindLong(2, value.getType());
                statement.bindLong(3, value.getEffectType());
                statement.bindLong(4, value.getTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CollectBean>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_collect` WHERE `url` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectBean value) {
                statement.bindString(1, value.getUri());
            }
        };
    }

    /**
     * No type converters are needed because every column is a string or an integer.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final CollectBean collectBean) {
        // Room rejects these blocking calls when they are made from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(collectBean);
            // Without this mark, endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final CollectBean collectBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(collectBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUris(final List<String> uris) {
        this.database.assertNotSuspendingTransaction();
        // Builds one IN list with a placeholder per uri; e.g. three uris give "url IN (?,?,?)".
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM tb_collect WHERE url IN (");
        StringUtil.appendPlaceholders(sql, uris.size());
        sql.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(sql.toString());
        int index = 1;
        // Binding follows list order; a duplicate in uris only repeats a value and deletes nothing
        // extra.
        for (String uri : uris) {
            statement.bindString(index++, uri);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public CollectBean findByUrl(String url) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_collect WHERE url = ?", 1);
        statement.bindString(1, url);
        this.database.assertNotSuspendingTransaction();
        try {
            // Only the first row is returned, or null when there is none; the query is released
            // whether or not reading throws.
            List<CollectBean> rows = read(DBUtil.query(this.database, statement, false, null));
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            statement.release();
        }
    }

    @Override
    public Flow<CollectBean> queryByUrl(final String url) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_collect WHERE url = ?", 1);
        statement.bindString(1, url);
        // createFlow reruns call on every change to tb_collect, so collectors see the row appear,
        // change or vanish as null.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tb_collect"}, new Callable<CollectBean>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public CollectBean call() {
                List<CollectBean> rows = read(DBUtil.query(database, statement, false, null));
                return rows.isEmpty() ? null : rows.get(0);
            }
        });
    }

    @Override
    public Flow<List<CollectBean>> queryAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_collect ORDER BY saveTime DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tb_collect"}, new Callable<List<CollectBean>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<CollectBean> call() {
                return read(DBUtil.query(database, statement, false, null));
            }
        });
    }

    /**
     * Reads every row of the cursor and closes it.
     */
    private static List<CollectBean> read(Cursor cursor) {
        // Column indices are looked up by name once, so the column order of SELECT * does not
        // matter; a missing column throws before any row is read.
        try {
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int effectTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effectType");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveTime");
            // Sized from the cursor's count so the list does not grow while filling.
            List<CollectBean> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new CollectBean(cursor.getString(urlIndex), cursor.getInt(fileTypeIndex),
                        cursor.getInt(effectTypeIndex), cursor.getLong(saveTimeIndex)));
            }
            return rows;
        } finally {
            // Closing here means every caller ends with a closed cursor, even when a column lookup
            // throws.
            cursor.close();
        }
    }
}
