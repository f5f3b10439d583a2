package app.offline.db;

import work.PreferenceEntity;
import work.WorkNameEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.offline.OfflineTaskEntity;

import dbstatement.BoundStatement;

public final class TaskInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public TaskInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    // Several insert adapters share this class; kind selects the SQL and the binding.
    @Override
    public final String c() {
        switch (kind) {
            case 0:
                // OR REPLACE: a new row that conflicts on a unique key replaces the existing one
                // rather than failing.
                return "INSERT OR REPLACE INTO `offline_task` (`task_id`,`owner_user_id`,`business_type`,`business_id`,`chapter_id`,`asset_kind`,`title`,`cover_url`,`status`,`progress`,`total_count`,`finished_count`,`total_bytes`,`downloaded_bytes`,`priority`,`error_message`,`created_at`,`updated_at`,`completed_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                // OR IGNORE: a conflicting WorkName row is skipped and the existing row is kept.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void e(BoundStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                OfflineTaskEntity task = (OfflineTaskEntity) entity;
                statement.bindString(1, task.taskId);
                statement.bindLong(2, task.ownerUserId);
                statement.bindLong(3, task.businessType);
                statement.bindLong(4, task.businessId);
                statement.bindLong(5, task.chapterId);
                statement.bindString(6, task.assetKind);
                statement.bindString(7, task.title);
                statement.bindString(8, task.coverUrl);
                statement.bindString(9, task.status);
                statement.bindLong(10, task.progress);
                statement.bindLong(11, task.totalCount);
                statement.bindLong(12, task.finishedCount);
                statement.bindLong(13, task.totalBytes);
                statement.bindLong(14, task.downloadedBytes);
                statement.bindLong(15, task.priority);
                statement.bindString(16, task.errorMessage);
                statement.bindLong(17, task.createdAt);
                statement.bindLong(18, task.updatedAt);
                Long completedAt = task.completedAt;
                // completed_at is the only nullable value here. It binds SQL NULL instead of
                // unboxing null into bindLong, which would throw NullPointerException.
                if (completedAt == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, completedAt);
                }
                break;
            case 1:
                PreferenceEntity preference = (PreferenceEntity) entity;
                statement.bindString(1, preference.key);
                statement.bindLong(2, preference.longValue);
                break;
            default:
                WorkNameEntity workName = (WorkNameEntity) entity;
                statement.bindString(1, workName.name);
                statement.bindString(2, workName.workSpecId);
                break;
        }
    }
}
