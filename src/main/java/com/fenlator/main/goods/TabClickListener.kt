package com.fenlator.main.goods

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page indicator dot: tapping it scrolls the pager to its page. */
class TabClickListener(private val pager: RecyclerView, private val page: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        pager.smoothScrollToPosition(page)
    }
}
