package app.offline.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.offline.OfflineAssetEntity;

/**
 * Writes OfflineAssetEntity rows into offline_asset.
 */
public final class AssetInsertAdapter extends EntityInsertionAdapter {
    public AssetInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `offline_asset` (`asset_id`,`task_id`,`owner_user_id`,`business_type`,`business_id`,`chapter_id`,`asset_kind`,`source_url`,`local_path`,`mime_type`,`sort_index`,`file_size`,`checksum`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(F1.f_2 statement, Object obj) {
        OfflineAssetEntity offlineAssetEntity = (OfflineAssetEntity) obj;
        statement.m(1, offlineAssetEntity.assetId);
        statement.m(2, offlineAssetEntity.taskId);
        statement.A(3, offlineAssetEntity.ownerUserId);
        statement.A(4, offlineAssetEntity.businessType);
        statement.A(5, offlineAssetEntity.businessId);
        statement.A(6, offlineAssetEntity.chapterId);
        statement.m(7, offlineAssetEntity.assetKind);
        statement.m(8, offlineAssetEntity.sourceUrl);
        statement.m(9, offlineAssetEntity.localPath);
        statement.m(10, offlineAssetEntity.mimeType);
        statement.A(11, offlineAssetEntity.sortIndex);
        statement.A(12, offlineAssetEntity.fileSize);
        statement.m(13, offlineAssetEntity.checksum);
        statement.A(14, offlineAssetEntity.createdAt);
        statement.A(15, offlineAssetEntity.updatedAt);
    }
}
