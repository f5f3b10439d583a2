package app.offline.db;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import app.offline.OfflineManifestEntity;
import app.offline.OfflineTaskEntity;

import com.fenlator.offline.DeleteCacheCoroutine;
import com.fenlator.offline.ReadTasksByBusinessContinuation;
import com.fenlator.offline.ReadTasksContinuation;
import com.fenlator.offline.ReadTasksContinuation2;
import com.fenlator.offline.SaveManifestContinuation;
import com.fenlator.offline.SaveTaskContinuation;
import com.fenlator.offline.UpdateTaskTitleContinuation;
import com.fenlator.storage.db.MusicDatabase_Impl;

import java.util.List;

/**
 * Room DAO for offline tasks, assets and manifests. Write methods pass a callable to G2.d_2.w.
 * Read methods bind a RoomSQLiteQuery and pass it with a fresh CancellationSignal to G2.d_2.v.
 */
public final class OfflineDaoImpl implements OfflineTaskDao {
    public final MusicDatabase_Impl __db;
    public final AssetInsertAdapter __insertionAdapterOfOfflineAssetEntity;
    public final TaskInsertAdapter __insertionAdapterOfOfflineTaskEntity;
    public final ManifestInsertAdapter __insertionAdapterOfOfflineTaskEntity_1;
    public final WorkCleanupStatement __preparedStmtOfDeleteManifests;
    public final UpdateTaskStatusQuery __preparedStmtOfDeleteTask;
    public final AssetStatement __preparedStmtOfDeleteTaskAssets;
    public final AssetStatement __preparedStmtOfUpdateTaskPriority;

    public OfflineDaoImpl(MusicDatabase_Impl musicDatabase_Impl) {
        this.__db = musicDatabase_Impl;
        this.__insertionAdapterOfOfflineTaskEntity = new TaskInsertAdapter(musicDatabase_Impl, 0);
        this.__insertionAdapterOfOfflineAssetEntity = new AssetInsertAdapter(musicDatabase_Impl);
        this.__insertionAdapterOfOfflineTaskEntity_1 = new ManifestInsertAdapter(musicDatabase_Impl, 0);
        new ManifestWorkStatement(musicDatabase_Impl, 0);
        this.__preparedStmtOfDeleteManifests = new WorkCleanupStatement(musicDatabase_Impl, 0);
        new OfflineDeleteStatement(musicDatabase_Impl, 0);
        this.__preparedStmtOfDeleteTaskAssets = new AssetStatement(musicDatabase_Impl, 1);
        this.__preparedStmtOfDeleteTask = new UpdateTaskStatusQuery(musicDatabase_Impl, 1);
        new TaskUpdateStatement(musicDatabase_Impl, 0);
        this.__preparedStmtOfUpdateTaskPriority = new AssetStatement(musicDatabase_Impl, 0);
        new UpdateTaskStatusQuery(musicDatabase_Impl, 0);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object insertAssets(List list, ReadTasksContinuation2 readTasksContinuation2) {
        // Builds one placeholder per id, comma-separated: three ids give "IN (?,?,?)", and an
        // empty list gives "IN ()".
        StringBuilder sb = new StringBuilder("SELECT * FROM offline_task WHERE task_id IN (");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
        // The count passed equals the number of placeholders, so the bind loop below must fill
        // exactly that many.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.f(size, sb.append(")").toString());
        int index = 1;
        // Binds ids in list order starting at index 1. A non-String element throws
        // ClassCastException here.
        for (String str : (List<String>) list) {
            roomSQLiteQueryAcquire.bindString(index, str);
            index++;
        }
        return G2.d_2.v(this.__db, new CancellationSignal(), new TaskByIdsQuery(this, roomSQLiteQueryAcquire), readTasksContinuation2);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object deleteTasksByIds(List list, Q9.i continuation) {
        return G2.d_2.w(this.__db, new UpdateTaskBytesCallable(this, list, 0), continuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object deleteTask(String str, DeleteCacheCoroutine deleteCacheCoroutine) {
        return G2.d_2.w(this.__db, new TaskLookupCallable(this, str, 0), deleteCacheCoroutine);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object updateTaskProgress(long j, int i, long j2, long j3, String str, Q9.i continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.f(5, "SELECT * FROM offline_asset WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ? AND asset_kind = ? ORDER BY sort_index ASC");
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        roomSQLiteQueryAcquire.bindLong(3, j2);
        roomSQLiteQueryAcquire.bindLong(4, j3);
        roomSQLiteQueryAcquire.bindString(5, str);
        return G2.d_2.v(this.__db, new CancellationSignal(), new TaskListQueryCallable(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object insertTask(OfflineTaskEntity offlineTaskEntity, SaveTaskContinuation saveTaskContinuation) {
        return G2.d_2.w(this.__db, new UpsertTaskCallable(this, offlineTaskEntity), saveTaskContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object updatePreference(String str, String str2, long j, UpdateTaskTitleContinuation updateTaskTitleContinuation) {
        return G2.d_2.w(this.__db, new UpdatePreferenceCallable(this, str2, j, str), updateTaskTitleContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object insertAsset(OfflineManifestEntity offlineManifestEntity, SaveManifestContinuation saveManifestContinuation) {
        return G2.d_2.w(this.__db, new TaskListQueryCallable(this, offlineManifestEntity, 0), saveManifestContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object updateTaskStatus(long j, int i, long j2, long j3, String str, DeleteCacheCoroutine deleteCacheCoroutine) {
        return G2.d_2.w(this.__db, new UpsertAssetManifestCallable(this, j, i, j2, j3, str), deleteCacheCoroutine);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object updateTaskStatusAndProgress(long j, int i, long j2, ReadTasksByBusinessContinuation readTasksByBusinessContinuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.f(3, "SELECT * FROM offline_task WHERE owner_user_id = ? AND business_type = ? AND business_id = ? ORDER BY priority DESC, updated_at DESC");
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        roomSQLiteQueryAcquire.bindLong(3, j2);
        return G2.d_2.v(this.__db, new CancellationSignal(), new TaskByBusinessQuery(this, roomSQLiteQueryAcquire), readTasksByBusinessContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object findTask(long j, ReadTasksContinuation readTasksContinuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.f(1, "SELECT * FROM offline_task WHERE owner_user_id = ? ORDER BY priority DESC, updated_at DESC");
        roomSQLiteQueryAcquire.bindLong(1, j);
        return G2.d_2.v(this.__db, new CancellationSignal(), new AllTasksQueryCallable(this, roomSQLiteQueryAcquire), readTasksContinuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object updateTaskProgressAndBytes(long j, int i, long j2, long j3, String str, Q9.i continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.f(5, "SELECT * FROM offline_manifest WHERE owner_user_id = ? AND business_type = ? AND business_id = ? AND chapter_id = ? AND asset_kind = ? LIMIT 1");
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        roomSQLiteQueryAcquire.bindLong(3, j2);
        roomSQLiteQueryAcquire.bindLong(4, j3);
        roomSQLiteQueryAcquire.bindString(5, str);
        return G2.d_2.v(this.__db, new CancellationSignal(), new UpdateTaskBytesCallable(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object updateTaskStatusAndBytes(long j, int i, long j2, long j3, String str, DeleteCacheCoroutine deleteCacheCoroutine) {
        return G2.d_2.w(this.__db, new UpdateTaskBytesStatusCallable(this, j, i, j2, j3, str), deleteCacheCoroutine);
    }

    @Override // app.offline.db.OfflineTaskDao
    public final Object deleteTaskByName(String str, Q9.i continuation) {
        // task_id is compared as a string, and LIMIT 1 caps the result at one row.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.f(1, "SELECT * FROM offline_task WHERE task_id = ? LIMIT 1");
        roomSQLiteQueryAcquire.bindString(1, str);
        return G2.d_2.v(this.__db, new CancellationSignal(), new TaskLookupCallable(this, roomSQLiteQueryAcquire, 1), continuation);
    }
}
