/*
 * On a failed send, re-enables the send button and clears sentParent, leaving the typed text in
 * place.
 */
package com.fenlator.mvc.media.comment

import com.fenlator.databinding.PopupComicCommentBinding
import me.hgj.jetpackmvvm.network.AppException

class SendCommentFailureCallback(private val popup: MediaCommentPopup) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val binding = popup.binding as PopupComicCommentBinding
        binding.commentSend.isEnabled = true
        popup.sentParent = null
    }
}
