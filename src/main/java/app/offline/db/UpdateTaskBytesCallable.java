/*
 * Executes the DAO's __preparedStmtOfDeleteTaskAssets shared statement with five bound values
 * inside a transaction and returns Unit. The statement is acquired, bound, run, and released in an
 * outer finally, so it goes back to the DAO even if beginTransaction or execute throws.
 */
package app.offline.db;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateTaskBytesCallable implements Callable<Object> {
    public final String errorMessage;
    public final long finishedCount;
    public final long progress;
    public final int status;
    public final long taskId;
    public final OfflineDaoImpl dao;

    public UpdateTaskBytesCallable(OfflineDaoImpl dao, long taskId, int status, long progress, long finishedCount, String errorMessage) {
        this.dao = dao;
        this.taskId = taskId;
        this.status = status;
        this.progress = progress;
        this.finishedCount = finishedCount;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object call() throws Exception {
        final OfflineDaoImpl offlineDaoImpl = this.dao;
        final SharedSQLiteStatement __statement = offlineDaoImpl.__preparedStmtOfDeleteTaskAssets;
        final RoomDatabase __db = offlineDaoImpl.__db;
        final SupportSQLiteStatement _stmt = __statement.acquire();
        final SupportSQLiteStatement statement = _stmt;
        final long id = this.taskId;
        // Binding order is taskId, status, progress, finishedCount, errorMessage at indices 1 to
        // 5; the statement's SQL must expect them in this order.
        statement.bindLong(1, id);
        // status is an int but is bound as a long; any int value fits.
        statement.bindLong(2, this.status);
        statement.bindLong(3, this.progress);
        statement.bindLong(4, this.finishedCount);
        statement.bindString(5, this.errorMessage);

        Unit result;
        try {
            __db.beginTransaction();
            try {
                statement.execute();
                __db.setTransactionSuccessful();
                // Set only when execute returns, so an exception propagates and no result is
                // returned.
                result = Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }

        } finally {
            // Runs after endTransaction and also on failure, returning the borrowed statement.
            __statement.release(statement);
        }

        return result;
    }
}
