package app.offline.db;

import app.offline.OfflineManifestEntity;
import app.offline.OfflineTaskEntity;

import com.fenlator.offline.DeleteCacheCoroutine;
import com.fenlator.offline.ReadTasksByBusinessContinuation;
import com.fenlator.offline.ReadTasksContinuation;
import com.fenlator.offline.ReadTasksContinuation2;
import com.fenlator.offline.SaveManifestContinuation;
import com.fenlator.offline.SaveTaskContinuation;
import com.fenlator.offline.UpdateTaskTitleContinuation;

import java.util.List;

/**
 * Each operation takes its continuation as the last argument and returns an untyped Object. The
 * concrete result type is set only by the implementation, so callers must cast.
 */
public interface OfflineTaskDao {
    Object deleteTask(String taskId, Q9.i continuation);

    Object deleteTaskByName(String name, DeleteCacheCoroutine continuation);

    Object deleteTasksByIds(List ids, Q9.i continuation);

    Object findTask(long id, ReadTasksContinuation continuation);

    Object insertAsset(OfflineManifestEntity manifest, SaveManifestContinuation continuation);

    Object insertAssets(List assets, ReadTasksContinuation2 continuation);

    Object insertTask(OfflineTaskEntity task, SaveTaskContinuation continuation);

    Object updatePreference(String key, String name, long value, UpdateTaskTitleContinuation continuation);

    /**
     * The five-value updates bind taskId, status, progress, finishedCount and errorMessage as
     * statement parameters 1 to 5, in this order.
     */
    Object updateTaskProgress(long taskId, int status, long progress, long finishedCount, String errorMessage, Q9.i continuation);

    Object updateTaskProgressAndBytes(long taskId, int status, long progress, long finishedCount, String errorMessage, Q9.i continuation);

    Object updateTaskStatus(long taskId, int status, long updatedAt, ReadTasksByBusinessContinuation continuation);

    Object updateTaskStatusAndBytes(long taskId, int status, long progress, long finishedCount, String errorMessage, DeleteCacheCoroutine continuation);

    Object updateTaskStatusAndProgress(long taskId, int status, long progress, long finishedCount, String errorMessage, DeleteCacheCoroutine continuation);
}
