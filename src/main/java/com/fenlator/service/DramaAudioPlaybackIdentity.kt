package com.fenlator.service

data class DramaAudioPlaybackIdentity(
    val ownerUserId: Long,
    val businessType: Int,
    val businessId: Long,
    val chapterId: Long,
    val accessScope: String,
) {
    /**
     * Only businessType 1 with positive ids is valid. ownerUserId and accessScope are not checked.
     */
    val isValid: Boolean
        get() = businessType == 1 && businessId > 0 && chapterId > 0

    /**
     * The key includes the owner and the scope, so different users or scopes get separate entries.
     */
    val cacheKey: String
        get() = "drama_audio_v2_${ownerUserId}_${businessType}_${businessId}_${chapterId}_$accessScope"
}
