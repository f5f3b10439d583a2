/*
 * Describes one stored offline file as an immutable record tied to a task, an owner, a business
 * item and a chapter. A shorter constructor fills in checksum and creation time for callers that
 * lack them.
 */
package app.offline

data class OfflineAssetEntity(
    val assetId: String,
    val taskId: String,
    val ownerUserId: Long,
    val businessType: Int,
    val businessId: Long,
    val chapterId: Long,
    val assetKind: String,
    val sourceUrl: String,
    val localPath: String,
    val mimeType: String,
    val sortIndex: Int,
    val fileSize: Long,
    val checksum: String,
    val createdAt: Long,
    val updatedAt: Long
) {
    /**
     * Sets checksum to an empty string and createdAt to the clock at the moment of the call, while
     * updatedAt comes from the caller, so createdAt can end up later than updatedAt; e.g. passing
     * updatedAt 1000 while the clock reads 5000 yields createdAt 5000.
     */
    constructor(
        assetId: String,
        taskId: String,
        ownerUserId: Long,
        businessType: Int,
        businessId: Long,
        chapterId: Long,
        assetKind: String,
        sourceUrl: String,
        localPath: String,
        mimeType: String,
        sortIndex: Int,
        fileSize: Long,
        updatedAt: Long
    ) : this(
        assetId = assetId,
        taskId = taskId,
        ownerUserId = ownerUserId,
        businessType = businessType,
        businessId = businessId,
        chapterId = chapterId,
        assetKind = assetKind,
        sourceUrl = sourceUrl,
        localPath = localPath,
        mimeType = mimeType,
        sortIndex = sortIndex,
        fileSize = fileSize,
        checksum = "",
        createdAt = System.currentTimeMillis(),
        updatedAt = updatedAt
    )

    /**
     * Prints all fifteen fields, including both the source URL and the local path.
     */
    override fun toString(): String {
        return "OfflineAssetEntity(assetId=$assetId, taskId=$taskId, ownerUserId=$ownerUserId, " +
                "businessType=$businessType, businessId=$businessId, chapterId=$chapterId, " +
                "assetKind=$assetKind, sourceUrl=$sourceUrl, localPath=$localPath, mimeType=$mimeType, " +
                "sortIndex=$sortIndex, fileSize=$fileSize, checksum=$checksum, " +
                "createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
