/*
 * Turns OfflineManifestEntity objects into rows of offline_manifest for Room. createQuery supplies
 * one INSERT statement with eleven placeholders, and bind fills them from a single entity. Room's
 * EntityInsertionAdapter prepares that statement and calls bind for each entity it inserts.
 */
package app.offline.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.offline.OfflineManifestEntity;

/**
 * Writes OfflineManifestEntity rows into offline_manifest; a row for the same owner, chapter and
 * kind replaces the stored one.
 */
public final class ManifestInsertAdapter extends EntityInsertionAdapter {
    public ManifestInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `offline_manifest` (`manifest_id`,`owner_user_id`,`business_type`,`business_id`,`chapter_id`,`asset_kind`,`title`,`payload_json`,`version`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        OfflineManifestEntity manifest = (OfflineManifestEntity) obj;
        // Indexes are 1-based and must follow the column order written in createQuery: manifest_id
        // at 1 through updated_at at 11. Moving a column in one place without the other stores
        // values under the wrong column.
        statement.bindString(1, manifest.getManifestId());
        statement.bindLong(2, manifest.getOwnerUserId());
        statement.bindLong(3, manifest.getBusinessType());
        statement.bindLong(4, manifest.getBusinessId());
        statement.bindLong(5, manifest.getChapterId());
        statement.bindString(6, manifest.getAssetKind());
        statement.bindString(7, manifest.getTitle());
        statement.bindString(8, manifest.getPayloadJson());
        statement.bindLong(9, manifest.getVersion());
        statement.bindLong(10, manifest.getCreatedAt());
        statement.bindLong(11, manifest.getUpdatedAt());
    }
}
