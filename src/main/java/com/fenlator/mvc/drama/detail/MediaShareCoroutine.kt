/*
 * Holds a loading indicator while a share poster for the media is checked and shown.
 */
package com.fenlator.mvc.drama.detail

import androidx.appcompat.app.AppCompatActivity
import app.model2.MediaBean
import com.fenlator.common.share.SharePosterHelper

internal suspend fun DramaDetailFragment.shareMedia(mediaInfo: MediaBean) {
    setLoading(true)
    // A null type defaults to 1 and a null name to an empty string.
    SharePosterHelper.checkAndShowPoster(
        requireActivity() as AppCompatActivity,
        mediaInfo.businessType ?: 1,
        mediaInfo.businessId,
        mediaInfo.name ?: ""
    )
    dismissLoading()
}
