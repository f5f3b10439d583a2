/*
 * Stores each comic's reading statistics as a small JSON object in app preferences, under
 * "comic_read_stats_" followed by the comic id. load and save use the same three JSON names, so
 * renaming one name means renaming it in both.
 */
package com.fenlator.mvc.comic.player;

import kotlin.Result;
import kotlin.ResultKt;
import org.json.JSONException;
import org.json.JSONObject;
import prefs.AppPreferences;

public final class ComicReaderStatsStore {

    public static final ComicReaderStatsStore instance = new ComicReaderStatsStore();

    public static ComicReaderStats load(long comicId) {
        // Ids of zero or below never reach preferences and yield all-zero stats.
        if (comicId <= 0L) {
            return new ComicReaderStats(0);
        }
        String key = "comic_read_stats_" + comicId;
        String string = AppPreferences.getPrefs().getString(key, "{}");
        // A missing key reads as "{}" and gives zeros. A null value becomes an empty string, which
        // fails to parse and so also falls back to zeros.
        String json = string == null ? "" : string;
        Object parsed;
        try {
            parsed = new JSONObject(json);
        } catch (Throwable error) {
            parsed = ResultKt.createFailure(error);
        }
        JSONObject fallback = new JSONObject();
        // A parse result of type Result.Failure is replaced by an empty object, so every field then reads
        // the 0 passed to its opt call.
        JSONObject obj = (JSONObject) (parsed instanceof Result.Failure ? fallback : parsed);
        int openCount = obj.optInt("openCount", 0);
        long totalReadMillis = obj.optLong("totalReadMillis", 0L);
        long lastReadAt = obj.optLong("lastReadAt", 0L);
        return new ComicReaderStats(totalReadMillis, lastReadAt, openCount);
    }

    public static void save(long comicId, ComicReaderStats stats) {
        JSONObject json = new JSONObject();
        try {
        json.put("openCount", stats.openCount);
        json.put("totalReadMillis", stats.totalReadMillis);
        json.put("lastReadAt", stats.lastReadAt);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked exception, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
        String key = "comic_read_stats_" + comicId;
        AppPreferences.put(json.toString(), key);
    }
}
