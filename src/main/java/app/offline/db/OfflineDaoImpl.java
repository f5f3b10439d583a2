/*
 * Implements OfflineTaskDao as Kotlin suspend methods over MusicDatabase_Impl: each takes a
 * Continuation and returns Object, which carries either the result or the suspension marker.
 * Writes hand their arguments to a callable run in a transaction. Reads first acquire a pooled
 * RoomSQLiteQuery, bind the arguments in placeholder order, then hand the query to a callable.
 * Every callable receives the DAO itself, so it can reach the database and the adapters and
 * statements held in its fields.
 */
package app.offline.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineManifestEntity;
import app.offline.OfflineTaskEntity;

import com.fenlator.storage.db.MusicDatabase_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for offline tasks, assets and manifests. Write methods pass a callable to
 * CoroutinesRoom.execute in a transaction. Read methods bind a RoomSQLiteQuery and pass it with a
 * fresh CancellationSignal.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfflineDaoImpl implements OfflineTaskDao {
    public final MusicDatabase_Impl __db;
    public final AssetInsertAdapter __insertionAdapterOfOfflineAssetEntity;
    public final TaskInsertAdapter __insertionAdapterOfOfflineTaskEntity;
    public final ManifestInsertAdapter __insertionAdapterOfOfflineManifestEntity;
    public final WorkCleanupStatement __preparedStmtOfDeleteManifests;
    public final UpdateTaskStatusQuery __preparedStmtOfDeleteTask;
    public final AssetStatement __preparedStmtOfDeleteTaskAssets;
    public final AssetStatement __preparedStmtOfUpdateTaskTitle;

    // Only stores the database and builds statement objects; Room compiles each statement's SQL
    // when it is first acquired, not here.
    public OfflineDaoImpl(MusicDatabase_Impl musicDatabase_Impl) {
        this.__db = musicDatabase_Impl;
        this.__insertionAdapterOfOfflineTaskEntity = new TaskInsertAdapter(musicDatabase_Impl, 0);
        this.__insertionAdapterOfOfflineAssetEntity = new AssetInsertAdapter(musicDatabase_Impl);
        this.__insertionAdapterOfOfflineManifestEntity = new ManifestInsertAdapter(musicDatabase_Impl);
        new ManifestWorkStatement(musicDatabase_Impl, 0);
        this.__preparedStmtOfDeleteManifests = new WorkCleanupStatement(musicDatabase_Impl, 0);
        new OfflineDeleteStatement(musicDatabase_Impl, 0);
        this.__preparedStmtOfDeleteTaskAssets = new AssetStatement(musicDatabase_Impl, 1);
        this.__preparedStmtOfDeleteTask = new UpdateTaskStatusQuery(musicDatabase_Impl, 1);
        new TaskUpdateStatement(musicDatabase_Impl, 0);
        this.__preparedStmtOfUpdateTaskTitle = new AssetStatement(musicDatabase_Impl, 0);
        new UpdateTaskStatusQuery(musicDatabase_Impl, 0);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object getTasksByIds(List list, Continuation readTasksContinuation2) {
        StringBuilder sb = new StringBuilder("SELECT * FROM offline_task WHERE task_id IN (");
        int size = list.size();
        // Adds one placeholder per id, so for three ids the text ends in IN (?,?,?); an empty list
        // adds none and the query takes zero arguments.
        for (int i = 0; i < size; i++) {
            sb.append("?");
            // The comma follows every placeholder but the last: with size 3, i of 0 and 1 add one
            // and i of 2 does not.
            if (i < size - 1) {
                sb.append(",");
            }
        }
        // The argument count must equal the number of placeholders written, which holds because
        // both come from size.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(sb.append(")").toString(), size);
        // SQLite bind indices start at 1; the cast means each element must be a String, or the
        // loop throws ClassCastException.
        int index = 1;
        for (String str : (List<String>) list) {
            roomSQLiteQueryAcquire.bindString(index, str);
            index++;
        }
        // False runs the read outside a transaction; the fresh CancellationSignal lets cancelling
        // the coroutine stop the query. TaskByIdsQuery closes the cursor and releases this query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new TaskByIdsQuery(this, roomSQLiteQueryAcquire), readTasksContinuation2);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object deleteAssets(long j, int i, long j2, long j3, String str, Continuation continuation) {
        // Takes the same owner, business type, business id, chapter and asset kind as getAssets,
        // and passes them on unchanged in the order received.
        return CoroutinesRoom.execute(this.__db, true, new UpdateTaskBytesCallable(this, j, i, j2, j3, str), continuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object deleteTask(String str, Continuation deleteCacheCoroutine) {
        // TaskLookupCallable also serves getByKey, where it is given a bound query and 1; here it
        // gets the raw task id and 0.
        return CoroutinesRoom.execute(this.__db, true, new TaskLookupCallable(this, str, 0), deleteCacheCoroutine);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object getAssets(long j, int i, long j2, long j3, String str, Continuation continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM offline_asset WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ? AND asset_kind = ? ORDER BY sort_index ASC", 5);
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        roomSQLiteQueryAcquire.bindLong(3, j2);
        roomSQLiteQueryAcquire.bindLong(4, j3);
        roomSQLiteQueryAcquire.bindString(5, str);
        // Rows come back in ascending sort_index. TaskListQueryCallable is the same class that
        // saveManifest builds with an entity and 0.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new TaskListQueryCallable(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object saveTask(OfflineTaskEntity offlineTaskEntity, Continuation saveTaskContinuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpsertTaskCallable(this, offlineTaskEntity), saveTaskContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object renameTask(String str, String str2, long j, Continuation updateTaskTitleContinuation) {
        // The arguments reach UpdatePreferenceCallable reordered, as str2, then j, then str, so a
        // change to the signature must keep that mapping.
        return CoroutinesRoom.execute(this.__db, true, new UpdatePreferenceCallable(this, str2, j, str), updateTaskTitleContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object saveManifest(OfflineManifestEntity offlineManifestEntity, Continuation saveManifestContinuation) {
        return CoroutinesRoom.execute(this.__db, true, new TaskListQueryCallable(this, offlineManifestEntity, 0), saveManifestContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object insertAssetRecords(List list, Continuation deleteCacheCoroutine) {
        // The whole list goes to one callable, so all its records are handled inside a single
        // transaction.
        return CoroutinesRoom.execute(this.__db, true, new TaskQueryCallable(this, list, 0), deleteCacheCoroutine);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object getTasksByBusiness(long j, int i, long j2, Continuation readTasksByBusinessContinuation) {
        // Higher priority comes first, and among equal priorities the latest updated_at comes
        // first. chapter_id is not filtered, so tasks for every chapter of the business are
        // returned.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM offline_task WHERE owner_user_id = ? AND business_type = ? AND business_id = ? ORDER BY priority DESC, updated_at DESC", 3);
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        roomSQLiteQueryAcquire.bindLong(3, j2);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new TaskByBusinessQuery(this, roomSQLiteQueryAcquire), readTasksByBusinessContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object getAll(long j, Continuation readTasksContinuation) {
        // Only owner_user_id filters here, so every task of the user comes back, in the same order
        // as getTasksByBusiness.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM offline_task WHERE owner_user_id = ? ORDER BY priority DESC, updated_at DESC", 1);
        roomSQLiteQueryAcquire.bindLong(1, j);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new AllTasksQueryCallable(this, roomSQLiteQueryAcquire), readTasksContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object getManifest(long j, int i, long j2, long j3, String str, Continuation continuation) {
        // LIMIT 1 caps the result at one row even if several manifests share the five key values.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM offline_manifest WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ? AND asset_kind = ? LIMIT 1", 5);
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        roomSQLiteQueryAcquire.bindLong(3, j2);
        roomSQLiteQueryAcquire.bindLong(4, j3);
        roomSQLiteQueryAcquire.bindString(5, str);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new TaskQueryCallable(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object deleteManifest(long j, int i, long j2, long j3, String str, Continuation deleteCacheCoroutine) {
        return CoroutinesRoom.execute(this.__db, true, new UpdateTaskBytesStatusCallable(this, j, i, j2, j3, str), deleteCacheCoroutine);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object getByKey(String str, Continuation continuation) {
        // LIMIT 1 yields at most one task for the id.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM offline_task WHERE task_id = ? LIMIT 1", 1);
        roomSQLiteQueryAcquire.bindString(1, str);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new TaskLookupCallable(this, roomSQLiteQueryAcquire, 1), continuation);
    }
}
