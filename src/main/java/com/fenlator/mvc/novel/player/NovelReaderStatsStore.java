/*
 * Persists NovelReaderStats in app preferences as a JSON string, under a key built from the novel
 * id. loadStats and saveStats share that key format and the field names openCount, totalReadMillis
 * and lastReadAt.
 */
package com.fenlator.mvc.novel.player;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result;
import kotlin.ResultKt;
import prefs.AppPreferences;

public final class NovelReaderStatsStore {
    public static final NovelReaderStatsStore INSTANCE = new NovelReaderStatsStore();

    public static NovelReaderStats loadStats(long novelId) {
        // Ids of zero or below are never looked up and give zeroed stats.
        if (novelId <= 0L) {
            return new NovelReaderStats(0);
        } else {
            String key = "novel_read_stats_" + novelId;
            String json = AppPreferences.getPrefs().getString(key, "{}");
            // A null stored string becomes empty, which fails to parse and so also gives zeros.
            if (json == null) json = "";

            Object resultJson;
            try {
                resultJson = new JSONObject(json);
            } catch (Throwable e) {
                resultJson = ResultKt.createFailure(e);
            }

            // Unparseable JSON falls back to an empty object, so each field reads as its default
            // of 0.
            JSONObject obj = resultJson instanceof Result.Failure ? new JSONObject() : (JSONObject) resultJson;
            int openCount = obj.optInt("openCount", 0);
            long totalReadMillis = obj.optLong("totalReadMillis", 0L);
            long lastReadAt = obj.optLong("lastReadAt", 0L);

            return new NovelReaderStats(totalReadMillis, lastReadAt, openCount);
        }
    }

    public static void saveStats(long novelId, NovelReaderStats stats) {
        JSONObject obj = new JSONObject();
        try {
        obj.put("openCount", stats.openCount);
        obj.put("totalReadMillis", stats.totalReadMillis);
        obj.put("lastReadAt", stats.lastReadAt);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        String key = "novel_read_stats_" + novelId;
        String json = obj.toString();
        AppPreferences.put(json, key);
    }
}
