/*
 * Executes the DAO's __preparedStmtOfDeleteManifests shared statement with five bound values
 * inside a transaction and returns Unit. The borrowed statement goes back in an outer finally, so
 * a failure inside the transaction still releases it.
 */
package app.offline.db;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateTaskBytesStatusCallable implements Callable<Object> {
    public final String errorMessage;
    public final long finishedCount;
    public final long progress;
    public final int status;
    public final long taskId;
    public final OfflineDaoImpl dao;

    public UpdateTaskBytesStatusCallable(OfflineDaoImpl dao, long taskId, int status, long progress, long finishedCount, String errorMessage) {
        this.dao = dao;
        this.taskId = taskId;
        this.status = status;
        this.progress = progress;
        this.finishedCount = finishedCount;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object call() throws Exception {
        OfflineDaoImpl offlineDaoImpl = this.dao;
        SharedSQLiteStatement __statement = offlineDaoImpl.__preparedStmtOfDeleteManifests;
        RoomDatabase __db = offlineDaoImpl.__db;
        SupportSQLiteStatement _stmt = __statement.acquire();
        SupportSQLiteStatement statement = _stmt;
        // Bound in the order taskId, status, progress, finishedCount, errorMessage at indices 1 to
        // 5, which the statement's SQL must match.
        statement.bindLong(1, this.taskId);
        statement.bindLong(2, this.status);
        statement.bindLong(3, this.progress);
        statement.bindLong(4, this.finishedCount);
        statement.bindString(5, this.errorMessage);
        try {
            __db.beginTransaction();
            try {
                // If execute throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back.
                statement.execute();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Runs after the inner finally has ended the transaction, on success and on failure
            // alike.
            __statement.release(_stmt);
        }
    }
}
