package com.fenlator.mvc.drama.detail.item

import app.model4.HomeInfoBean

/** Told of a tap on a title of the "guess you'll like" grid. */
fun interface GridItemListener {
    fun onItemClick(item: HomeInfoBean, position: Int)
}
