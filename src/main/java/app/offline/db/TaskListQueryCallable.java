/*
 * Runs one of two unrelated database jobs for the DAO, chosen by kind at construction. Kind 0
 * inserts the OfflineManifestEntity held in argument through the DAO's manifest insertion adapter
 * inside a transaction and returns Unit. Every other kind treats argument as a RoomSQLiteQuery,
 * maps each row to an OfflineAssetEntity and returns the list. The type argument must have depends
 * on kind; a mismatch throws ClassCastException at the cast. The query path releases argument when
 * it ends, so a query instance should run only once.
 */
package app.offline.db;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineAssetEntity;
import app.offline.OfflineManifestEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskListQueryCallable implements Callable<Object> {
    /**
     * Fixed at construction; 0 selects the insert, any other value the query.
     */
    public final int kind;
    /**
     * Either the manifest to insert or the query to run, depending on kind.
     */
    public final Object argument;
    public final OfflineDaoImpl dao;

    public TaskListQueryCallable(OfflineDaoImpl dao, Object argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                final RoomDatabase __db = this.dao.__db;
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the insert back.
                __db.beginTransaction();
                try {
                    this.dao.__insertionAdapterOfOfflineManifestEntity.insert((OfflineManifestEntity) this.argument);
                    __db.setTransactionSuccessful();
                    // The return value is computed inside try, but finally still runs
                    // endTransaction, which commits, before the caller receives Unit.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            default:
                // The false argument keeps DBUtil from copying the cursor first; null means no
                // cancellation signal.
                Cursor __cursor = DBUtil.query(this.dao.__db, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Resolved by name once; a missing column throws IllegalArgumentException
                    // before any asset row is read.
                    int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(__cursor, "asset_id");
                    int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(__cursor, "task_id");
                    int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(__cursor, "owner_user_id");
                    int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(__cursor, "business_type");
                    int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(__cursor, "business_id");
                    int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(__cursor, "chapter_id");
                    int _cursorIndexOfAssetKind = CursorUtil.getColumnIndexOrThrow(__cursor, "asset_kind");
                    int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "source_url");
                    int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(__cursor, "local_path");
                    int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(__cursor, "mime_type");
                    int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(__cursor, "sort_index");
                    int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(__cursor, "file_size");
                    int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(__cursor, "checksum");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(__cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(__cursor, "updated_at");
                    // Sized from the row count; no matching rows gives an empty list rather than
                    // null.
                    List<OfflineAssetEntity> _result = new ArrayList<>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        String _tmpAssetId = __cursor.getString(_cursorIndexOfAssetId);
                        String _tmpTaskId = __cursor.getString(_cursorIndexOfTaskId);
                        long _tmpOwnerUserId = __cursor.getLong(_cursorIndexOfOwnerUserId);
                        int _tmpBusinessType = __cursor.getInt(_cursorIndexOfBusinessType);
                        long _tmpBusinessId = __cursor.getLong(_cursorIndexOfBusinessId);
                        long _tmpChapterId = __cursor.getLong(_cursorIndexOfChapterId);
                        String _tmpAssetKind = __cursor.getString(_cursorIndexOfAssetKind);
                        String _tmpSourceUrl = __cursor.getString(_cursorIndexOfSourceUrl);
                        String _tmpLocalPath = __cursor.getString(_cursorIndexOfLocalPath);
                        String _tmpMimeType = __cursor.getString(_cursorIndexOfMimeType);
                        // Numeric columns are read with no null check, and no asset column is
                        // treated as nullable here, unlike completed_at in the task mappers.
                        int _tmpSortIndex = __cursor.getInt(_cursorIndexOfSortIndex);
                        long _tmpFileSize = __cursor.getLong(_cursorIndexOfFileSize);
                        String _tmpChecksum = __cursor.getString(_cursorIndexOfChecksum);
                        long _tmpCreatedAt = __cursor.getLong(_cursorIndexOfCreatedAt);
                        long _tmpUpdatedAt = __cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Arguments follow the OfflineAssetEntity constructor's order; two
                        // adjacent same-typed values swapped here would compile and still be
                        // wrong.
                        _result.add(new OfflineAssetEntity(_tmpAssetId, _tmpTaskId, _tmpOwnerUserId, _tmpBusinessType, _tmpBusinessId, _tmpChapterId, _tmpAssetKind, _tmpSourceUrl, _tmpLocalPath, _tmpMimeType, _tmpSortIndex, _tmpFileSize, _tmpChecksum, _tmpCreatedAt, _tmpUpdatedAt));
                    }
                    List<OfflineAssetEntity> list = _result;
                    return list;
                } finally {
                    // Runs even when a column lookup throws, so the cursor closes and the query
                    // returns to Room's pool.
                    __cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
        }
    }
}
