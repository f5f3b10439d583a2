/*
 * Executes the DAO's __preparedStmtOfUpdateTaskTitle shared statement with three bound values
 * inside a transaction and returns Unit. The statement is borrowed with acquire and handed back in
 * an outer finally, so it is returned even if the transaction cannot start.
 */
package app.offline.db;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdatePreferenceCallable implements Callable<Object> {
    public final String key;
    public final long longValue;
    public final String workSpecId;
    public final OfflineDaoImpl dao;

    public UpdatePreferenceCallable(OfflineDaoImpl dao, String key, long longValue, String workSpecId) {
        this.dao = dao;
        this.key = key;
        this.longValue = longValue;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object call() throws Exception {
        OfflineDaoImpl offlineDaoImpl = this.dao;
        SharedSQLiteStatement __statement = offlineDaoImpl.__preparedStmtOfUpdateTaskTitle;
        RoomDatabase __db = offlineDaoImpl.__db;
        SupportSQLiteStatement _stmt = __statement.acquire();
        SupportSQLiteStatement statement = _stmt;
        // Placeholders are filled in this order: key at 1, longValue at 2, workSpecId at 3; the
        // statement's SQL must use the same order.
        statement.bindString(1, this.key);
        statement.bindLong(2, this.longValue);
        statement.bindString(3, this.workSpecId);
        try {
            // Without setTransactionSuccessful, which runs only after execute returns,
            // endTransaction rolls back.
            __db.beginTransaction();
            try {
                statement.execute();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Releases the same object acquire returned; skipping this would leave the shared
            // statement checked out.
            __statement.release(_stmt);
        }
    }
}
