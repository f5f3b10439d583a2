package com.fenlator.customer.service.v3

/**
 * One chat message. Messages not yet stored by the server have no messageNo; they are keyed by
 * their clientMessageId (see resolvedMessageNo).
 */
data class CustomerServiceMessage(
    val messageNo: String? = null,
    val clientMessageId: String? = null,
    val conversationNo: String = "",
    val sequence: Long? = null,
    val senderType: String = "",
    val contentType: String = "TEXT",
    val payloadVersion: Int = 1,
    val payload: Map<String, Any?> = emptyMap(),
    val attachments: List<CustomerServiceAttachment> = emptyList(),
    val messageStatus: String = "",
    val createdAt: Long = 0L,
    val aiFeedback: CustomerServiceAiFeedback? = null,
    val sender: CustomerServiceIdentity? = null,
    val receipt: CustomerServiceMessageReceipt? = null,
    /** The message this one replies to, if any. */
    val quotedMessage: CustomerServiceMessage? = null
) {
    val resolvedMessageNo: String get() = messageNo ?: clientMessageId.orEmpty()

    /** The text of a TEXT message, empty for the other kinds. */
    val text: String get() = payload["text"]?.toString().orEmpty()
}

/** A page of messages, with how far the other side has received and read. */
data class CustomerServiceMessageCursor(
    val rows: List<CustomerServiceMessage>? = null,
    val peerDeliveredUpToSequence: Long = 0L,
    val peerReadUpToSequence: Long = 0L,
    val hasMore: Boolean = false
)

/** An uploaded file of a message: IMAGE, AUDIO or VIDEO. */
data class CustomerServiceAttachment(
    val attachmentNo: String = "",
    val mediaType: String = "",
    val url: String = "",
    val originalName: String = "",
    val sizeBytes: Long = 0L,
    val durationMs: Long? = null,
    val coverUrl: String? = null
)

/** Who the chat is with: a member or an anonymous visitor. */
data class CustomerServiceIdentity(
    val type: String = "VISITOR",
    val memberId: Long? = null,
    val displayName: String = ""
)

/** The visitor's verdict on an AI answer: HELPFUL or UNHELPFUL, with an optional reason. */
data class CustomerServiceAiFeedbackRequest(
    val feedbackType: String,
    val reasonCode: String? = null,
    val comment: String? = null
)
