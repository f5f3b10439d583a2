/*
 * Writes one OfflineAssetEntity as a row of offline_asset through Room's insertion machinery.
 * createQuery supplies the statement text that Room compiles and reuses. bind then copies the
 * entity's fifteen fields into that statement's placeholders for each entity inserted.
 * OfflineDaoImpl holds one instance of this adapter for asset rows.
 */
package app.offline.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.offline.OfflineAssetEntity;

public final class AssetInsertAdapter extends EntityInsertionAdapter {
    public AssetInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing unique key be replaced instead of
        // failing, so saving the same asset again overwrites it. The fifteen columns listed here
        // must stay in the same order as the indices used in bind.
        return "INSERT OR REPLACE INTO `offline_asset` (`asset_id`,`task_id`,`owner_user_id`,`business_type`,`business_id`,`chapter_id`,`asset_kind`,`source_url`,`local_path`,`mime_type`,`sort_index`,`file_size`,`checksum`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        OfflineAssetEntity offlineAssetEntity = (OfflineAssetEntity) obj;
        // Placeholder indices are 1-based: index 1 is asset_id, the first column listed in
        // createQuery, and index 15 is updated_at, the last.
        statement.bindString(1, offlineAssetEntity.getAssetId());
        statement.bindString(2, offlineAssetEntity.getTaskId());
        statement.bindLong(3, offlineAssetEntity.getOwnerUserId());
        statement.bindLong(4, offlineAssetEntity.getBusinessType());
        statement.bindLong(5, offlineAssetEntity.getBusinessId());
        statement.bindLong(6, offlineAssetEntity.getChapterId());
        statement.bindString(7, offlineAssetEntity.getAssetKind());
        statement.bindString(8, offlineAssetEntity.getSourceUrl());
        statement.bindString(9, offlineAssetEntity.getLocalPath());
        statement.bindString(10, offlineAssetEntity.getMimeType());
        statement.bindLong(11, offlineAssetEntity.getSortIndex());
        statement.bindLong(12, offlineAssetEntity.getFileSize());
        statement.bindString(13, offlineAssetEntity.getChecksum());
        statement.bindLong(14, offlineAssetEntity.getCreatedAt());
        statement.bindLong(15, offlineAssetEntity.getUpdatedAt());
    }
}
