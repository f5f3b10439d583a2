/*
 * Handles two reader buttons chosen by action. Action 0 stops auto scroll, and any other value
 * opens the comment popup for the current business item.
 */
package com.fenlator.mvc.comic.player

import android.view.View
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.lxj.xpopup.core.PopupInfo

class ReaderActionClickListener(private val fragment: ComicPlayerFragment, private val action: Int): View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                fragment.isScrolling = false
                // Applies a copy with only autoScrollEnabled changed, so every other reader
                // setting is kept.
                fragment.applySettings(fragment.readerSettings.copy(autoScrollEnabled = false))
            }
            else -> {
                val state = fragment.getViewModel().uiState.value
                // A business id of zero or less shows a toast and opens no popup.
                if (state.businessId <= 0L) {
                    toastMessage(fragment.getString(R.string.role_balance_insufficient))
                    return
                }
                // Prefers the count from detailCount and falls back to detail.commentCount; it is
                // null when neither is present.
                val count = state.detailCount?.getCommentCount() ?: state.detail?.commentCount
                val popup = MediaCommentPopup(fragment.requireContext(), state.businessType, state.businessId, count)
                popup.a = PopupInfo().apply {
                    autoDismiss = true
                    dismissWithBackPress = true
                    isDestroyOnDismiss = true
                    isCenterHorizontal = true
                    isViewMode = true
                    dismissOnTouchOutside = true
                    isLightStatusBar = true
                    popupHeight = MediaCommentPopup.PopupSizing.getDefaultHeight(fragment.requireContext())
                    dismissWithBackPress = true
                }
                popup.q()
            }
        }
    }
}
