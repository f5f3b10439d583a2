/*
 * Declares the Retrofit endpoints of the version 3 customer service backend as suspend functions,
 * each returning its payload wrapped in ApiResult, and builds one shared implementation in the
 * companion. Every call sends the visitor token in the X-CS-Visitor-Token header, so a caller
 * needs that token before any request, bootstrapSession included. Calls scoped to a conversation
 * put the conversation number into the path. The create, send and recovery calls also take a
 * caller-chosen Idempotency-Key header.
 */
package com.fenlator.customer.service.v3

import app.prefs.AppSettings
import com.fenlator.net.HttpClientHolder
import json.GsonUtils
import okhttp3.MultipartBody
import app.net.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import top.wangchenyan.common.net.ApiResult

/**
 * Each path starts with a slash, so Retrofit resolves it from the host root of the base URL, and
 * any path segment in the base URL is dropped.
 */
interface CustomerServiceApi {
    /**
     * The language goes out twice, as content-language and as Accept-Language; the two are
     * separate parameters and are not forced to match.
     */
    @POST("/v3/customer-service/session/bootstrap")
    suspend fun bootstrapSession(
        @Header("content-language") contentLanguage: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Body request: CustomerServiceBootstrapRequest,
    ): ApiResult<CustomerServiceBootstrap>

    /**
     * This only fetches the CustomerServiceSocketInfo over HTTP; nothing in this interface opens a
     * socket.
     */
    @POST("/v3/customer-service/session/socket-ticket")
    suspend fun createSocketTicket(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Body request: CustomerServiceSocketTicketRequest,
    ): ApiResult<CustomerServiceSocketInfo>

    /**
     * The caller picks the Idempotency-Key; under the usual meaning of this header, a retry with
     * the same key lets the server treat it as a repeat rather than a second conversation.
     */
    @POST("/v3/customer-service/conversations")
    suspend fun createConversation(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CustomerServiceConversationCreateRequest,
    ): ApiResult<CustomerServiceConversation>

    /**
     * pageNum and pageSize are sent unchanged as query parameters, so their base and limits are
     * whatever the server accepts.
     */
    @GET("/v3/customer-service/conversations")
    suspend fun listConversations(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<CustomerServicePage<CustomerServiceConversation>>

    /**
     * The body is usually built with the one-argument CustomerServiceConversationOpenRequest
     * constructor; the result may also carry a guide message.
     */
    @POST("/v3/customer-service/conversations/{conversationNo}/open")
    suspend fun openConversation(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Body request: CustomerServiceConversationOpenRequest,
    ): ApiResult<CustomerServiceConversationOpenResult>

    @GET("/v3/customer-service/conversations/{conversationNo}")
    suspend fun getConversation(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
    ): ApiResult<CustomerServiceConversation>

    @POST("/v3/customer-service/conversations/{conversationNo}/close")
    suspend fun closeConversation(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Body request: CustomerServiceCloseRequest,
    ): ApiResult<CustomerServiceConversation>

    @POST("/v3/customer-service/conversations/{conversationNo}/transfer-agent")
    suspend fun transferToAgent(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Body request: CustomerServiceTransferRequest,
    ): ApiResult<CustomerServiceConversation>

    /**
     * Retrofit leaves a query parameter out when its value is null; for example afterSequence =
     * 42, beforeSequence = null and limit = 20 sends ?afterSequence=42&limit=20, while limit is
     * always sent.
     */
    @GET("/v3/customer-service/conversations/{conversationNo}/messages")
    suspend fun listMessages(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Query("afterSequence") afterSequence: Long?,
        @Query("beforeSequence") beforeSequence: Long?,
        @Query("limit") limit: Int,
    ): ApiResult<CustomerServiceMessageCursor>

    /**
     * Like createConversation, each logical send should have its own Idempotency-Key, with the
     * same key kept for a retry of that send.
     */
    @POST("/v3/customer-service/conversations/{conversationNo}/messages")
    suspend fun sendMessage(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Path("conversationNo") conversationNo: String,
        @Body request: CustomerServiceMessageRequest,
    ): ApiResult<CustomerServiceMessage>

    /**
     * Both numbers are path segments, and Retrofit URL-encodes them by default, so a value with a
     * slash does not split the path.
     */
    @POST("/v3/customer-service/conversations/{conversationNo}/messages/{messageNo}/recall")
    suspend fun recallMessage(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Path("messageNo") messageNo: String,
        @Body request: CustomerServiceMessageRecallRequest,
    ): ApiResult<CustomerServiceMessage>

    /**
     * The response is a map from string keys to Long values, not a message object.
     */
    @POST("/v3/customer-service/conversations/{conversationNo}/receipts")
    suspend fun sendReceipts(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Body request: CustomerServiceReceiptRequest,
    ): ApiResult<Map<String, Long>>

    @POST("/v3/customer-service/conversations/{conversationNo}/rating")
    suspend fun submitRating(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Body request: CustomerServiceRatingRequest,
    ): ApiResult<CustomerServiceRating>

    /**
     * The feedback is attached to one message, so both the conversation number and the message
     * number are needed.
     */
    @POST("/v3/customer-service/conversations/{conversationNo}/messages/{messageNo}/ai-feedback")
    suspend fun submitAiFeedback(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Path("messageNo") messageNo: String,
        @Body request: CustomerServiceAiFeedbackRequest,
    ): ApiResult<CustomerServiceAiFeedback>

    /**
     * Paged the same way as listConversations, with pageNum and pageSize passed through as given.
     */
    @GET("/v3/customer-service/business/orders/options")
    suspend fun listOrderOptions(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<CustomerServicePage<CustomerServiceOrderOption>>

    /**
     * categoryCode and language are both required query parameters here; an empty string is still
     * sent as an empty value.
     */
    @GET("/v3/customer-service/forms")
    suspend fun listForms(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Query("categoryCode") categoryCode: String,
        @Query("language") language: String,
    ): ApiResult<List<CustomerServiceFormDefinition>>

    /**
     * A form submission and an order card both come back as a CustomerServiceMessage, the same
     * type that sendMessage returns.
     */
    @POST("/v3/customer-service/conversations/{conversationNo}/forms/{formCode}/submissions")
    suspend fun submitForm(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Path("formCode") formCode: String,
        @Body request: CustomerServiceFormSubmissionRequest,
    ): ApiResult<CustomerServiceMessage>

    @POST("/v3/customer-service/conversations/{conversationNo}/order-card")
    suspend fun sendOrderCard(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("conversationNo") conversationNo: String,
        @Body request: CustomerServiceOrderCardRequest,
    ): ApiResult<CustomerServiceMessage>

    /**
     * When conversationNo is null, the query parameter is left out and the capability is asked for
     * without a conversation.
     */
    @GET("/v3/customer-service/recovery/capability")
    suspend fun getRecoveryCapability(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Query("conversationNo") conversationNo: String?,
    ): ApiResult<CustomerServiceRecoveryCapability>

    /**
     * SMS and email recovery each come as a pair of calls: one sends a code with a
     * CustomerServiceRecoveryBaseRequest, and one verifies it with a
     * CustomerServiceRecoveryCodeLoginRequest. Each call takes its own Idempotency-Key.
     */
    @POST("/v3/customer-service/recovery/sms-code")
    suspend fun sendRecoverySmsCode(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CustomerServiceRecoveryBaseRequest,
    ): ApiResult<CustomerServiceRecoveryCodeResult>

    @POST("/v3/customer-service/recovery/sms")
    suspend fun verifyRecoverySms(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CustomerServiceRecoveryCodeLoginRequest,
    ): ApiResult<CustomerServiceRecoverySyncResult>

    @POST("/v3/customer-service/recovery/email-code")
    suspend fun sendRecoveryEmailCode(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CustomerServiceRecoveryBaseRequest,
    ): ApiResult<CustomerServiceRecoveryCodeResult>

    @POST("/v3/customer-service/recovery/email")
    suspend fun verifyRecoveryEmail(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CustomerServiceRecoveryCodeLoginRequest,
    ): ApiResult<CustomerServiceRecoverySyncResult>

    /**
     * Returns the same CustomerServiceRecoverySyncResult type as the two verify calls.
     */
    @POST("/v3/customer-service/recovery/password")
    suspend fun resetPassword(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CustomerServiceRecoveryPasswordRequest,
    ): ApiResult<CustomerServiceRecoverySyncResult>

    /**
     * Retrofit URL-encodes the keyword, and an empty keyword is still sent as keyword=.
     */
    @GET("/v3/customer-service/knowledge")
    suspend fun searchKnowledge(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Query("keyword") keyword: String,
        @Query("language") language: String,
    ): ApiResult<List<CustomerServiceKnowledgeItem>>

    @GET("/v3/customer-service/knowledge/{knowledgeNo}")
    suspend fun getKnowledge(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("knowledgeNo") knowledgeNo: String,
    ): ApiResult<CustomerServiceKnowledgeItem>

    @GET("/v3/customer-service/unread/summary")
    suspend fun getUnreadSummary(
        @Header("X-CS-Visitor-Token") visitorToken: String,
    ): ApiResult<CustomerServiceUnreadSummary>

    @POST("/v3/customer-service/uploads/ticket")
    suspend fun createUploadTicket(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Body request: CustomerServiceUploadTicketRequest,
    ): ApiResult<CustomerServiceUploadTicket>

    @retrofit2.http.Multipart
    @retrofit2.http.PUT
    suspend fun uploadFile(
        @retrofit2.http.Url uploadUrl: String,
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @retrofit2.http.HeaderMap uploadHeaders: Map<String, String>,
        @retrofit2.http.Part file: MultipartBody.Part,
    ): ApiResult<CustomerServiceAttachment>

    /**
     * Finishes an upload identified by its attachment number and returns the resulting attachment.
     */
    @POST("/v3/customer-service/uploads/{attachmentNo}/complete")
    suspend fun completeUpload(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("attachmentNo") attachmentNo: String,
        @Body request: CustomerServiceUploadCompleteRequest,
    ): ApiResult<CustomerServiceAttachment>

    /**
     * Returns a Boolean result in place of an attachment.
     */
    @DELETE("/v3/customer-service/uploads/{attachmentNo}")
    suspend fun deleteUpload(
        @Header("X-CS-Visitor-Token") visitorToken: String,
        @Path("attachmentNo") attachmentNo: String,
    ): ApiResult<Boolean>

    companion object {
        // Kotlin's default lazy is synchronized, so the instance is built once on first access and
        // shared across threads. apiDomain2 is read only at that moment, and later changes do not
        // reach it. Retrofit also requires the base URL to end with a slash and throws at build
        // time otherwise.
        val api: CustomerServiceApi by lazy {
            retrofit2.Retrofit.Builder()
                .baseUrl(AppSettings.instance.apiDomain2)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .client(HttpClientHolder.getClient())
                .build()
                .create(CustomerServiceApi::class.java)
        }
    }
}
