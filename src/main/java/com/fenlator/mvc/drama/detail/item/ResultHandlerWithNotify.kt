package com.fenlator.mvc.drama.detail.item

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
                // Redraws just the one row at the stored position, not the whole list.
                binder.adapter.notifyItemChanged(position)
            }
        }
    }
}
