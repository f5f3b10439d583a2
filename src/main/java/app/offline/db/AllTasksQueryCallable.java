package app.offline.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineTaskEntity;

import dbutil.CursorColumns;
import dbutil.QueryRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to an OfflineTaskEntity. Unlike the write callables, it opens
 * no transaction.
 */
public final class AllTasksQueryCallable implements Callable<Object> {
    public final RoomSQLiteQuery query;
    public final OfflineDaoImpl dao;

    public AllTasksQueryCallable(OfflineDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // Column indices below are resolved by name once, before any row is read.
        Cursor __cursor = QueryRunner.query(this.dao.__db, this.query);

        try {
            int _cursorIndexOfTaskId = CursorColumns.columnIndex(__cursor, "task_id");
            int _cursorIndexOfOwnerUserId = CursorColumns.columnIndex(__cursor, "owner_user_id");
            int _cursorIndexOfBusinessType = CursorColumns.columnIndex(__cursor, "business_type");
            int _cursorIndexOfBusinessId = CursorColumns.columnIndex(__cursor, "business_id");
            int _cursorIndexOfChapterId = CursorColumns.columnIndex(__cursor, "chapter_id");
            int _cursorIndexOfAssetKind = CursorColumns.columnIndex(__cursor, "asset_kind");
            int _cursorIndexOfTitle = CursorColumns.columnIndex(__cursor, "title");
            int _cursorIndexOfCoverUrl = CursorColumns.columnIndex(__cursor, "cover_url");
            int _cursorIndexOfStatus = CursorColumns.columnIndex(__cursor, "status");
            int _cursorIndexOfProgress = CursorColumns.columnIndex(__cursor, "progress");
            int _cursorIndexOfTotalCount = CursorColumns.columnIndex(__cursor, "total_count");
            int _cursorIndexOfFinishedCount = CursorColumns.columnIndex(__cursor, "finished_count");
            int _cursorIndexOfTotalBytes = CursorColumns.columnIndex(__cursor, "total_bytes");
            int _cursorIndexOfDownloadedBytes = CursorColumns.columnIndex(__cursor, "downloaded_bytes");
            int _cursorIndexOfPriority = CursorColumns.columnIndex(__cursor, "priority");
            int _cursorIndexOfErrorMessage = CursorColumns.columnIndex(__cursor, "error_message");
            int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(__cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorColumns.columnIndex(__cursor, "updated_at");
            int _cursorIndexOfCompletedAt = CursorColumns.columnIndex(__cursor, "completed_at");
            // Capacity comes from the row count. An empty result gives an empty list, never null.
            List<OfflineTaskEntity> _result = new ArrayList<>(__cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // included.
            while (__cursor.moveToNext()) {
                String _tmpTaskId = __cursor.getString(_cursorIndexOfTaskId);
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
                // completed_at may be SQL NULL. isNull is checked first so NULL stays a null Long
                // instead of going through getLong.
                Long _tmpCompletedAt = null;
                if (!__cursor.isNull(_cursorIndexOfCompletedAt)) {
                    _tmpCompletedAt = __cursor.getLong(_cursorIndexOfCompletedAt);
                }

                // Nineteen arguments follow the column list above. A reordered constructor would
                // swap same-typed values such as the long ids or the text fields without a compile
                // error.
                _result.add(new OfflineTaskEntity(_tmpTaskId, _tmpOwnerUserId, _tmpBusinessType, _tmpBusinessId, _tmpChapterId, _tmpAssetKind, _tmpTitle, _tmpCoverUrl, _tmpStatus, _tmpProgress, _tmpTotalCount, _tmpFinishedCount, _tmpTotalBytes, _tmpDownloadedBytes, _tmpPriority, _tmpErrorMessage, _tmpCreatedAt, _tmpUpdatedAt, _tmpCompletedAt));
            }

            List<OfflineTaskEntity> list = _result;
            return list;
        } finally {
            // Both calls sit in finally, so a mapping error still closes the cursor and still
            // calls the query's i().
            __cursor.close();
            this.query.i();
        }
    }
}
