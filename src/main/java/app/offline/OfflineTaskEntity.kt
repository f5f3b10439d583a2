/*
 * Records the state of one offline download task as an immutable row of identity fields, status
 * text, counts, byte totals, error text and timestamps. A shorter constructor gives defaults to
 * fields a new task often lacks and pins the rest to zero.
 */
package app.offline

/**
 * progress, finishedCount and the byte counts are stored as given; nothing here derives one from
 * another or checks their ranges.
 */
data class OfflineTaskEntity(
    val taskId: String,
    val ownerUserId: Long,
    val businessType: Int,
    val businessId: Long,
    val chapterId: Long,
    val assetKind: String,
    val title: String,
    val coverUrl: String,
    val status: String,
    val progress: Int,
    val totalCount: Int,
    val finishedCount: Int,
    val totalBytes: Long,
    val downloadedBytes: Long,
    val priority: Int,
    val errorMessage: String,
    val createdAt: Long,
    val updatedAt: Long,
    val completedAt: Long?
) {
    /**
     * Always sets totalBytes and priority to 0; coverUrl, downloadedBytes and errorMessage default
     * to empty or zero, and completedAt defaults to null. Because status follows the defaulted
     * coverUrl, leaving out coverUrl means passing the parameters after it by name.
     */
    constructor(
        taskId: String,
        ownerUserId: Long,
        businessType: Int,
        businessId: Long,
        chapterId: Long,
        assetKind: String,
        title: String,
        coverUrl: String = "",
        status: String,
        progress: Int,
        totalCount: Int,
        finishedCount: Int,
        downloadedBytes: Long = 0L,
        errorMessage: String = "",
        createdAt: Long,
        updatedAt: Long,
        completedAt: Long? = null
    ) : this(
        taskId = taskId,
        ownerUserId = ownerUserId,
        businessType = businessType,
        businessId = businessId,
        chapterId = chapterId,
        assetKind = assetKind,
        title = title,
        coverUrl = coverUrl,
        status = status,
        progress = progress,
        totalCount = totalCount,
        finishedCount = finishedCount,
        totalBytes = 0L,
        downloadedBytes = downloadedBytes,
        priority = 0,
        errorMessage = errorMessage,
        createdAt = createdAt,
        updatedAt = updatedAt,
        completedAt = completedAt
    )

    override fun toString(): String {
        return "OfflineTaskEntity(taskId=$taskId, ownerUserId=$ownerUserId, businessType=$businessType, " +
                "businessId=$businessId, chapterId=$chapterId, assetKind=$assetKind, title=$title, " +
                "coverUrl=$coverUrl, status=$status, progress=$progress, totalCount=$totalCount, " +
                "finishedCount=$finishedCount, totalBytes=$totalBytes, downloadedBytes=$downloadedBytes, " +
                "priority=$priority, errorMessage=$errorMessage, createdAt=$createdAt, updatedAt=$updatedAt, completedAt=$completedAt)"
    }
}
