package com.fenlator.mvc.drama.detail.item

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
                binder.adapter.notifyItemChanged(position)
            }
        }
    }
}
