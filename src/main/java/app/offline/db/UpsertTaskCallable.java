/*
 * Writes one OfflineTaskEntity through the DAO's task insertion adapter inside a transaction and
 * returns Unit.
 */
package app.offline.db;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import app.offline.OfflineTaskEntity;

import java.util.concurrent.Callable;

public final class UpsertTaskCallable implements Callable<Object> {
    public final OfflineTaskEntity task;
    public final OfflineDaoImpl dao;

    public UpsertTaskCallable(OfflineDaoImpl dao, OfflineTaskEntity task) {
        this.dao = dao;
        this.task = task;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase __db = this.dao.__db;
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls back.
            this.dao.__insertionAdapterOfOfflineTaskEntity.insert(this.task);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
