/*
 * Room database implementation for two tables, tb_download_pic and tb_collect, each keyed by url.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the version 1
 * schema, then hands a configuration to the factory from DatabaseConfiguration. The DAO accessors
 * build one DAO per database object on first use under the object's lock. clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package com.fenvaro.wallpaper.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectDao;
import unnamed.CollectDaoImpl;
import unnamed.DownloadDao;
import unnamed.DownloadPicDao;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile is what makes the unlocked read in downloadDao() see a fully constructed DAO once
     * another thread has published it inside the lock.
     */
    public volatile DownloadDao downloadDao;

    /**
     * Holds the lazily built collect DAO, published the same way as downloadDao.
     */
    public volatile CollectDao collectDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; the tracker watches
        // only the two table names passed after them, so observers are told about writes to those
        // tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_download_pic", "tb_collect");
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO interface is mapped to the converters its implementation reports needing, which
        // Room checks are supplied when the database is built.
        _typeConvertersMap.put(DownloadDao.class, DownloadPicDao.getRequiredConverters());
        _typeConvertersMap.put(CollectDao.class, CollectDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate is built for schema version 1; the first string passed after it is the same
        // value written into room_master_table below, which Room compares on open to detect a
        // schema that no longer matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // url is the primary key, so a second row with the same url conflicts with the
                // first; tb_collect below holds the same columns without filePath.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_download_pic` (`url` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `effectType` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_collect` (`url` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `effectType` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed, so INSERT OR REPLACE overwrites the single identity row
                // instead of adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aadc1b42fae8d71dc8478866fffe4f26')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tb_download_pic`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_collect`");
                // Callbacks are told about the destructive migration only after both tables are
                // gone.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker and the callbacks run, so they
                // find it already set.
                AppDataBase_Impl.this.mDatabase = _db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before a migration runs so they cannot fire
                // against tables being changed.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The expected schema is built here and compared with what TableInfo.read finds on
                // disk; the fourth Column argument is the position in the primary key, 1 for url
                // and 0 for every other column.
                final HashMap<String, TableInfo.Column> _columnsTbDownloadPic = new HashMap<String, TableInfo.Column>(5);
                _columnsTbDownloadPic.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsTbDownloadPic.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                _columnsTbDownloadPic.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, 1));
                _columnsTbDownloadPic.put("effectType", new TableInfo.Column("effectType", "INTEGER", true, 0, null, 1));
                _columnsTbDownloadPic.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysTbDownloadPic = new HashSet<>(0);
                final HashSet _indicesTbDownloadPic = new HashSet<>(0);
                final TableInfo _infoTbDownloadPic = new TableInfo("tb_download_pic", _columnsTbDownloadPic, _foreignKeysTbDownloadPic, _indicesTbDownloadPic);
                final TableInfo _existingTbDownloadPic = TableInfo.read(_db, "tb_download_pic");
                // On a mismatch the expected and found descriptions are returned together, which
                // Room surfaces as an exception on open, and tb_collect is not checked at all.
                if (!_infoTbDownloadPic.equals(_existingTbDownloadPic)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_download_pic(com.fenvaro.wallpaper.db.entity.TbDownloadPic).\n"
                            + " Expected:\n" + _infoTbDownloadPic + "\n"
                            + " Found:\n" + _existingTbDownloadPic);
                }
                final HashMap<String, TableInfo.Column> _columnsTbCollect = new HashMap<String, TableInfo.Column>(4);
                _columnsTbCollect.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsTbCollect.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, 1));
                _columnsTbCollect.put("effectType", new TableInfo.Column("effectType", "INTEGER", true, 0, null, 1));
                _columnsTbCollect.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysTbCollect = new HashSet<>(0);
                final HashSet _indicesTbCollect = new HashSet<>(0);
                final TableInfo _infoTbCollect = new TableInfo("tb_collect", _columnsTbCollect, _foreignKeysTbCollect, _indicesTbCollect);
                final TableInfo _existingTbCollect = TableInfo.read(_db, "tb_collect");
                if (!_infoTbCollect.equals(_existingTbCollect)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_collect(com.fenvaro.wallpaper.db.entity.TbCollect).\n"
                            + " Expected:\n" + _infoTbCollect + "\n"
                            + " Found:\n" + _existingTbCollect);
                }
                // Both tables matched their expected column sets, with no foreign keys or indices
                // on either side.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "aadc1b42fae8d71dc8478866fffe4f26", "fea6b69b4401d930b8aaaa0a665c1021");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The helper comes from the configured factory, so the open callback above runs when that
        // helper first opens the database.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, since deleting and vacuuming can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables as they were
            // rather than one emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_download_pic`");
            _db.execSQL("DELETE FROM `tb_collect`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead log pages into the main file first; VACUUM
            // runs only outside a transaction because SQLite rejects it inside one, such as when
            // the caller still holds an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownloadDao downloadDao() {
        // The unlocked check serves every call after the first without taking the lock.
        if (downloadDao != null) {
            return downloadDao;
        } else {
            synchronized(this) {
                // Rechecked inside the lock so two threads that both saw null still create only
                // one DAO.
                if(downloadDao == null) {
                    downloadDao = new DownloadPicDao(this);
                }
                return downloadDao;
            }
        }
    }

    @Override
    public CollectDao collectDao() {
        // Same double-checked creation as downloadDao, guarded by the same lock on this object.
        if (collectDao != null) {
            return collectDao;
        } else {
            synchronized(this) {
                if(collectDao == null) {
                    collectDao = new CollectDaoImpl(this);
                }
                return collectDao;
            }
        }
    }
}
