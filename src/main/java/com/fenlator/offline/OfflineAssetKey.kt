/*
 * Identifies one offline asset by owner, business, chapter and content kind, and turns that
 * identity into a string key for storage.
 */
package com.fenlator.offline

data class OfflineAssetKey(
    val ownerUserId: Long,
    val businessType: Int,
    val businessId: Long,
    val chapterId: Long,
    val assetKind: OfflineContentType,
) {
    /**
     * Fills ownerUserId from MemberIdHolder when the key is built, so the key belongs to the
     * member at that moment.
     */
    constructor(
        businessType: Int,
        businessId: Long,
        chapterId: Long,
        assetKind: OfflineContentType,
    ) : this(MemberIdHolder.getMemberId(), businessType, businessId, chapterId, assetKind)

    /** A key names a title (chapter 0 for the whole title) or one of its chapters. */
    val isValid: Boolean
        get() = businessType > 0 && businessId > 0L && chapterId >= 0L

    fun toStorageKey(): String {
        // An owner id of zero or below drops the owner prefix: owner 7, type 1, business 42,
        // chapter 3 gives "7_1_42_3_" plus the kind value, while owner 0 gives "1_42_3_" plus it.
        return if (ownerUserId > 0) {
            "${ownerUserId}_${businessType}_${businessId}_${chapterId}_${assetKind.value}"
        } else {
            "${businessType}_${businessId}_${chapterId}_${assetKind.value}"
        }
    }
}
