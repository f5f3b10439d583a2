package app.offline.db;

import M9.z_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineManifestEntity;

import dbutil.CursorColumns;
import dbutil.QueryRunner;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kind 0 writes a List of assets through the asset insert adapter. Any other kind runs a
 * RoomSQLiteQuery and maps at most one manifest row.
 */
public final class TaskQueryCallable implements Callable<Object> {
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
                __db.c();
                try {
                    // For kind 0 the argument must be a List. A wrong type fails here with
                    // ClassCastException, before anything is written.
                    this.dao.__insertAdapterOfOfflineAssetEntity.f((List) this.argument);
                    __db.o();
                    return z_2.a;
                } finally {
                    __db.j();
                }
            default:
                // Any other kind needs a RoomSQLiteQuery argument. Its i() is called after the
                // cursor closes.
                Cursor __cursor = QueryRunner.query(this.dao.__db, (RoomSQLiteQuery) this.argument);

                try {
                    // Indices are resolved by column name once, before any row is read.
                    int _cursorIndexOfManifestId = CursorColumns.columnIndex(__cursor, "manifest_id");
                    int _cursorIndexOfOwnerUserId = CursorColumns.columnIndex(__cursor, "owner_user_id");
                    int _cursorIndexOfBusinessType = CursorColumns.columnIndex(__cursor, "business_type");
                    int _cursorIndexOfBusinessId = CursorColumns.columnIndex(__cursor, "business_id");
                    int _cursorIndexOfChapterId = CursorColumns.columnIndex(__cursor, "chapter_id");
                    int _cursorIndexOfAssetKind = CursorColumns.columnIndex(__cursor, "asset_kind");
                    int _cursorIndexOfTitle = CursorColumns.columnIndex(__cursor, "title");
                    int _cursorIndexOfPayloadJson = CursorColumns.columnIndex(__cursor, "payload_json");
                    int _cursorIndexOfVersion = CursorColumns.columnIndex(__cursor, "version");
                    int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(__cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorColumns.columnIndex(__cursor, "updated_at");
                    OfflineManifestEntity _result = null;
                    // Only the first row is read. An empty result returns null, and further rows
                    // are ignored.
                    if (__cursor.moveToFirst()) {
                        // Arguments follow the column list above. Several are same-typed longs and
                        // Strings, so a reordered constructor would swap values silently.
                        _result = new OfflineManifestEntity(__cursor.getString(_cursorIndexOfManifestId), __cursor.getLong(_cursorIndexOfOwnerUserId), __cursor.getInt(_cursorIndexOfBusinessType), __cursor.getLong(_cursorIndexOfBusinessId), __cursor.getLong(_cursorIndexOfChapterId), __cursor.getString(_cursorIndexOfAssetKind), __cursor.getString(_cursorIndexOfTitle), __cursor.getString(_cursorIndexOfPayloadJson), __cursor.getInt(_cursorIndexOfVersion), __cursor.getLong(_cursorIndexOfCreatedAt), __cursor.getLong(_cursorIndexOfUpdatedAt));
                    }

                    OfflineManifestEntity offlineManifestEntity = _result;
                    return offlineManifestEntity;
                } finally {
                    // Runs even when mapping throws, so the cursor never stays open past this
                    // call.
                    __cursor.close();
                    ((RoomSQLiteQuery) this.argument).i();
                }

        }
    }
}
