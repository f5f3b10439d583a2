/*
 * Holds one immutable offline manifest record for an owner, a business item and a chapter,
 * carrying its content as a JSON string with a version number.
 */
package app.offline

data class OfflineManifestEntity(
    val manifestId: String,
    val ownerUserId: Long,
    val businessType: Int,
    val businessId: Long,
    val chapterId: Long,
    val assetKind: String,
    val title: String,
    val payloadJson: String,
    val version: Int,
    val createdAt: Long,
    val updatedAt: Long
) {
    /**
     * Includes the full payloadJson, so the output grows with the payload.
     */
    override fun toString(): String {
        return "OfflineManifestEntity(manifestId=$manifestId, ownerUserId=$ownerUserId, " +
                "businessType=$businessType, businessId=$businessId, chapterId=$chapterId, " +
                "assetKind=$assetKind, title=$title, payloadJson=$payloadJson, version=$version, " +
                "createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
