package com.fenlator.mvc.drama.detail.item

import comment.CommentBean
import me.hgj.jetpackmvvm.state.ResultState

class ResultHandlerWithNotify(
    private val owner: CommentListItemBinder,
    private val position: Int
) : Function1<ResultState<*>, Unit> {
    override fun invoke(p1: ResultState<*>) {
        me.hgj.jetpackmvvm.ext.c_2.a(p1) {
            // Only a true flag redraws the row. The position is fixed when this handler is built.
            if (it == true) {
                val binder = owner
                // The row's comment is marked liked with one more like (once: a handler attached
                // later sees the last result again), so its next tap takes the like back.
                val comment = binder.adapter.items.getOrNull(position) as? CommentBean
                if (comment != null && comment.hasLiked != true) {
                    comment.hasLiked = true
                    comment.likeCount = (comment.likeCount ?: 0) + 1
                }
                // Redraws just the one row at the stored position, not the whole list.
                binder.adapter.notifyItemChanged(position)
            }
        }
    }
}
