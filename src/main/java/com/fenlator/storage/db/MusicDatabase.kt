package com.fenlator.storage.db

import app.offline.db.OfflineTaskDao
import app.offline.db.PlayQueue
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class MusicDatabase : RoomDatabase() {
    abstract fun offlineTaskDao(): OfflineTaskDao
    abstract fun offlineManifestDao(): PlayQueue

    private class Migration34 : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing rows get priority 0 through the column default.
            if (!hasColumn(db, "offline_task", "priority")) {
                db.execSQL("ALTER TABLE `offline_task` ADD COLUMN `priority` INTEGER NOT NULL DEFAULT 0")
            }
            // This runs even when the column already existed, which leaves a missing index created
            // and an existing one untouched.
            db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_offline_task_priority` " +
                    "ON `offline_task` (`priority`)",
            )
        }
    }

    private class Migration45 : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // All three tables get owner_user_id with default 0, so every pre-existing row ends up
            // under owner 0.
            if (!hasColumn(db, "offline_task", "owner_user_id")) {
                db.execSQL("ALTER TABLE `offline_task` ADD COLUMN `owner_user_id` INTEGER NOT NULL DEFAULT 0")
            }
            if (!hasColumn(db, "offline_asset", "owner_user_id")) {
                db.execSQL("ALTER TABLE `offline_asset` ADD COLUMN `owner_user_id` INTEGER NOT NULL DEFAULT 0")
            }
            if (!hasColumn(db, "offline_manifest", "owner_user_id")) {
                db.execSQL("ALTER TABLE `offline_manifest` ADD COLUMN `owner_user_id` INTEGER NOT NULL DEFAULT 0")
            }
            // The old business indexes are replaced by ones that lead with owner_user_id, so
            // lookups filtered by owner can use them.
            db.execSQL("DROP INDEX IF EXISTS `index_offline_task_business_type_business_id`")
            db.execSQL("DROP INDEX IF EXISTS `index_offline_asset_business_type_business_id_chapter_id`")
            db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_offline_task_owner_user_id_business_type_business_id` " +
                    "ON `offline_task` (`owner_user_id`, `business_type`, `business_id`)",
            )
            db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_offline_asset_owner_user_id_business_type_business_id_chapter_id` " +
                    "ON `offline_asset` (`owner_user_id`, `business_type`, `business_id`, `chapter_id`)",
            )
            // Building the new unique index needs existing rows to be distinct on all five
            // columns. Since every old row has owner 0, that holds only if they were already
            // distinct on the other four.
            db.execSQL("DROP INDEX IF EXISTS `index_offline_manifest_business_type_business_id_chapter_id_asset_kind`")
            db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_offline_manifest_owner_user_id_business_type_business_id_chapter_id_asset_kind` " +
                    "ON `offline_manifest` (`owner_user_id`, `business_type`, `business_id`, `chapter_id`, `asset_kind`)",
            )
        }
    }

    companion object {
        /**
         * Volatile lets the unlocked read in getInstance see an instance published by another
         * thread.
         */
        @Volatile
        private var instance: MusicDatabase? = null

        private val MIGRATION_3_4 = Migration34()

        private val MIGRATION_4_5 = Migration45()

        /**
         * A second null check inside the lock stops two threads from each building a database.
         * Using applicationContext means the singleton does not keep a caller's context alive.
         */
        fun getInstance(context: Context): MusicDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MusicDatabase::class.java,
                    "music.db",
                ).addMigrations(
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                ).build().also { instance = it }
            }
        }

        // Checks the table's PRAGMA info so migrations can skip columns that already exist.
        private fun hasColumn(
            db: SupportSQLiteDatabase,
            tableName: String,
            columnName: String,
        ): Boolean {
            db.query("PRAGMA table_info(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                while (cursor.moveToNext()) {
                    // The match is exact, and a missing "name" field means no column ever matches.
                    if (nameIndex >= 0 && cursor.getString(nameIndex) == columnName) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
