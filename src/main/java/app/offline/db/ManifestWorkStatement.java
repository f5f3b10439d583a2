/*
 * Holds one reusable SQL statement per instance, chosen by the variant fixed at construction.
 * Variant 0 deletes the offline_manifest rows for one owner, business type, business id and
 * chapter, across every asset kind. Variants 1 to 3 act on WorkProgress and workspec rows, and any
 * other value updates last_enqueue_time.
 */
package app.offline.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ManifestWorkStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares.
    public final int variant;

    public ManifestWorkStatement(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM offline_manifest WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ?";
            case 1:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 2:
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            default:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
        }
    }
}
