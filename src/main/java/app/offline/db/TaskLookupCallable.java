/*
 * Runs one of two database jobs for the DAO, picked by kind at construction. The statement path
 * borrows a compiled statement from the DAO, binds its one parameter, runs it in a transaction and
 * hands the statement back. The query path reads at most one offline_task row into an
 * OfflineTaskEntity, returning null when nothing matches. Both paths free what they borrowed in
 * finally blocks, so failures do not leak the shared statement, a cursor or the pooled query.
 */
package app.offline.db;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.offline.OfflineTaskEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Kind 0 runs the shared statement in __preparedStmtOfDeleteTask with a String key. Any
 * other kind runs a RoomSQLiteQuery and maps at most one task row.
 */
public final class TaskLookupCallable implements Callable<Object> {
    /**
     * Fixed at construction; 0 picks the statement path and any other value the query path.
     */
    public final int kind;
    /**
     * A String key for kind 0, a RoomSQLiteQuery otherwise; any other type throws
     * ClassCastException at the cast.
     */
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
                final SharedSQLiteStatement __statement = this.dao.__preparedStmtOfDeleteTask;
                final RoomDatabase __db = this.dao.__db;
                // The shared statement lends out one compiled statement at a time; it must be
                // handed back through release, which the outer finally guarantees.
                final SupportSQLiteStatement _stmt = __statement.acquire();
                final SupportSQLiteStatement statement = _stmt;
                final Object key = this.argument;
                // Bound before the transaction opens. Index 1 is the statement's only placeholder.
                statement.bindString(1, (String) key);

                Unit result;
                try {
                    // beginTransaction sits inside the outer try so the statement is still
                    // released if opening the transaction throws.
                    __db.beginTransaction();
                    try {
                        statement.execute();
                        // Reached only if execute returns; an exception skips this and
                        // endTransaction rolls back.
                        __db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }

                } finally {
                    // Runs after endTransaction, so the statement goes back only once the
                    // transaction is closed.
                    __statement.release(statement);
                }

                // result is set only on the success path; on failure the exception propagates and
                // this line is never reached.
                return result;
            default:
                // The false argument keeps DBUtil from copying the cursor first; null means no
                // cancellation signal.
                Cursor __cursor = DBUtil.query(this.dao.__db, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the query does not select
                    // that column.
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
                    // Stays null when the cursor has no rows, so callers get null rather than an
                    // exception for a missing task.
                    OfflineTaskEntity _result = null;
                    // Only the first row is mapped; any further rows are ignored without a check.
                    if (__cursor.moveToFirst()) {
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
                        // completed_at is the only column read with a NULL check; a NULL value
                        // leaves it as a null Long.
                        Long _tmpCompletedAt = null;
                        if (!__cursor.isNull(_cursorIndexOfCompletedAt)) {
                            _tmpCompletedAt = __cursor.getLong(_cursorIndexOfCompletedAt);
                        }

                        // Arguments follow the entity constructor's order, not the column lookup
                        // order.
                        _result = new OfflineTaskEntity(_tmpTaskId, _tmpOwnerUserId, _tmpBusinessType, _tmpBusinessId, _tmpChapterId, _tmpAssetKind, _tmpTitle, _tmpCoverUrl, _tmpStatus, _tmpProgress, _tmpTotalCount, _tmpFinishedCount, _tmpTotalBytes, _tmpDownloadedBytes, _tmpPriority, _tmpErrorMessage, _tmpCreatedAt, _tmpUpdatedAt, _tmpCompletedAt);
                    }

                    OfflineTaskEntity offlineTaskEntity = _result;
                    return offlineTaskEntity;
                } finally {
                    // Also runs when mapping throws, closing the cursor and returning the query to
                    // Room's pool.
                    __cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }

        }
    }
}
