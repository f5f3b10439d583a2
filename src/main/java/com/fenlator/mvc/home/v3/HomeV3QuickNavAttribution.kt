/*
 * Holds at most one pending quick-nav conversion record as Gson JSON in private shared
 * preferences, then either reports it or drops it. A save overwrites any earlier record under the
 * one key. Clearing and reporting both read that record back and discard it when it cannot be
 * parsed or is older than an hour. They act on it only when its conversion type matches the
 * caller's. Reporting deletes the record before sending it on an IO coroutine, so one stored
 * record yields at most one report.
 */
package com.fenlator.mvc.home.v3

import android.content.Context
import com.fenlator.mvc.discover.DiscoverApi
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object HomeV3QuickNavAttribution {
    private val gson = Gson()
    /**
     * SupervisorJob keeps one failed report from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun saveSuccessAttribution(
        context: Context,
        pageData: HomeV3PageData?,
        event: HomeV3Event,
        conversionType: String,
    ) {
        // Without page data there is no request or page id to attribute, and a blank type could
        // never match a later report.
        if (pageData == null || conversionType.isBlank()) {
            return
        }
        // Tags a copy of the event as a quick-nav conversion and adds the type and source to a new
        // extra map, leaving the caller's event unchanged.
        val storedEvent = event.copy(
            eventType = "quick_nav_conversion",
            conversionType = conversionType,
            extra = (event.extra.orEmpty().toMutableMap()).apply {
                put("successConversionType", conversionType)
                put("source", "home_quick_nav")
            },
        )
        val attribution = StoredSuccessAttribution(
            createdAt = System.currentTimeMillis(),
            requestId = pageData.requestId,
            pageId = pageData.pageId,
            businessType = pageData.businessType,
            version = "1.0.0",
            successConversionType = conversionType,
            event = storedEvent,
        )
        // apply writes asynchronously, and because there is only one key, each save replaces the
        // previous record.
        context.applicationContext
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_SUCCESS_ATTRIBUTION, gson.toJson(attribution))
            .apply()
    }

    fun clearAttribution(
        context: Context,
        conversionType: String,
    ) {
        if (conversionType.isBlank()) {
            return
        }
        val prefs = context.applicationContext
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_SUCCESS_ATTRIBUTION, null).orEmpty()
        if (json.isBlank()) {
            return
        }
        val attribution = runCatching { gson.fromJson(json, StoredSuccessAttribution::class.java) }
            .getOrNull()
        // Example: a record created 61 minutes ago is more than 3,600,000 ms old, so it is removed
        // whatever its type.
        if (attribution == null || System.currentTimeMillis() - attribution.createdAt > MAX_ATTRIBUTION_AGE_MS) {
            prefs.edit().remove(KEY_SUCCESS_ATTRIBUTION).apply()
            return
        }
        // A record for a different type stays in place for its own later report or clear.
        if (attribution.successConversionType == conversionType) {
            prefs.edit().remove(KEY_SUCCESS_ATTRIBUTION).apply()
        }
    }

    fun reportSuccess(
        context: Context,
        conversionType: String,
    ) {
        val prefs = context.applicationContext
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(KEY_SUCCESS_ATTRIBUTION, null).orEmpty()
        if (json.isBlank()) {
            return
        }
        val attribution = runCatching { gson.fromJson(json, StoredSuccessAttribution::class.java) }
            .getOrNull()
        if (attribution == null || System.currentTimeMillis() - attribution.createdAt > MAX_ATTRIBUTION_AGE_MS) {
            prefs.edit().remove(KEY_SUCCESS_ATTRIBUTION).apply()
            return
        }
        val event = attribution.event
        // A mismatched type leaves the record in place for the matching caller.
        if (attribution.successConversionType != conversionType || event == null) {
            return
        }

        // Removing the record before the network call means a second call for the same type finds
        // nothing, even if this send fails.
        prefs.edit().remove(KEY_SUCCESS_ATTRIBUTION).apply()
        scope.launch {
            // Errors from the request are caught inside the coroutine, so they never reach the
            // scope.
            runCatching {
                val reportEvent = event.copy(
                    eventType = "quick_nav_conversion",
                    conversionType = conversionType,
                    extra = (event.extra.orEmpty().toMutableMap()).apply {
                        put("successConversionType", conversionType)
                        put("source", "home_quick_nav")
                    },
                )
                DiscoverApi.getService().reportConversionEvent(
                    HomeV3EventBody(
                        requestId = attribution.requestId,
                        pageId = attribution.pageId,
                        businessType = attribution.businessType,
                        version = attribution.version,
                        events = listOf(reportEvent),
                    ),
                )
            }.onFailure { err ->
                err.toString()
            }
        }
    }

    /**
     * The page context plus the tagged event, stored as the single JSON value; each field has a
     * default for keys that are absent.
     */
    data class StoredSuccessAttribution(
        val createdAt: Long = 0L,
        val requestId: String? = null,
        val pageId: Long? = null,
        val businessType: Int = 0,
        val version: String = "",
        val successConversionType: String = "",
        val event: HomeV3Event? = null,
    )

    private const val PREF_NAME = "home_v3_quick_nav_attribution"
    private const val KEY_SUCCESS_ATTRIBUTION = "success_attribution"
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private const val MAX_ATTRIBUTION_AGE_MS = 60 * 60 * 1000L
}
