package com.fenvaro.wallpaper.db;

import androidx.room.RoomDatabase;
import androidx.room.h;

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
import unnamed.SchemaUtil;
import unnamed.SqliteDatabase;
import unnamed.SqliteOpenHelper;
import unnamed.TableInfo;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile so a DAO created inside the lock is fully visible to threads that read it on the
     * unlocked path.
     */
    public volatile DownloadDao downloadDao;

    public volatile CollectDao collectDao;

    @Override
    public androidx.room.e g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These two names must match the tables created in the open callback below.
        return new androidx.room.e(this, _shadowTablesMap, _viewTables, "tb_download_pic", "tb_collect");
    }

    @Override
    public List j(final Map autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DownloadDao.class, DownloadPicDao.getEmptyList());
        _typeConvertersMap.put(CollectDao.class, CollectDaoImpl.getEmptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set p() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public SqliteOpenHelper h(final androidx.room.b config) {
        // The two hashes passed after this callback must stay in step with the one written to
        // room_master_table. A schema change that skips any of them leaves them disagreeing.
        final h _openCallback = new h(config, new h.b(1) {
            @Override
            public void a(final SqliteDatabase _db) {
                // url is the primary key of both tables, so each url has at most one row per
                // table. tb_collect has no filePath column.
                _db.execSql("CREATE TABLE IF NOT EXISTS `tb_download_pic` (`url` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `effectType` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSql("CREATE TABLE IF NOT EXISTS `tb_collect` (`url` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `effectType` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id 42 with INSERT OR REPLACE keeps exactly one row holding the hash.
                _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aadc1b42fae8d71dc8478866fffe4f26')");
            }

            @Override
            public void b(final SqliteDatabase _db) {
                // Both tables are dropped with all their rows before the registered callbacks are
                // told.
                _db.execSql("DROP TABLE IF EXISTS `tb_download_pic`");
                _db.execSql("DROP TABLE IF EXISTS `tb_collect`");
                final List<? extends RoomDatabase.b> _callbacks = AppDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b _callback : _callbacks) {
                        _callback.b(_db);
                    }
                }
            }

            @Override
            public void c(final SqliteDatabase _db) {
                final List<? extends RoomDatabase.b> _callbacks = AppDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b _callback : _callbacks) {
                        _callback.a(_db);
                    }
                }
            }

            @Override
            public void d(final SqliteDatabase _db) {
                // The database is stored before w and the callbacks run, so they find it already
                // set.
                AppDataBase_Impl.this.a = _db;
                AppDataBase_Impl.this.w(_db);
                final List<? extends RoomDatabase.b> _callbacks = AppDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b _callback : _callbacks) {
                        _callback.c(_db);
                    }
                }
            }

            @Override
            public void e(final SqliteDatabase _db) {
            }

            @Override
            public void f(final SqliteDatabase _db) {
                SchemaUtil.prepareSchema(_db);
            }

            @Override
            public h.c g(final SqliteDatabase _db) {
                // Each entry must mirror the CREATE TABLE statement: same type and NOT NULL. url
                // alone has 1 in the fourth argument, matching PRIMARY KEY(url). Any difference
                // makes the comparison below fail.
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
                // The first mismatch returns at once with the expected and found schemas, so
                // tb_collect is not checked then.
                if (!_infoTbDownloadPic.equals(_existingTbDownloadPic)) {
                    return new h.c(false, "tb_download_pic(com.fenvaro.wallpaper.db.entity.TbDownloadPic).\n"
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
                    return new h.c(false, "tb_collect(com.fenvaro.wallpaper.db.entity.TbCollect).\n"
                            + " Expected:\n" + _infoTbCollect + "\n"
                            + " Found:\n" + _existingTbCollect);
                }
                // Reached only when both tables match.
                return new h.c(true, null);
            }
        }, "aadc1b42fae8d71dc8478866fffe4f26", "fea6b69b4401d930b8aaaa0a665c1021");
        final SqliteOpenHelper.Builder _sqliteConfigBuilder = SqliteOpenHelper.Builder.create(config.a).name(config.b).callback(_openCallback).build();
        final SqliteOpenHelper _helper = config.c.create(_sqliteConfigBuilder);
        return _helper;
    }

    @Override
    public DownloadDao downloadDao() {
        // The first check skips locking once the DAO exists. The second check, inside the lock,
        // stops two threads from each creating one.
        if (downloadDao != null) {
            return downloadDao;
        } else {
            synchronized(this) {
                if(downloadDao == null) {
                    downloadDao = new DownloadPicDao(this);
                }
                return downloadDao;
            }
        }
    }

    @Override
    public CollectDao collectDao() {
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
