package app.offline.db

import app.offline.OfflineAssetEntity
import app.offline.OfflineManifestEntity
import app.offline.OfflineTaskEntity

/**
 * Offline tasks, their downloaded assets and their manifests in music.db. An owner id of 0 stands
 * for no logged-in member.
 */
interface OfflineTaskDao {
    /** Inserts the task, or replaces the stored one with the same task id. */
    suspend fun saveTask(task: OfflineTaskEntity)

    suspend fun getByKey(taskId: String): OfflineTaskEntity?

    /** The owner's tasks, highest priority first, then the most recently updated. */
    suspend fun getAll(ownerUserId: Long): List<OfflineTaskEntity>

    suspend fun getTasksByBusiness(ownerUserId: Long, businessType: Int, businessId: Long): List<OfflineTaskEntity>

    suspend fun getTasksByIds(taskIds: List<String>): List<OfflineTaskEntity>

    suspend fun renameTask(taskId: String, title: String, updatedAt: Long)

    suspend fun deleteTask(taskId: String)

    suspend fun insertAssetRecords(assetItems: List<OfflineAssetEntity>)

    /** The assets of one chapter and kind, in their sort order. */
    suspend fun getAssets(ownerUserId: Long, businessType: Int, businessId: Long, chapterId: Long, assetKind: String): List<OfflineAssetEntity>

    suspend fun deleteAssets(ownerUserId: Long, businessType: Int, businessId: Long, chapterId: Long, assetKind: String)

    /** Inserts the manifest, or replaces the one stored for the same chapter and kind. */
    suspend fun saveManifest(manifest: OfflineManifestEntity)

    suspend fun getManifest(ownerUserId: Long, businessType: Int, businessId: Long, chapterId: Long, assetKind: String): OfflineManifestEntity?

    suspend fun deleteManifest(ownerUserId: Long, businessType: Int, businessId: Long, chapterId: Long, assetKind: String)
}
