package com.fenlator.mvc.drama.detail.fragment

import app.model.CommentReplyBo
import com.fenlator.mvc.drama.DramaApi
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The business type of an audio drama's comments. */
const val TYPE_DRAMA = 1

/** The detail screen's comment posting: how a new comment or a reply came out. */
object DramaDetailApiService {
    interface OnCommentListener {
        fun onSuccess(msg: String)

        fun onError(msg: String)
    }
}

/** Posts [text] as a new comment on the drama the view model shows. */
suspend fun DramaDetailViewModel.submitTag(text: String?, businessType: Int, listener: DramaDetailApiService.OnCommentListener) =
    fetchWithIo(businessType, dramaId, text).let { tellOutcome(it.isSuccess(), it.msg, listener) }

/** Posts [text] as a reply to the comment [replyId] on the drama the view model shows. */
suspend fun DramaDetailViewModel.replyTag(replyId: Long, text: String?, businessType: Int, listener: DramaDetailApiService.OnCommentListener) {
    val response = withContext(Dispatchers.IO) {
        DramaApi.ServiceHolder.getService().replyComment(CommentReplyBo(businessType, dramaId, replyId, text))
    }
    tellOutcome(response.e(), response.d(), listener)
}

private fun tellOutcome(success: Boolean, msg: String?, listener: DramaDetailApiService.OnCommentListener) {
    if (success) listener.onSuccess(msg.orEmpty()) else listener.onError(msg.orEmpty())
}
