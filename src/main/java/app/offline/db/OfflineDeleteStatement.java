/*
 * Holds one reusable SQL statement per instance, chosen by the variant fixed at construction.
 * Variant 0 deletes the offline_asset rows for one owner, business and chapter, across every asset
 * kind. Variant 1 empties play_list, and 2 and up act on SystemIdInfo and workspec rows.
 */
package app.offline.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OfflineDeleteStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares.
    public final int variant;

    public OfflineDeleteStatement(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM offline_asset WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ?";
            case 1:
                return "DELETE FROM play_list";
            case 2:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 3:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            default:
                return "DELETE FROM workspec WHERE id=?";
        }
    }
}
