package event

/** Posted on the EventBus when a notice has been opened, so lists mark it as read. */
data class NoticeReadEvent(val noticeId: Long)
