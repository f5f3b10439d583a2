/*
 * Sends a like request for the published song through likeSongProcessor and refreshes its like
 * state on success. It returns at once when no song is published.
 */
package com.fenlator.main.playing

import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import com.fenlator.utils.parseIdFromMediaId
import com.blankj.utilcode.util.ToastUtils

suspend fun PlayingActivity.likeSongAction() {
    val song = playerService.playbackStateLiveData.value ?: return

    // The id is parsed twice, once for this log line and once for the request.
    tag.checkTagDebug("isFavorite: ${song.parseIdFromMediaId()}")
    val parseIdFromMediaId = likeSongProcessor.like(
        activity = this@likeSongAction,
        song.parseIdFromMediaId(),
    )
    // Only a successful result refreshes the like state. Otherwise its msg goes to ToastUtils.showShort.
    if (parseIdFromMediaId.isSuccess()) {
        song.updateLikeState()
    } else {
        tag.checkTagInfo("likeSongProcessor.like: $parseIdFromMediaId")
        ToastUtils.showShort(parseIdFromMediaId.msg)
    }
}
