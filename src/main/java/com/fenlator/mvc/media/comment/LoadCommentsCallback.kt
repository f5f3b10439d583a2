/*
 * Receives one page of comments for a MediaCommentPopup, clears its loading flag, decides whether
 * more pages remain and binds the rows to its adapter. On page one, selectedComment goes first, a
 * PopupTask is posted to the comment list, and selectedComment is then cleared.
 */
package com.fenlator.mvc.media.comment

import com.fenlator.R
import com.fenlator.databinding.PopupComicCommentBinding
import comment.CommentListBean
import listext.bindListData
import com.fenlator.mvc.media.comment.PopupTask

class LoadCommentsCallback(private val popup: MediaCommentPopup) : (CommentListBean) -> Unit {
    override fun invoke(success: CommentListBean) {
        val binding = popup.binding as PopupComicCommentBinding
        popup.loading = false
        val list = success.rows.orEmpty()
        // Example: five rows with over unset gives 5 < 8, so noMore is true; null rows count as
        // zero rows.
        popup.noMore = success.over == true || list.size < 8
        // 第一页时把刚发布的评论放到最前面（列表里已有则不重复添加）
        val display = if (popup.page == 1) {
            val parent = popup.selectedComment
            val parentId = parent?.commentId
            val exists = parentId != null && list.any { it.commentId == parentId }
            if (parent != null && !exists) listOf(parent) + list else list
        } else list
        
        popup.adapter.bindListData(display, R.layout.adapter_comic_comment_item, popup.page == 1)
        if (popup.page == 1 && popup.selectedComment != null) {
            binding.commentList.post(PopupTask(popup, 1))
            // Cleared here so a later page-one load does not put the same comment at the top
            // again.
            popup.selectedComment = null
        }
    }
}
