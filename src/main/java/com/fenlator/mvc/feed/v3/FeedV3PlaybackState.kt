/*
 * Immutable playback snapshot whose defaults describe an idle player: inactive, neither playing
 * nor preparing, zero progress and duration, and speed 1.
 */
package com.fenlator.mvc.feed.v3

data class FeedV3PlaybackState(
    val active: Boolean = false,
    val playing: Boolean = false,
    val preparing: Boolean = false,
    val trial: Boolean = false,
    val chapterId: Long? = null,
    val chapterName: String? = null,
    val chapterNum: Int? = null,
    val progressMs: Long = 0L,
    val durationMs: Long = 0L,
    val speed: Float = 1f,
    val subtitle: String? = null,
)
