package com.fenlator.service

import androidx.media3.common.MediaItem
import app.prefs.AppSettings
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.parseIdFromMediaId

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
    fun isValid(): Boolean = businessType == 1 && businessId > 0 && chapterId > 0

    /**
     * The key includes the owner and the scope, so different users or scopes get separate entries.
     */
    fun cacheKey(): String =
        "drama_audio_v2_${ownerUserId}_${businessType}_${businessId}_${chapterId}_$accessScope"

    companion object {
        /**
         * The identity of a queue item: the member who plays it, its title and chapter, and whether
         * it plays in full or as a trial.
         */
        fun from(item: MediaItem): DramaAudioPlaybackIdentity {
            val metadata = item.mediaMetadata
            return DramaAudioPlaybackIdentity(
                ownerUserId = AppSettings.currentMemberId(),
                businessType = metadata.getBusinessType(),
                businessId = metadata.getBusinessId(),
                chapterId = item.parseIdFromMediaId(),
                accessScope = if (metadata.isAllowPlay()) "full" else "trial",
            )
        }
    }
}
