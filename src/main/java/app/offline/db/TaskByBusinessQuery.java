/*
 * Reads the rows of a prepared offline_task query and turns each into an OfflineTaskEntity,
 * returning them as a list in cursor order. OfflineDaoImpl.getTasksByBusiness builds and binds the
 * query and hands it over. call runs it on the DAO's database and then releases it back to Room's
 * pool, so an instance serves a single call. The list keeps the query's order, highest priority
 * first and then latest update.
 */
package app.offline.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineTaskEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskByBusinessQuery implements Callable {
    public final OfflineDaoImpl dao;
    /**
     * The query is bound before construction; call must release it exactly once, which the finally
     * block does.
     */
    public final RoomSQLiteQuery statement;

    public TaskByBusinessQuery(OfflineDaoImpl offlineDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = offlineDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Long value;
        Cursor cursorQuery = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter; a missing column throws before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "task_id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "owner_user_id");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "business_type");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "business_id");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapter_id");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "asset_kind");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "cover_url");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "progress");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_count");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "finished_count");
            int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_bytes");
            int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "downloaded_bytes");
            int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "priority");
            int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "error_message");
            int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
            int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "updated_at");
            int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "completed_at");
            // Presized from the row count so filling never regrows it; a query matching nothing
            // gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and returns false after the last.
            while (cursorQuery.moveToNext()) {
                String string = cursorQuery.getString(columnIndexOrThrow);
                long j = cursorQuery.getLong(columnIndexOrThrow2);
                int i = cursorQuery.getInt(columnIndexOrThrow3);
                long j2 = cursorQuery.getLong(columnIndexOrThrow4);
                long j3 = cursorQuery.getLong(columnIndexOrThrow5);
                String string2 = cursorQuery.getString(columnIndexOrThrow6);
                String string3 = cursorQuery.getString(columnIndexOrThrow7);
                String string4 = cursorQuery.getString(columnIndexOrThrow8);
                String string5 = cursorQuery.getString(columnIndexOrThrow9);
                int i2 = cursorQuery.getInt(columnIndexOrThrow10);
                int i3 = cursorQuery.getInt(columnIndexOrThrow11);
                int i4 = cursorQuery.getInt(columnIndexOrThrow12);
                long j4 = cursorQuery.getLong(columnIndexOrThrow13);
                long j5 = cursorQuery.getLong(columnIndexOrThrow14);
                int i6 = cursorQuery.getInt(columnIndexOrThrow15);
                String string6 = cursorQuery.getString(columnIndexOrThrow16);
                long j6 = cursorQuery.getLong(columnIndexOrThrow17);
                long j7 = cursorQuery.getLong(columnIndexOrThrow18);
                // completed_at is the only column read with a NULL check: NULL becomes a null Long
                // and any stored value is boxed, so a task with no completion time keeps null
                // rather than a number.
                if (cursorQuery.isNull(columnIndexOrThrow19)) {
                    value = null;
                } else {
                    value = Long.valueOf(cursorQuery.getLong(columnIndexOrThrow19));
                }
                // Arguments follow the entity constructor's order, which pairs one to one with the
                // lookups above; a new column needs a lookup, a read and an argument added
                // together.
                arrayList.add(new OfflineTaskEntity(string, j, i, j2, j3, string2, string3, string4, string5, i2, i3, i4, j4, j5, i6, string6, j6, j7, value));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            this.statement.release();
        }
    }
}
