/*
 * Stores per-scope guide progress in a private SharedPreferences file. Each spec and scope pair
 * maps to one base key, and the impression count, completion flag and last-shown time are read
 * from that key plus a suffix. Only the completion flag is written here, and missing values read
 * as zero or false.
 */
package com.fenlator.common.guide

import android.content.Context

/**
 * 首次使用引导持久化实现，基于 SharedPreferences。
 */
class SharedPrefsGuideStore(context: Context) : FeatureGuideCallback {

    internal val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * For example, scope "u1" with spec key "scan" gives feature_guide_u1_scan_1.
     */
    fun buildKey(spec: FeatureGuideSpec, scopeId: String): String =
        "feature_guide_${scopeId}_${spec.key}_1"

    override fun loadState(spec: FeatureGuideSpec, scopeId: String): FeatureGuideState {
        val baseKey = buildKey(spec, scopeId)
        val impressions = prefs.getInt("${baseKey}_impressions", 0)
        val completed = prefs.getBoolean("${baseKey}_completed", false)
        val lastShownAt = prefs.getLong("${baseKey}_last_shown_at", 0L)
        return FeatureGuideState(impressions, lastShownAt, completed)
    }

    override fun markCompleted(spec: FeatureGuideSpec, scopeId: String) {
        val baseKey = buildKey(spec, scopeId)
        prefs.edit().putBoolean("${baseKey}_completed", true).apply()
    }

    companion object {
        private const val PREF_NAME = "feature_guide_preferences"
    }
}
