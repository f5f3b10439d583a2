package com.fenlator.mvc.mine.message

/**
 * One row of the station-message list: what it shows (title, content, time, channel), the message
 * that is marked read when it is tapped (messageType, messageObjectId) and where it leads
 * (jumpType 1 opens the notice jumpObjectId).
 */
data class MineMessageListItem(
    val title: String,
    val content: String,
    val time: String?,
    val channel: String,
    val messageType: Int?,
    val messageObjectId: Long?,
    val jumpType: Int?,
    val jumpObjectId: Long?,
)
