/*
 * Handles taps on two player controls chosen by action: 0 opens a comment popup for the current
 * song, and any other value launches likeSongAction in the activity's lifecycle scope. Both
 * branches run inside with(activity), so playerService, likeSongAction and the popup's receiver
 * all resolve against the PlayingActivity.
 */
package com.fenlator.main.playing

import android.view.View
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import app.common.CommonUtils
import kotlinx.coroutines.launch
import com.lxj.xpopup.core.PopupInfo

class CommentClickListener(
    val activity: PlayingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(activity) {
            when (action) {
                0 -> {
                    // Nothing happens when no song is loaded. A business id of zero or below also
                    // stops here, so the popup opens only for songs tied to a business item.
                    val song = playerService.playbackStateLiveData.value ?: return
                    val businessId = song.mediaMetadata.getBusinessId()
                    if (businessId <= 0) return
                    val businessType = song.mediaMetadata.getBusinessType()
                    val comment = let {
                        MediaCommentPopup(
                            it,
                            businessType,
                            businessId,
                            null
                        )
                    }
                    val options = PopupInfo()
                    options.autoDismiss = true
                    options.dismissWithBackPress = true
                    options.isDestroyOnDismiss = true
                    options.isCenterHorizontal = true
                    options.isViewMode = true
                    options.dismissOnTouchOutside = true
                    options.isLightStatusBar = true
                    // The popup height is computed from the activity and placed in the options,
                    // and the options are attached to the popup before q() is called.
                    val defaultHeight = MediaCommentPopup.calculatePopupHeight(this)
                    options.popupHeight = defaultHeight
                    options.dismissWithBackPress = true
                    comment.a = options
                    comment.q()
                }

                else -> {
                    val scope = CommonUtils.getLifecycleScope(activity)
                    scope.launch {
                        likeSongAction()
                    }
                }
            }
        }
    }
}
