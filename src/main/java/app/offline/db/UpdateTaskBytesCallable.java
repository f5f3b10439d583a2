package app.offline.db;

import M9.z_2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import dbstatement.BoundStatement;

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
        // Uses the shared statement in __preparedStmtOfUpdateTaskStatusAndProgress. Its SQL must
        // take the five values in the bind order below.
        final SharedSQLiteStatement __statement = offlineDaoImpl.__preparedStmtOfUpdateTaskStatusAndProgress;
        final RoomDatabase __db = offlineDaoImpl.__db;
        final BoundStatement _stmt = __statement.a();
        final BoundStatement statement = _stmt;
        final long id = this.taskId;
        // Parameters 1 to 5 are taskId, status, progress, finishedCount, errorMessage. status is
        // widened from int to long for binding.
        statement.bindLong(1, id);
        statement.bindLong(2, this.status);
        statement.bindLong(3, this.progress);
        statement.bindLong(4, this.finishedCount);
        statement.bindString(5, this.errorMessage);

        z_2 result;
        // The outer finally hands the statement back to d() even when execute(), o() or j()
        // throws. j() runs first, in the inner finally.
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
    }
}
