package com.fenlator.mvc.category

/** Told which page of a looping text pager was tapped, by its index among the real pages. */
interface RoundItemClickListener {
    fun onItemClick(index: Int)
}
