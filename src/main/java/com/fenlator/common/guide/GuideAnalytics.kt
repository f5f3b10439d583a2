/*
 * Formats one feature guide event as a single comma-separated key=value line and writes it to
 * Logcat at info level. The version field is always 1, the scope is lowercased, and extras follow
 * in their iteration order.
 */
package com.fenlator.common.guide

import android.util.Log

object GuideAnalytics {

    private const val TAG = "FeatureGuideAnalytics"

    fun logEvent(event: FeatureGuideEvent) {
        val message = buildString {
            append("event=")
            append(event.type.eventName)
            append(", guideKey=")
            append(event.guideKey)
            append(", version=1, scope=")
            append(event.scope.name.lowercase())
            append(", source=")
            append(event.source)
            event.extra.forEach { (key, value) ->
                append(", ")
                append(key)
                append('=')
                append(value)
            }
        }
        Log.i(TAG, message)
    }
}
