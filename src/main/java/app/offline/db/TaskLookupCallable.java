package app.offline.db;

import M9.z_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.offline.OfflineTaskEntity;

import dbstatement.BoundStatement;
import dbutil.CursorColumns;
import dbutil.QueryRunner;

import java.util.concurrent.Callable;

/**
 * Kind 0 runs the shared statement in __preparedStmtOfDeleteAssetsByTask with a String key. Any
 * other kind runs a RoomSQLiteQuery and maps at most one task row.
 */
public final class TaskLookupCallable implements Callable<Object> {
    public final int kind;
    public final Object argument;
    public final OfflineDaoImpl dao;

    public TaskLookupCallable(OfflineDaoImpl dao, Object argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                final SharedSQLiteStatement __statement = this.dao.__preparedStmtOfDeleteAssetsByTask;
                final RoomDatabase __db = this.dao.__db;
                final BoundStatement _stmt = __statement.a();
                final BoundStatement statement = _stmt;
                final Object key = this.argument;
                // For kind 0 the argument must be a String. It is bound as parameter 1 before the
                // statement executes.
                statement.bindString(1, (String) key);

                z_2 result;
                // Nesting fixes the order: j() ends the transaction before d() receives the
                // statement. Both run even when execute() throws.
                try {
                    __db.c();
                    try {
                        statement.execute();
                        __db.o();
                        result = z_2.a;
                    } finally {
                        __db.j();
                    }

                } finally {
                    __statement.d(statement);
                }

                return result;
            default:
                // Any other kind needs a RoomSQLiteQuery argument. Its i() is called after the
                // cursor closes.
                Cursor __cursor = QueryRunner.query(this.dao.__db, (RoomSQLiteQuery) this.argument);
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
                    OfflineTaskEntity _result = null;
                    // Only the first row is mapped. No row means null is returned, not an
                    // exception.
                    if (__cursor.moveToFirst()) {
                        String _tmpTaskId = __cursor.getString(_cursorIndexOfTaskId);
                        long _tmpOwnerUserId = __cursor.getLong(_cursorIndexOfOwnerUserId);
                        int _tmpBusinessType = __cursor.getInt(_cursorIndexOfBusinessType);
                        long _tmpBusinessId = __cursor.getLong(_cursorIndexOfBusinessId);
                        long _tmpChapterId = __cursor.getLong(_cursorIndexOfChapterId);
                        String _tmpAssetKind = __cursor.getString(_cursorIndexOfAssetKind);
                        String _tmpTitle = __cursor.getString(_cursorIndexOfTitle);
                        String _tmpCoverUrl = __cursor.getString(_cursorIndexOfCoverUrl);
                        // status is read as a String, matching how TaskInsertAdapter binds it.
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
                        // completed_at may be SQL NULL. isNull is checked first so NULL stays a
                        // null Long instead of going through getLong.
                        Long _tmpCompletedAt = null;
                        if (!__cursor.isNull(_cursorIndexOfCompletedAt)) {
                            _tmpCompletedAt = __cursor.getLong(_cursorIndexOfCompletedAt);
                        }

                        // Nineteen arguments follow the column list above. Same-typed neighbours,
                        // such as the long ids, would swap silently if the order drifted.
                        _result = new OfflineTaskEntity(_tmpTaskId, _tmpOwnerUserId, _tmpBusinessType, _tmpBusinessId, _tmpChapterId, _tmpAssetKind, _tmpTitle, _tmpCoverUrl, _tmpStatus, _tmpProgress, _tmpTotalCount, _tmpFinishedCount, _tmpTotalBytes, _tmpDownloadedBytes, _tmpPriority, _tmpErrorMessage, _tmpCreatedAt, _tmpUpdatedAt, _tmpCompletedAt);
                    }

                    OfflineTaskEntity offlineTaskEntity = _result;
                    return offlineTaskEntity;
                } finally {
                    // Closing sits in finally, so a mapping error still releases the cursor.
                    __cursor.close();
                    ((RoomSQLiteQuery) this.argument).i();
                }

        }
    }
}
