/*
 * Handles a created comment by re-enabling sending, clearing the reply target, hint and text, and
 * then updating the list. A reply whose parent row is loaded is added to that row's replyList in
 * place, and a missing parent triggers a reload from page one. A top-level comment resets sorting
 * to type 0, shows alone as selectedComment and reloads, so LoadCommentsCallback keeps it first.
 */
package com.fenlator.mvc.media.comment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.fenlator.R
import com.fenlator.databinding.PopupComicCommentBinding
import comment.CommentBean
import app.dispatch4.IndexedTaskRunnable

class SendCommentSuccessCallback(private val popup: MediaCommentPopup) : (CommentBean) -> Unit {
    override fun invoke(createdComment: CommentBean) {
        val binding = popup.binding as PopupComicCommentBinding
        binding.commentSend.isEnabled = true
        // sentParent is read before it is cleared because it decides below whether this comment
        // was a reply.
        val parent = popup.sentParent
        popup.sentParent = null
        popup.parentComment = null
        
        val imm = popup.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            binding.commentEdit.clearFocus()
            imm.hideSoftInputFromWindow(binding.commentEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        
        binding.commentEdit.hint = popup.context.getString(R.string.media_comment_default_hint)
        binding.commentEdit.setText("")
        popup.clearCommentFocus()
        
        if (parent != null) {
            val parentIndex = popup.adapter.currentList.indexOfFirst { it.commentId == parent.commentId }
            // The parent is not among the loaded rows, so paging is reset and page one is loaded
            // again instead of patching a row.
            if (parentIndex < 0) {
                popup.page = 1
                popup.noMore = false
                popup.loadComments()
            } else {
                val oldParent = popup.adapter.currentList[parentIndex]
                val replies = oldParent.replyList.orEmpty()
                val duplicated = createdComment.commentId != null && replies.any { it.commentId == createdComment.commentId }
                val newReplies = if (duplicated) replies else listOf(createdComment) + replies
                // Example: replyNum 3 plus an unduplicated reply gives 4; with replyNum null and
                // two existing replies it gives 3.
                val replyCount = (oldParent.replyNum ?: replies.size) + if (duplicated) 0 else 1
                
                popup.adapter.currentList[parentIndex] = oldParent.copy(replyList = newReplies, replyNum = replyCount)
                popup.adapter.notifyItemChanged(parentIndex)
                binding.commentList.post(IndexedTaskRunnable(parentIndex, 5, popup))
            }
        } else {
            popup.sortType = 0
            popup.initSortState()
            popup.selectedComment = createdComment
            popup.page = 1
            popup.noMore = false
            // Only the new comment shows until loadComments returns; the selectedComment set above
            // makes page one keep it on top.
            popup.adapter.setList(listOf(createdComment))
            binding.commentList.scrollToPosition(0)
            popup.loadComments()
        }
    }
}
