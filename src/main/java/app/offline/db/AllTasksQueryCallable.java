/*
 * Runs one prepared Room query against the DAO's database and turns every returned row into an
 * OfflineTaskEntity, handing back the whole set as a List. Column positions are resolved by name
 * once, before any row is read, so the query may select the nineteen offline_task columns in any
 * order but must include all of them. The cursor and the query object are both freed in a finally
 * block, so one instance is meant for a single call: after release the RoomSQLiteQuery goes back
 * to Room's pool and must not be run again.
 */
package app.offline.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineTaskEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AllTasksQueryCallable implements Callable<Object> {
    /**
     * Owned by this callable from construction on; call() releases it when it finishes, whether it
     * returns or throws.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its __db field is used here, as the database the query runs on.
     */
    public final OfflineDaoImpl dao;

    public AllTasksQueryCallable(OfflineDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory first, and null means
        // the read cannot be cancelled through a signal.
        Cursor __cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        try {
            // Each lookup throws IllegalArgumentException if the result set lacks that column, so
            // a query missing a column fails here before any entity is built.
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(__cursor, "task_id");
            int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(__cursor, "owner_user_id");
            int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(__cursor, "business_type");
            int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(__cursor, "business_id");
            int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(__cursor, "chapter_id");
            int _cursorIndexOfAssetKind = CursorUtil.getColumnIndexOrThrow(__cursor, "asset_kind");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
            int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "cover_url");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(__cursor, "status");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(__cursor, "progress");
            int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(__cursor, "total_count");
            int _cursorIndexOfFinishedCount = CursorUtil.getColumnIndexOrThrow(__cursor, "finished_count");
            int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(__cursor, "total_bytes");
            int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(__cursor, "downloaded_bytes");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(__cursor, "priority");
            int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(__cursor, "error_message");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(__cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(__cursor, "updated_at");
            int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(__cursor, "completed_at");
            // Sized from the cursor's row count. A query matching nothing returns an empty list,
            // never null.
            List<OfflineTaskEntity> _result = new ArrayList<>(__cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends once the rows run out.
            while (__cursor.moveToNext()) {
                String _tmpTaskId = __cursor.getString(_cursorIndexOfTaskId);
                // Primitive columns are read with no null check; only completed_at is treated as
                // possibly NULL.
                long _tmpOwnerUserId = __cursor.getLong(_cursorIndexOfOwnerUserId);
                int _tmpBusinessType = __cursor.getInt(_cursorIndexOfBusinessType);
                long _tmpBusinessId = __cursor.getLong(_cursorIndexOfBusinessId);
                long _tmpChapterId = __cursor.getLong(_cursorIndexOfChapterId);
                String _tmpAssetKind = __cursor.getString(_cursorIndexOfAssetKind);
                String _tmpTitle = __cursor.getString(_cursorIndexOfTitle);
                String _tmpCoverUrl = __cursor.getString(_cursorIndexOfCoverUrl);
                String _tmpStatus = __cursor.getString(_cursorIndexOfStatus);
                int _tmpProgress = __cursor.getInt(_cursorIndexOfProgress);
                int _tmpTotalCount = __cursor.getInt(_cursorIndexOfTotalCount);
                int _tmpFinishedCount = __cursor.getInt(_cursorIndexOfFinishedCount);
                long _tmpTotalBytes = __cursor.getLong(_cursorIndexOfTotalBytes);
                long _tmpDownloadedBytes = __cursor.getLong(_cursorIndexOfDownloadedBytes);
                int _tmpPriority = __cursor.getInt(_cursorIndexOfPriority);
                String _tmpErrorMessage = __cursor.getString(_cursorIndexOfErrorMessage);
                long _tmpCreatedAt = __cursor.getLong(_cursorIndexOfCreatedAt);
                long _tmpUpdatedAt = __cursor.getLong(_cursorIndexOfUpdatedAt);
                // Boxed Long so SQL NULL can survive as null. A row with completed_at NULL yields
                // an entity whose completed time is null, while a stored 42 yields Long 42.
                Long _tmpCompletedAt = null;
                if (!__cursor.isNull(_cursorIndexOfCompletedAt)) {
                    _tmpCompletedAt = __cursor.getLong(_cursorIndexOfCompletedAt);
                }

                // Arguments follow the entity constructor's parameter order, not the column lookup
                // order above; swapping two same-typed values here would compile and silently mix
                // fields.
                _result.add(new OfflineTaskEntity(_tmpTaskId, _tmpOwnerUserId, _tmpBusinessType, _tmpBusinessId, _tmpChapterId, _tmpAssetKind, _tmpTitle, _tmpCoverUrl, _tmpStatus, _tmpProgress, _tmpTotalCount, _tmpFinishedCount, _tmpTotalBytes, _tmpDownloadedBytes, _tmpPriority, _tmpErrorMessage, _tmpCreatedAt, _tmpUpdatedAt, _tmpCompletedAt));
            }

            List<OfflineTaskEntity> list = _result;
            return list;
        } finally {
            // Closing and releasing sit in finally so a thrown column lookup or read error still
            // frees the cursor and returns the query to the pool.
            __cursor.close();
            this.query.release();
        }
    }
}
