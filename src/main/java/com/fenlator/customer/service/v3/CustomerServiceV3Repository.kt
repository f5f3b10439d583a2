package com.fenlator.customer.service.v3

import android.content.Context
import config.LanguageManager
import device.DeviceIdHelper
import java.util.UUID
import top.wangchenyan.common.CommonApp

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

    companion object {
        const val PREFS_NAME = "customer_service_v3"
        private const val KEY_VISITOR_TOKEN = "visitor_token"
    }
}
