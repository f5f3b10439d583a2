package com.fenlator.customer.service.v3

import android.content.Context
import android.net.Uri
import app.util.mime.MimeTypes
import config.LanguageManager
import device.DeviceIdHelper
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import top.wangchenyan.common.CommonApp

/** A conversation with its latest messages. */
data class CustomerServiceRecentMessages(val conversation: CustomerServiceConversation?, val rows: List<CustomerServiceMessage>?)

/** The callers' name for the repository. */
typealias CustomerServiceRepository = CustomerServiceV3Repository

/**
 * Customer service v3 over [CustomerServiceApi]. Every call carries the visitor token, made once
 * per install and kept in the "customer_service_v3" preferences; the server ties a logged-in
 * member's conversations to the member instead.
 */
class CustomerServiceV3Repository {
    val api: CustomerServiceApi get() = CustomerServiceApi.api

    private val context: Context get() = CommonApp.a()

    /** The language asked for (content-language, the knowledge base). */
    val locale: String get() = LanguageManager.getInstance(context).contentLanguage

    val visitorToken: String get() = loadVisitorToken()

    fun loadVisitorToken(): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_VISITOR_TOKEN, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_VISITOR_TOKEN, it).apply()
        }
    }

    /** Opens (or resumes) the visitor's session: identity, active conversation, entry rules. */
    suspend fun bootstrap(entryScene: String, sourcePage: String?, conversationNo: String?, entryContext: Map<String, Any?>): CustomerServiceBootstrap =
        api.bootstrapSession(
            locale, LanguageManager.getInstance(context).acceptLanguage, visitorToken,
            CustomerServiceBootstrapRequest(
                entryScene = entryScene,
                sourcePage = sourcePage,
                deviceId = DeviceIdHelper.getDeviceId(context).orEmpty(),
                conversationNo = conversationNo,
                context = entryContext
            )
        ).getDataOrThrow()

    /** The bootstrap of a page that only wants the entry rules (the main screen's entry and invite). */
    suspend fun registerVisitor(entryScene: String, sourcePage: String?, sourceUrl: String?, context: Map<String, Any?>): CustomerServiceBootstrap =
        bootstrap(entryScene, sourcePage, null, if (sourceUrl == null) context else context + ("sourceUrl" to sourceUrl))

    /** Unread replies per conversation. */
    suspend fun unreadSummary(): CustomerServiceUnreadSummary = api.getUnreadSummary(visitorToken).getDataOrThrow()

    /** Runs [block]; when the server refuses the visitor token, starts over once with a new one. */
    @JvmName("withKnowledgeIdentity")
    suspend fun <T> runWithVisitorRetry(block: suspend (CustomerServiceV3Repository) -> T): T =
        try {
            block(this)
        } catch (e: top.wangchenyan.common.net.ApiException) {
            if (e.code != 401) throw e
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(KEY_VISITOR_TOKEN).apply()
            block(this)
        }

    /** The help-centre articles in the visitor's language. */
    suspend fun loadSessionList(): List<CustomerServiceKnowledgeItem> =
        api.searchKnowledge(visitorToken, "", locale).getDataOrThrow()

    /** One help-centre article by its number. */
    suspend fun getKnowledge(knowledgeNo: String): CustomerServiceKnowledgeItem =
        api.getKnowledge(visitorToken, knowledgeNo).getDataOrThrow()

    /** A conversation with its latest messages. */
    suspend fun getRecentMessages(conversationNo: String): CustomerServiceRecentMessages =
        CustomerServiceRecentMessages(getSyncResult(conversationNo), syncMessages(conversationNo, null, limit = RECENT_LIMIT).rows)

    /** Messages after [sinceSequence] (the latest [limit] when null). */
    @JvmName("listMessages")
    suspend fun syncMessages(conversationNo: String, sinceSequence: Long?, beforeSequence: Long? = null, limit: Int): CustomerServiceMessageCursor =
        api.listMessages(visitorToken, conversationNo, sinceSequence, beforeSequence, limit).getDataOrThrow()

    /** The conversation as the server has it now. */
    @JvmName("getConversation")
    suspend fun getSyncResult(conversationNo: String): CustomerServiceConversation =
        api.getConversation(visitorToken, conversationNo).getDataOrThrow()

    /** A ticket for the realtime channel; the caller polls when there is none. */
    @JvmName("socketTicket")
    suspend fun getSocket(lastSequence: Long?): CustomerServiceSocketInfo =
        api.createSocketTicket(visitorToken, CustomerServiceSocketTicketRequest(lastSequence, deviceId)).getDataOrThrow()

    /** Tells the server the visitor has [type] (READ, DELIVERED) up to [sequence]. */
    @JvmName("saveReceipt")
    suspend fun markRead(conversationNo: String, sequence: Long, type: String): Map<String, Long> =
        api.sendReceipts(visitorToken, conversationNo, CustomerServiceReceiptRequest(listOf(CustomerServiceReceiptItem(type, sequence)))).getDataOrThrow()

    /** Starts a conversation in [categoryCode], with [text] as its first message when given. */
    @JvmName("createConversation")
    suspend fun createSession(categoryCode: String, text: String?, context: Map<String, Any?>): CustomerServiceConversation {
        val requestId = UUID.randomUUID().toString()
        @Suppress("UNCHECKED_CAST")
        val entryContext = context.filterValues { it != null } as Map<String, Any>
        val first = text?.let { CustomerServiceMessageRequest(UUID.randomUUID().toString(), payload = mapOf("text" to it)) }
        return api.createConversation(visitorToken, requestId, CustomerServiceConversationCreateRequest(requestId, categoryCode, entryContext, first))
            .getDataOrThrow()
    }

    @JvmName("sendText")
    suspend fun sendTextReply(conversationNo: String, text: String): CustomerServiceMessage =
        send(conversationNo, "TEXT", mapOf("text" to text), emptyList())

    @JvmName("sendImages")
    suspend fun sendImageMessage(conversationNo: String, uris: List<Uri>): CustomerServiceMessage =
        send(conversationNo, "IMAGE", emptyMap(), uris.map { upload(conversationNo, "IMAGE", it, null) })

    @JvmName("sendAudio")
    suspend fun sendVoiceMessage(conversationNo: String, file: File, durationMs: Int): CustomerServiceMessage =
        send(conversationNo, "AUDIO", mapOf("durationMs" to durationMs), listOf(upload(conversationNo, "AUDIO", Uri.fromFile(file), durationMs)))

    @JvmName("sendVideo")
    suspend fun sendVideoMessage(conversationNo: String, videoUri: Uri, durationMs: Int, coverFile: File?): CustomerServiceMessage {
        val attachments = listOf(upload(conversationNo, "VIDEO", videoUri, durationMs)) +
            listOfNotNull(coverFile?.let { upload(conversationNo, "IMAGE", Uri.fromFile(it), null) })
        return send(conversationNo, "VIDEO", mapOf("durationMs" to durationMs), attachments)
    }

    /** The visitor's conversations, newest first, a page at a time. */
    suspend fun listConversations(pageNum: Int, pageSize: Int): CustomerServicePage<CustomerServiceConversation> =
        api.listConversations(visitorToken, pageNum, pageSize).getDataOrThrow()

    /** Opens [conversationNo] again on the server: a closed one reopens, with its welcome message. */
    suspend fun openConversation(conversationNo: String): CustomerServiceConversationOpenResult =
        api.openConversation(visitorToken, conversationNo, CustomerServiceConversationOpenRequest(locale)).getDataOrThrow()

    /** The visitor's orders that an order card or a form's order field may name (the latest [ORDER_LIMIT]). */
    suspend fun listOrderOptions(): List<CustomerServiceOrderOption> =
        api.listOrderOptions(visitorToken, 1, ORDER_LIMIT).getDataOrThrow().rows

    /** The business forms of [categoryCode], in the visitor's language. */
    suspend fun listForms(categoryCode: String): List<CustomerServiceFormDefinition> =
        api.listForms(visitorToken, categoryCode, locale).getDataOrThrow()

    suspend fun sendOrderCard(conversationNo: String, orderId: String): CustomerServiceMessage =
        api.sendOrderCard(visitorToken, conversationNo, CustomerServiceOrderCardRequest(orderId)).getDataOrThrow()

    suspend fun recallMessage(conversationNo: String, messageNo: String): CustomerServiceMessage =
        api.recallMessage(visitorToken, conversationNo, messageNo, CustomerServiceMessageRecallRequest(UUID.randomUUID().toString())).getDataOrThrow()

    /** The visitor's verdict (HELPFUL, UNHELPFUL) on an AI answer. */
    @JvmName("submitAiFeedback")
    suspend fun submitFeedback(conversationNo: String, messageNo: String, feedbackType: String): CustomerServiceAiFeedback =
        api.submitAiFeedback(visitorToken, conversationNo, messageNo, CustomerServiceAiFeedbackRequest(feedbackType)).getDataOrThrow()

    suspend fun transferAgent(conversationNo: String): CustomerServiceConversation =
        api.transferToAgent(visitorToken, conversationNo, CustomerServiceTransferRequest()).getDataOrThrow()

    suspend fun closeConversation(conversationNo: String): CustomerServiceConversation =
        api.closeConversation(visitorToken, conversationNo, CustomerServiceCloseRequest()).getDataOrThrow()

    suspend fun submitRating(conversationNo: String, score: Long, comment: String?, tags: List<String>): CustomerServiceRating =
        rateConversation(conversationNo, CustomerServiceRatingRequest(score.toInt(), true, tags, comment))

    /** Rates the conversation (its score, whether it was resolved, tags and comment). */
    suspend fun rateConversation(conversationNo: String, request: CustomerServiceRatingRequest): CustomerServiceRating =
        api.submitRating(visitorToken, conversationNo, request).getDataOrThrow()

    @JvmName("recoveryCapability")
    suspend fun getRecoveryCapability(conversationNo: String?): CustomerServiceRecoveryCapability =
        api.getRecoveryCapability(visitorToken, conversationNo).getDataOrThrow()

    /** Sends a recovery code to the account's phone (SMS) or mailbox (EMAIL). */
    suspend fun sendRecoveryCode(conversationNo: String, channel: RecoveryChannel): CustomerServiceRecoveryCodeResult {
        val requestId = UUID.randomUUID().toString()
        val request = CustomerServiceRecoveryBaseRequest(requestId, conversationNo)
        return (if (channel == RecoveryChannel.EMAIL) api.sendRecoveryEmailCode(visitorToken, requestId, request)
        else api.sendRecoverySmsCode(visitorToken, requestId, request)).getDataOrThrow()
    }

    /** Verifies a recovery code; the answer describes the recovered account. */
    suspend fun recoverByCode(conversationNo: String, channel: RecoveryChannel, code: String): CustomerServiceRecoverySyncResult {
        val requestId = UUID.randomUUID().toString()
        val request = CustomerServiceRecoveryCodeLoginRequest(requestId, conversationNo, code)
        return (if (channel == RecoveryChannel.EMAIL) api.verifyRecoveryEmail(visitorToken, requestId, request)
        else api.verifyRecoverySms(visitorToken, requestId, request)).getDataOrThrow()
    }

    /** Recovers the account with its password instead of a code. */
    @JvmName("recoverByPassword")
    suspend fun bindAccount(conversationNo: String, password: String): CustomerServiceRecoverySyncResult {
        val requestId = UUID.randomUUID().toString()
        return api.resetPassword(visitorToken, requestId, CustomerServiceRecoveryPasswordRequest(requestId, conversationNo, password)).getDataOrThrow()
    }

    /** A business form's answers; each field's files are uploaded first and sent as attachments. */
    suspend fun submitForm(conversationNo: String, definition: CustomerServiceFormDefinition, values: Map<String, Any?>, uploadedFiles: Map<String, List<Uri>>): CustomerServiceMessage {
        val attachmentNos = uploadedFiles.values.flatten().map { upload(conversationNo, "FILE", it, null).attachmentNo }
        return api.submitForm(visitorToken, conversationNo, definition.formCode,
            CustomerServiceFormSubmissionRequest(definition.formVersion, values, attachmentNos)).getDataOrThrow()
    }

    /** The site's default realtime address (null: the API host serves it). */
    fun getDefaultAddress(): String? = app.prefs.AppSettings.getWebSocketUrlForSite(app.profile.RegionConfig.defaultSiteId)

    private suspend fun send(conversationNo: String, contentType: String, payload: Map<String, Any>, attachments: List<CustomerServiceAttachment>): CustomerServiceMessage {
        val clientMessageId = UUID.randomUUID().toString()
        return api.sendMessage(visitorToken, clientMessageId, conversationNo,
            CustomerServiceMessageRequest(clientMessageId, contentType, 1, payload, attachments.map { it.attachmentNo })).getDataOrThrow()
    }

    /** Uploads one file for a message: a ticket, the file to the ticket's address, then completion. */
    @JvmName("uploadMedia")
    internal suspend fun upload(conversationNo: String, mediaType: String, uri: Uri, durationMs: Int?): CustomerServiceAttachment {
        val resolver = context.contentResolver
        val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)?.use { it.readBytes() } }
            ?: throw CustomerServiceException(422, "CS_ATTACHMENT_INVALID")
        val mimeType = resolver.getType(uri) ?: MimeTypes.mimeTypeMap["." + uri.lastPathSegment.orEmpty().substringAfterLast('.', "")]
            ?: "application/octet-stream"
        val fileName = uri.lastPathSegment.orEmpty().substringAfterLast('/').ifEmpty { "file" }
        val sha256 = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val ticket = api.createUploadTicket(visitorToken,
            CustomerServiceUploadTicketRequest(conversationNo, mediaType, fileName, mimeType, bytes.size.toLong(), durationMs, sha256)).getDataOrThrow()
        val part = MultipartBody.Part.createFormData("file", fileName, UriRequestBody(mimeType, bytes.size.toLong(), resolver, uri))
        api.uploadFile(ticket.uploadUrl, visitorToken, ticket.uploadHeaders, part)
        return api.completeUpload(visitorToken, ticket.attachmentNo, CustomerServiceUploadCompleteRequest(sha256, bytes.size.toLong(), sha256)).getDataOrThrow()
    }

    private val deviceId: String get() = DeviceIdHelper.getDeviceId(context).orEmpty()

    companion object {
        private const val RECENT_LIMIT = 50
        private const val ORDER_LIMIT = 50
        const val PREFS_NAME = "customer_service_v3"
        private const val KEY_VISITOR_TOKEN = "visitor_token"
    }
}
