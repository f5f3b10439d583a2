/*
 * Two fixed SQL statements on the offline tables that Room compiles once and reuses; variant picks
 * which.
 */
package app.offline.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Variant 0 renames a task, variant 1 deletes the assets of one chapter and kind.
 */
public final class AssetStatement extends SharedSQLiteStatement {
    public final int variant;

    public AssetStatement(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Arguments bind in order: title, updated_at, task_id.
                return "UPDATE offline_task SET title = ?, updated_at = ? WHERE task_id = ?";
            default:
                // Any variant other than 0 lands here; it binds five arguments in the order
                // written.
                return "DELETE FROM offline_asset WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ? AND asset_kind = ?";
        }
    }
}
