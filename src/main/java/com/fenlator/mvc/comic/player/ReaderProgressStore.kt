/*
 * Keeps per-chapter reading positions in one JSON object in app preferences, keyed
 * "businessId:chapterId", with each entry holding imageIndex, progress and updatedAt. Every call
 * rereads and reparses the whole map, and saveProgress writes the whole map back. Both readers
 * skip entries without a usable imageIndex and clamp progress to 0..100.
 */
package com.fenlator.mvc.comic.player

import org.json.JSONObject
import prefs.AppPreferences

internal object ReaderProgressStore {
    fun loadProgress(businessId: Long, chapterId: Long): ComicReaderProgressRecord? {
        // saveProgress refuses non-positive ids, so no entry can exist for them.
        if (businessId <= 0 || chapterId <= 0) return null
        val child = loadProgressMap().optJSONObject("$businessId:$chapterId") ?: return null
        val imageIndex = child.optInt("imageIndex", -1)
        // A missing or negative imageIndex makes the entry unusable.
        if (imageIndex < 0) return null
        return ComicReaderProgressRecord(
            child.optDouble("progress", 0.0).toFloat().coerceIn(0f, 100f), imageIndex,
            child.optLong("updatedAt", 0L),
        )
    }

    fun findLatestProgress(): ComicReaderLatestProgressRecord? {
        val map = loadProgressMap()
        var latest: ComicReaderLatestProgressRecord? = null
        val keys = map.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val parts = key.split(":")
            // Keys that are not exactly two colon-separated numbers are ignored.
            if (parts.size != 2) continue
            val bId = parts[0].toLongOrNull() ?: continue
            val cId = parts[1].toLongOrNull() ?: continue
            val child = map.optJSONObject(key) ?: continue
            val imgIdx = child.optInt("imageIndex", -1)
            if (imgIdx < 0) continue
            val updatedAt = child.optLong("updatedAt", 0L)
            // Only a strictly newer timestamp replaces the current pick, so among equal timestamps
            // the first key iterated is kept.
            if (latest == null || updatedAt > latest.updatedAt) {
                latest = ComicReaderLatestProgressRecord(
                    bId, cId, imgIdx,
                    child.optDouble("progress", 0.0).toFloat().coerceIn(0f, 100f),
                    updatedAt,
                )
            }
        }
        return latest
    }

    fun saveProgress(businessId: Long, chapterId: Long, imageIndex: Int, progress: Float) {
        if (businessId <= 0 || chapterId <= 0 || imageIndex < 0) return
        val map = loadProgressMap()
        // Replaces any earlier entry for the same chapter, so each chapter keeps one record.
        map.put(
            "$businessId:$chapterId",
            JSONObject().apply {
                put("imageIndex", imageIndex)
                put("progress", progress.coerceIn(0f, 100f).toDouble())
                // The save time written here is what findLatestProgress compares.
                put("updatedAt", System.currentTimeMillis())
            },
        )
        AppPreferences.put(map.toString(), "comicReaderProgressMap")
    }

    fun loadProgressMap(): JSONObject {
        val json = AppPreferences.prefs.getString("comicReaderProgressMap", "{}") ?: ""
        // Stored text that fails to parse yields an empty map, so the next save replaces it.
        return runCatching { JSONObject(json) }
            .getOrElse { JSONObject() }
    }
}
