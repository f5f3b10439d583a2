package com.fenlator.mvc.category

/** Told how far (in pixels) a category list scrolled, so the page can fold or show its filter bar. */
fun interface ScrollOffsetHandler {
    fun onScrolled(dy: Int)
}
