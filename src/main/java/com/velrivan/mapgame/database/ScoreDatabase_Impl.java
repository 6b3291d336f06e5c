/*
 * Implements ScoreDatabase on Room for one table, Score, with six integer columns.
 * createOpenHelper hands Room an OpenHelperDelegate that creates, drops and validates that table
 * and stores the schema identity hash. Its onOpen records the opened database and starts
 * invalidation tracking. The DAO is created lazily, once per database object, and clearAllTables
 * empties the table inside a transaction before compacting the file.
 */
package com.velrivan.mapgame.database;

import android.content.Context;

import androidx.room.util.TableInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;

import scores.ScoreDao;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ScoreDatabase_Impl extends ScoreDatabase {
    public static final int NONE;
    public volatile ScoreDao scoreDaoImpl;

    static {
        NONE = 0;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same identity hash is written to room_master_table by createAllTables, and
        // RoomOpenHelper compares the stored value on open to spot a schema that does not match
        // this code.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 2, 1), "2ba56a14ae2221396ffd0cd5c559981d", "7245f7845ec0559570196633079629a1");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The file named by config.name is opened with openCallback receiving create, upgrade and
        // open events; noBackupDirectory(false) keeps it in the normal database directory.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openCallback).noBackupDirectory(false).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        InvalidationTracker result = new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Score");
        return result;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // ScoreDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(ScoreDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so getAutoMigrations() also returns an empty list.
        HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final ScoreDao scoreDao() {
        // Double-checked locking: the volatile field lets this unlocked read return a fully built
        // DAO, and the check repeated under the lock keeps two threads from each creating one.
        if (this.scoreDaoImpl != null) {
            return this.scoreDaoImpl;
        }
        synchronized(this) {
            if (this.scoreDaoImpl == null) {
                this.scoreDaoImpl = new ScoreDao(this, 0);
            }
            return this.scoreDaoImpl;
        }
    }

    @Override
    public final void clearAllTables() {
        // Room rejects main-thread calls here unless main-thread queries were allowed, since the
        // delete and VACUUM block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Score`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file; the cursor is closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller holds an
            // outer one; endTransaction above closes only this method's nested level.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates, drops, opens and validates the Score table for the open helper (schema version 2).
     */
    static final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        final ScoreDatabase_Impl database;

        OpenHelperDelegate(ScoreDatabase_Impl database, int version, int id) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `score` INTEGER NOT NULL, `maxScore` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash that RoomOpenHelper checks on later opens, and INSERT
            // OR REPLACE keeps it to one row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{"2ba56a14ae2221396ffd0cd5c559981d"});
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `Score`");
            // Callbacks hear of the destructive migration only after the table is gone, and a null
            // callback list is skipped.
            if (database.mCallbacks != null) {
                for (int i = 0, size = database.mCallbacks.size(); i < size; i++) {
                    database.mCallbacks.get(i).onDestructiveMigration(db);
                }
            }
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            if (database.mCallbacks != null) {
                for (int i = 0, size = database.mCallbacks.size(); i < size; i++) {
                    database.mCallbacks.get(i).onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // The database field and the invalidation tracker are set before any callback runs, so
            // a callback's onOpen can already use this database.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                for (int i = 0, size = database.mCallbacks.size(); i < size; i++) {
                    database.mCallbacks.get(i).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
            // The fourth argument is the primary-key position: 1 for id and 0 for columns outside
            // the key. Every column is INTEGER NOT NULL with no default.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("maxScore", new TableInfo.Column("maxScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("Score", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo existing = TableInfo.read(db, "Score");
            // On a mismatch the result carries both table descriptions, labelled with
            // app.results.LevelResult, so the failure shows which columns differ.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, "Score(app.results.LevelResult).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
