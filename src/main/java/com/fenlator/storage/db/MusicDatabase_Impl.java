/*
 * Builds the SQLite open helper for this database and hands out its two DAOs. The open helper's
 * delegate creates the four tables and their indexes for schema version 5, drops them, and links
 * each opened connection to the invalidation tracker. The TABLES list is shared by dropping,
 * clearing and change tracking. Each DAO is built on first request and then reused.
 */
package com.fenlator.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.offline.db.OfflineDaoImpl;
import app.offline.db.OfflineTaskDao;
import app.offline.db.PlayQueue;
import app.offline.db.PlayQueueImpl;

/**
 * The implementation of MusicDatabase that Room's builder loads by name, written by hand in place of
 * Room's generated one: it creates the schema of version 5 and hands out the DAOs.
 */
public final class MusicDatabase_Impl extends MusicDatabase {
    /**
     * RoomOpenHelper writes this hash into a new database and compares it on every open, so a file
     * that stores a different hash fails to open.
     */
    private static final String IDENTITY_HASH = "music-db-schema-5";

    /**
     * dropAllTables, clearAllTables and the invalidation tracker all read this one list, so a
     * table created in createAllTables but missing here is never dropped, cleared or observed.
     */
    private static final String[] TABLES = {"offline_task", "offline_asset", "offline_manifest", "play_list"};

    /**
     * Marked volatile so that a DAO built under the lock in its getter is fully visible to threads
     * that read it without taking the lock.
     */
    private volatile OfflineTaskDao _offlineTaskDao;

    private volatile PlayQueue _playQueue;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares this version with the one stored in the file to decide whether
        // the database must be created or migrated.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL except completed_at. owner_user_id and priority default
                // to 0 for rows inserted without them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `offline_task` (`task_id` TEXT NOT NULL, `owner_user_id` INTEGER NOT NULL DEFAULT 0, `business_type` INTEGER NOT NULL, `business_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `asset_kind` TEXT NOT NULL, `title` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `total_count` INTEGER NOT NULL, `finished_count` INTEGER NOT NULL, `total_bytes` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `priority` INTEGER NOT NULL DEFAULT 0, `error_message` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `completed_at` INTEGER, PRIMARY KEY(`task_id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_offline_task_priority` ON `offline_task` (`priority`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_offline_task_owner_user_id_business_type_business_id` ON `offline_task` (`owner_user_id`, `business_type`, `business_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `offline_asset` (`asset_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `owner_user_id` INTEGER NOT NULL DEFAULT 0, `business_type` INTEGER NOT NULL, `business_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `asset_kind` TEXT NOT NULL, `source_url` TEXT NOT NULL, `local_path` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`asset_id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_offline_asset_owner_user_id_business_type_business_id_chapter_id` ON `offline_asset` (`owner_user_id`, `business_type`, `business_id`, `chapter_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `offline_manifest` (`manifest_id` TEXT NOT NULL, `owner_user_id` INTEGER NOT NULL DEFAULT 0, `business_type` INTEGER NOT NULL, `business_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `asset_kind` TEXT NOT NULL, `title` TEXT NOT NULL, `payload_json` TEXT NOT NULL, `version` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`manifest_id`))");
                // This index is unique, so there is at most one manifest for each owner, business
                // type, business id, chapter and asset kind. Inserting a second row with the same
                // five values breaks the constraint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_offline_manifest_owner_user_id_business_type_business_id_chapter_id_asset_kind` ON `offline_manifest` (`owner_user_id`, `business_type`, `business_id`, `chapter_id`, `asset_kind`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `play_list` (`type` INTEGER NOT NULL, `song_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `album` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `album_cover` TEXT NOT NULL, `duration` INTEGER NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `file_name` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `unique_id` TEXT NOT NULL, PRIMARY KEY(`unique_id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets this run on a database where some of the tables were never
                // created.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // This runs on every open. It keeps the connection for the base class and starts
                // change tracking on it; without this, observers of these tables would not be told
                // of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH))
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All four deletes share one transaction. If any delete throws, setTransactionSuccessful
        // is skipped and endTransaction rolls every table back.
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public OfflineTaskDao offlineTaskDao() {
        // Double-checked: the first check without the lock keeps later calls cheap, and the second
        // check inside the lock stops two threads from each building a DAO.
        if (_offlineTaskDao == null) {
            synchronized (this) {
                if (_offlineTaskDao == null) {
                    _offlineTaskDao = new OfflineDaoImpl(this);
                }
            }
        }
        return _offlineTaskDao;
    }

    @Override
    public PlayQueue offlineManifestDao() {
        // Built once, in the same way and under the same lock as offlineTaskDao.
        if (_playQueue == null) {
            synchronized (this) {
                if (_playQueue == null) {
                    _playQueue = new PlayQueueImpl(this);
                }
            }
        }
        return _playQueue;
    }
}
