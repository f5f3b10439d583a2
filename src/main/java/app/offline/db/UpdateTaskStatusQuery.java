/*
 * A Room SharedSQLiteStatement whose SQL is picked by kind at construction. kinds 0 to 3 each have
 * their own statement, and any other value gives the worktag delete. Callers acquire the compiled
 * statement, bind the placeholders in the order they appear in the SQL, execute and release.
 */
package app.offline.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTaskStatusQuery extends SharedSQLiteStatement {
    public final int kind;

    public UpdateTaskStatusQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Several statements share this class; kind selects the SQL.
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Seven placeholders, bound in the order status, progress, finished_count,
                // downloaded_bytes, error_message, updated_at, task_id. completed_at is always
                // cleared to NULL.
                return "UPDATE offline_task SET status = ?, progress = ?, finished_count = ?, downloaded_bytes = ?, error_message = ?, updated_at = ?, completed_at = NULL WHERE task_id = ?";
            case 1:
                return "DELETE FROM offline_task WHERE task_id = ?";
            case 2:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 3:
                // SQLite evaluates the CASE against the row's old state, so a row with state 1
                // gets stop_reason 1 and any other state gets -256, and only then does state
                // become 5.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            default:
                // Any kind outside 0 to 3 lands here.
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
