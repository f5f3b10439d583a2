/*
 * Holds one reusable SQL statement per instance, chosen by the variant fixed at construction.
 * Variant 0 deletes offline_manifest rows matching all five key columns: owner, business type,
 * business id, chapter and asset kind, with placeholders in that order. Variants 1 to 3 clear or
 * update SystemIdInfo, WorkProgress and workspec, and any other value increments
 * run_attempt_count.
 */
package app.offline.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkCleanupStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares.
    public final int variant;

    public WorkCleanupStatement(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM offline_manifest WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ? AND asset_kind = ?";
            case 1:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 2:
                return "DELETE FROM WorkProgress";
            case 3:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            default:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        }
    }
}
