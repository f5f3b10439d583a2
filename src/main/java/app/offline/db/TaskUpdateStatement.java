/*
 * Holds one reusable SQL statement per instance, chosen by the variant fixed at construction.
 * Variant 0 sets an offline task's priority and updated_at by task_id, with placeholders in the
 * order priority, updated_at, task_id. Variants 1 and up update workspec rows.
 */
package app.offline.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TaskUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance prepares.
    public final int variant;

    public TaskUpdateStatement(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE offline_task SET priority = ?, updated_at = ? WHERE task_id = ?";
            case 1:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 2:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            default:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
        }
    }
}
