package com.fenlator.mvc.novel.player

/** How the novel reader shows a chapter: one scrolling column, or pages turned sideways. */
enum class PageMode { VERTICAL_SCROLL, HORIZONTAL_PAGE }
