package app.click

import app.listener.MultiListener
import com.fenlator.R
import com.fenlator.mvc.drama.detail.fragment.DramaCommentListFragment
import comment.CommentBean

/**
 * Event 10000 of a drama comment row (ClickRouter kind 7, through the row binder's listener): the
 * comment list's input turns into a reply to that comment and opens the keyboard.
 */
internal fun MultiListener.onEvent(kind: Int, data: Any?) {
    if (kind != 10000) return
    val comment = data as CommentBean
    (target as DramaCommentListFragment).commentUnit?.apply {
        // The old commentId is cleared before the new reply target is bound.
        commentId = 0L
        binding.commEdit.setHint(R.string.reply_to)
        bindComment(comment.commentId, comment.userName)
        showInput()
    }
}
