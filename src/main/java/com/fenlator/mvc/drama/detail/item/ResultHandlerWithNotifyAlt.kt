package com.fenlator.mvc.drama.detail.item

import comment.CommentBean
import me.hgj.jetpackmvvm.state.ResultState

class ResultHandlerWithNotifyAlt(
    private val owner: CommentListItemBinder,
    private val position: Int
) : Function1<ResultState<*>, Unit> {
    /**
     * The row is redrawn only when the flag passed in is true. Position never changes after
     * construction.
     */
    override fun invoke(p1: ResultState<*>) {
        me.hgj.jetpackmvvm.ext.c_2.a(p1) {
            if (it == true) {
                val binder = owner
                // The like is taken back from the row's comment (once), so its next tap likes it again.
                val comment = binder.adapter.items.getOrNull(position) as? CommentBean
                if (comment != null && comment.hasLiked == true) {
                    comment.hasLiked = false
                    comment.likeCount = ((comment.likeCount ?: 0) - 1).coerceAtLeast(0)
                }
                binder.adapter.notifyItemChanged(position)
            }
        }
    }
}
