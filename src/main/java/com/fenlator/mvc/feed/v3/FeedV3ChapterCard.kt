/*
 * Chapter entry with a title and playable, trial, locked and current flags.
 */
package com.fenlator.mvc.feed.v3

data class FeedV3ChapterCard(
    val chapterId: Long,
    val title: String,
    val playable: Boolean,
    val trial: Boolean,
    val locked: Boolean,
    val current: Boolean,
)
