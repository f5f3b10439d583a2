/*
 * Stores the play queue in the play_list table through Room. addItem, setItems and clear each run
 * their write inside their own transaction, which rolls back if the write throws. all reads the
 * rows back in rowid order, so the order of insertion is the order of the queue.
 */
package app.offline.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.offline.SongEntity;

import java.util.ArrayList;

/**
 * Room DAO for the play queue. Each call runs on the calling thread, so callers stay off the main
 * thread.
 */
public final class PlayQueueImpl implements PlayQueue {
    public final RoomDatabase __db;
    public final PlayListInsertAdapter __insertionAdapterOfSongEntity;
    /**
     * A reusable prepared statement behind clear; deleteAll borrows it and gives it back.
     */
    public final OfflineDeleteStatement __preparedStmtOfClear;

    public PlayQueueImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSongEntity = new PlayListInsertAdapter(roomDatabase, 0);
        this.__preparedStmtOfClear = new OfflineDeleteStatement(roomDatabase, 1);
    }

    @Override // app.offline.db.PlayQueue
    public final void addItem(SongEntity entity) {
        // When insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSongEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override // app.offline.db.PlayQueue
    public final void clear() {
        __db.beginTransaction();
        try {
            deleteAll();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Stores the songs in one transaction, keeping the order of the list; a stored song is replaced. */
    @Override // app.offline.db.PlayQueue
    public final void setItems(ArrayList<SongEntity> arrayList) {
        __db.beginTransaction();
        try {
            // All songs of the list go into one transaction: either the whole list is stored or
            // none of it is, and rowids rise in list order.
            __insertionAdapterOfSongEntity.insert(arrayList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private void deleteAll() {
        // acquire hands out the shared prepared statement and release gives it back; release sits
        // in finally so the statement is returned even when the delete throws.
        SupportSQLiteStatement statement = __preparedStmtOfClear.acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            __preparedStmtOfClear.release(statement);
        }
    }

    /** The queue in the order it was stored. */
    @Override // app.offline.db.PlayQueue
    public final ArrayList<SongEntity> all() {
        // The query takes no bind arguments (count 0); the pooled query object is released in the
        // finally below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM play_list ORDER BY rowid", 0);
        // false asks for the cursor as it is, without copying it first; null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Each index is looked up once by column name; a missing column throws here rather
            // than reading the wrong field.
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int songId = CursorUtil.getColumnIndexOrThrow(cursor, "song_id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int artist = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int artistId = CursorUtil.getColumnIndexOrThrow(cursor, "artist_id");
            int album = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int albumId = CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
            int albumCover = CursorUtil.getColumnIndexOrThrow(cursor, "album_cover");
            int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int uri = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
            int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int fileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            // Sized to the row count up front; an empty table yields an empty list.
            ArrayList<SongEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments must follow the parameter order of SongEntity's constructor, and each
                // getter must match its column's type.
                result.add(new SongEntity(cursor.getInt(type), cursor.getLong(songId), cursor.getString(title), cursor.getString(artist), cursor.getLong(artistId), cursor.getString(album), cursor.getLong(albumId), cursor.getString(albumCover), cursor.getLong(duration), cursor.getString(uri), cursor.getString(path), cursor.getString(fileName), cursor.getLong(fileSize)));
            }
            return result;
        } finally {
            // Both run even when reading a row throws; the cursor is closed before the query goes
            // back to the pool.
            cursor.close();
            query.release();
        }
    }
}
