/*
 * Runs one of two database jobs for the DAO, chosen by kind at construction. Kind 0 inserts a
 * whole List of entities through the DAO's asset insertion adapter in a single transaction and
 * returns Unit. Every other kind runs the RoomSQLiteQuery held in argument and maps at most one
 * row into an OfflineManifestEntity, or returns null when nothing matches.
 */
package app.offline.db;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineManifestEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskQueryCallable implements Callable<Object> {
    /**
     * Fixed at construction; 0 selects the batch insert, any other value the manifest query.
     */
    public final int kind;
    public final Object argument;
    public final OfflineDaoImpl dao;

    public TaskQueryCallable(OfflineDaoImpl dao, Object argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase __db = this.dao.__db;
                __db.beginTransaction();
                try {
                    // All list items go in under one transaction, so a failure on any one rolls
                    // back those inserted before it. An empty list still commits, but changes
                    // nothing.
                    this.dao.__insertionAdapterOfOfflineAssetEntity.insert((List) this.argument);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            default:
                // The false argument keeps DBUtil from copying the cursor first; null means no
                // cancellation signal.
                Cursor __cursor = DBUtil.query(this.dao.__db, (RoomSQLiteQuery) this.argument, false, null);

                try {
                    // A column missing from the query throws IllegalArgumentException here, before
                    // the first row is read.
                    int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(__cursor, "manifest_id");
                    int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(__cursor, "owner_user_id");
                    int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(__cursor, "business_type");
                    int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(__cursor, "business_id");
                    int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(__cursor, "chapter_id");
                    int _cursorIndexOfAssetKind = CursorUtil.getColumnIndexOrThrow(__cursor, "asset_kind");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                    int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(__cursor, "payload_json");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(__cursor, "version");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(__cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(__cursor, "updated_at");
                    // Left null for an empty result, which becomes the return value.
                    OfflineManifestEntity _result = null;
                    // Only the first row is read; extra rows are ignored.
                    if (__cursor.moveToFirst()) {
                        // Values are read inline in the constructor's parameter order, and every
                        // column is read without a NULL check.
                        _result = new OfflineManifestEntity(__cursor.getString(_cursorIndexOfManifestId), __cursor.getLong(_cursorIndexOfOwnerUserId), __cursor.getInt(_cursorIndexOfBusinessType), __cursor.getLong(_cursorIndexOfBusinessId), __cursor.getLong(_cursorIndexOfChapterId), __cursor.getString(_cursorIndexOfAssetKind), __cursor.getString(_cursorIndexOfTitle), __cursor.getString(_cursorIndexOfPayloadJson), __cursor.getInt(_cursorIndexOfVersion), __cursor.getLong(_cursorIndexOfCreatedAt), __cursor.getLong(_cursorIndexOfUpdatedAt));
                    }

                    OfflineManifestEntity offlineManifestEntity = _result;
                    return offlineManifestEntity;
                } finally {
                    // Runs on success and on failure, closing the cursor and handing the query
                    // back to Room's pool.
                    __cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }

        }
    }
}
