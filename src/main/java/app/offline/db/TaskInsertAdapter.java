/*
 * One Room EntityInsertionAdapter class serving three tables, with kind picking both the INSERT
 * text and how an entity is written into its placeholders. Room asks createQuery for the SQL to
 * compile and then calls bind once per entity inserted, so for every kind the two switches must
 * agree on column order and placeholder count. Kind 0 writes offline_task rows and kind 1
 * Preference rows, both replacing on conflict; every other kind writes WorkName rows and ignores
 * conflicts.
 */
package app.offline.db;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkName;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.offline.OfflineTaskEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskInsertAdapter extends EntityInsertionAdapter {
    /**
     * Set once in the constructor; 0 and 1 are matched explicitly and any other value falls to the
     * WorkName branch in both methods.
     */
    public final int kind;

    public TaskInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Several insert adapters share this class; kind selects the SQL and the binding.
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Nineteen placeholders, filled by indices 1 through 19 in bind. OR REPLACE means
                // a new row that collides on a unique constraint removes the old row and takes its
                // place.
                return "INSERT OR REPLACE INTO `offline_task` (`task_id`,`owner_user_id`,`business_type`,`business_id`,`chapter_id`,`asset_kind`,`title`,`cover_url`,`status`,`progress`,`total_count`,`finished_count`,`total_bytes`,`downloaded_bytes`,`priority`,`error_message`,`created_at`,`updated_at`,`completed_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                // OR IGNORE keeps the existing row when a new one collides on a unique constraint
                // and drops the new one without an error.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // The entity must really be an OfflineTaskEntity or this cast throws
                // ClassCastException; the same holds for the other branches' casts.
                OfflineTaskEntity task = (OfflineTaskEntity) entity;
                // Indices are 1-based and follow the column list in the kind 0 SQL; reordering
                // either side shifts every value into the wrong column.
                statement.bindString(1, task.getTaskId());
                statement.bindLong(2, task.getOwnerUserId());
                statement.bindLong(3, task.getBusinessType());
                statement.bindLong(4, task.getBusinessId());
                statement.bindLong(5, task.getChapterId());
                statement.bindString(6, task.getAssetKind());
                statement.bindString(7, task.getTitle());
                statement.bindString(8, task.getCoverUrl());
                statement.bindString(9, task.getStatus());
                statement.bindLong(10, task.getProgress());
                statement.bindLong(11, task.getTotalCount());
                statement.bindLong(12, task.getFinishedCount());
                statement.bindLong(13, task.getTotalBytes());
                statement.bindLong(14, task.getDownloadedBytes());
                statement.bindLong(15, task.getPriority());
                statement.bindString(16, task.getErrorMessage());
                statement.bindLong(17, task.getCreatedAt());
                statement.bindLong(18, task.getUpdatedAt());
                // completed_at is the only field this branch checks for null; a null value becomes
                // SQL NULL through bindNull instead of a number.
                Long completedAt = task.getCompletedAt();
                if (completedAt == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, completedAt);
                }
                break;
            case 1:
                Preference preference = (Preference) entity;
                statement.bindString(1, preference.getKey());
                // The preference's value goes into long_value, the second placeholder of the kind
                // 1 SQL.
                statement.bindLong(2, preference.getValue());
                break;
            default:
                // Reached for any kind other than 0 and 1, matching the WorkName SQL that
                // createQuery picks for those kinds.
                WorkName workName = (WorkName) entity;
                statement.bindString(1, workName.getName());
                statement.bindString(2, workName.getWorkSpecId());
                break;
        }
    }
}
