/*
 * Keeps the app's persisted settings in one singleton. Most vars delegate to a SettingsContract
 * property type built from a preference key and a default, and the object implements
 * SettingsContract's get and put methods by forwarding them to a PreferenceStore. It stores
 * playback state, the dark-mode schedule, offline cache limits, site-scoped values and per-chapter
 * progress. Chapter progress is one JSON map string that Gson parses on every read and rewrites in
 * full on every save. Member-scoped reads and writes depend on currentMemberId, which reads the id
 * from AppPreferences.
 */
package app.prefs

import prefs.AppPreferences
import app.config.StoreConfig
import app.config.DictItem
import app.nav.SiteSetting
import app.storage.PreferenceStore
import app.storage.SettingsContract
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import top.wangchenyan.common.CommonApp

object AppSettings : SettingsContract {

    /**
     * Backing store for every get and put override below and for playbackSpeed; it is created when
     * the object first loads, using the application context from CommonApp.
     */
    private val preferences = PreferenceStore(CommonApp.a(), StoreConfig.DEFAULT_STORE_KEY, false)

    /**
     * The key is read from a string resource when the object first loads, so the stored name
     * follows that resource; "standard" is the default.
     */
    var playSoundQuality by SettingsContract.StringProperty(StringUtils.getString(2131953580), "standard")


    var downloadSoundQuality by SettingsContract.StringProperty(StringUtils.getString(2131953574), "standard")


    /**
     * Stored as an int; isOfflineCacheWifiOnly maps 1 to true and any other value to false, and
     * writes 1 or 0.
     */
    var offlineCacheWifiOnlyValue by SettingsContract.IntProperty("offline_cache_wifi_only", 0)

    /**
     * Raw stored count; read it through offlineCacheMaxConcurrentDownloads, which clamps it to
     * 1..3, so a stored 0 reads as 1 and a stored 5 reads as 3.
     */
    var offlineCacheMaxConcurrentDownloadsValue by
        SettingsContract.IntProperty("offline_cache_max_concurrent_downloads", 1)


    var mineLocalAutoClean by SettingsContract.BooleanProperty("mine_local_auto_clean", false)

    var mineSelectedTab by SettingsContract.IntProperty("mine_selected_tab", 0)

    var mineHistorySelectedTab by
        SettingsContract.IntProperty("mine_history_selected_tab", 0)

    var mineSubscribeSelectedTab by
        SettingsContract.IntProperty("mine_subscribe_selected_tab", 0)

    var mineLocalSelectedTab by SettingsContract.IntProperty("mine_local_selected_tab", 0)

    var mineInteractionSelectedTab by
        SettingsContract.IntProperty("mine_interaction_selected_tab", 0)


    /**
     * The key comes from a string resource, like filterTime below; the default is the string "0".
     */
    var filterSize by SettingsContract.StringProperty(StringUtils.getString(2131953575), "0")


    var filterTime by SettingsContract.StringProperty(StringUtils.getString(2131953576), "0")


    var darkMode by SettingsContract.StringProperty("dark_mode", "0")

    /**
     * Minutes after midnight. The start default is 19 * 60 = 1140 (19:00) and the end default is 7
     * * 60 = 420 (07:00), so the default window crosses midnight.
     */
    var scheduledDarkModeStartMinutes by
        SettingsContract.IntProperty("scheduled_dark_mode_start_minutes", 19 * 60)

    var scheduledDarkModeEndMinutes by
        SettingsContract.IntProperty("scheduled_dark_mode_end_minutes", 7 * 60)

    /** The scheduled dark-mode start and end under the names the settings listeners read. */
    fun getScheduledDarkModeStartMinutes2(): Int = scheduledDarkModeStartMinutes

    fun getScheduledDarkModeEndMinutes2(): Int = scheduledDarkModeEndMinutes

    /**
     * The JVM getter is renamed because the default name, getScheduledDarkModeEndMinutes2, would
     * clash with the function above.
     */
    val scheduledDarkModeEndMinutes2: Int
        @JvmName("scheduledDarkModeEndMinutes2") get() = scheduledDarkModeEndMinutes

    var playMode by SettingsContract.IntProperty("play_mode", 0)

    var currentSongId by SettingsContract.StringProperty("current_song_id", "")

    var currentSongPosition by SettingsContract.LongProperty("current_song_position")

    var queueSourceId by SettingsContract.StringProperty("queue_source_id", "")

    var queueSourceName by SettingsContract.StringProperty("queue_source_name", "")

    /**
     * isCurrentPlaybackOwner compares this value against currentMemberId().
     */
    var currentPlaybackOwnerUserId by
        SettingsContract.LongProperty("current_playback_owner_user_id")

    var apiDomain by SettingsContract.StringProperty("api_domain", "")

    /** The API domain (api_domain) under the names its readers use. */
    @JvmField
    val instance: AppSettings = this

    var apiDomain2: String
        @JvmName("apiDomain2") get() = apiDomain
        set(value) {
            apiDomain = value
        }

    fun getApiDomain2(): String = apiDomain

    var siteWebSocketSiteId by SettingsContract.StringProperty("site_websocket_site_id", "")

    var siteWebSocketUrl by SettingsContract.StringProperty("site_websocket_url", "")


    /**
     * The ListProperty delegate persists this list of SiteSetting under "site_nav" through the
     * getList and putList overrides below.
     */
    var navList by SettingsContract.ListProperty(SiteSetting::class.java, "site_nav")


    /**
     * Uses the store's typed get with Float::class directly instead of a delegate; the default is
     * 1f.
     */
    var playbackSpeed: Float
        get() = preferences.get("playback_speed", 1f, Float::class)
        set(value) = preferences.put("playback_speed", value)


    var playerDramaArtworkSkin by
        SettingsContract.StringProperty("player_drama_artwork_skin", "dream_poster")

    var playerMusicArtworkSkin by SettingsContract.StringProperty("player_music_artwork_skin", "classic_vinyl")

    var playerDynamicArtworkEnabled by SettingsContract.BooleanProperty("player_dynamic_artwork_enabled", true)

    var playerArtworkSkinVersion by
        SettingsContract.IntProperty("player_artwork_skin_version", 1)

    var playerDanmakuEnabled by SettingsContract.BooleanProperty("player_danmaku_enabled", true)

    var siteGoods by SettingsContract.ListProperty(DictItem::class.java, "site_goods")


    var v3PayMethods by SettingsContract.ListProperty(DictItem::class.java, "v3_pay_methods")

    /**
     * The avatar URL is saved together with the site id it belongs to, and getDefaultAvatarUrl
     * only returns it when the two ids match.
     */
    var siteDefaultAvatarSiteId by SettingsContract.StringProperty("site_default_avatar_site_id", "")
    var siteDefaultAvatarUrl by SettingsContract.StringProperty("site_default_avatar_url", "")
    var siteVirtualCurrencySiteId by SettingsContract.StringProperty("site_virtual_currency_site_id", "")

    var siteVirtualCurrencyEnabled by
        SettingsContract.BooleanProperty("site_virtual_currency_enabled", true)

    var siteVirtualCurrencyName by
        SettingsContract.StringProperty("site_virtual_currency_name", "")

    var currentBusinessId by SettingsContract.LongProperty("current_business_id")

    var lastPlayedDramaName by SettingsContract.StringProperty("last_played_drama_name", "")

    var lastPlayedChapterJson by SettingsContract.StringProperty("last_played_chapter_json", "")

    /**
     * A JSON object that maps each progress key to a ChapterProgress; the default "{}" parses to
     * an empty map.
     */
    var chapterProgressMapJson by
        SettingsContract.StringProperty("chapter_progress_map_json", "{}")

    private val gson = Gson()

    data class ChapterProgress(
        val progressMs: Long = 0L,
        val progressPercent: Double = 0.0,
        val timestamp: Long = System.currentTimeMillis()
    )

    /**
     * True only when a stored owner id is above 0 and equals the current member. With no member,
     * currentMemberId() returns 0, which can never match an owner id above 0.
     */
    fun isCurrentPlaybackOwner(): Boolean {
        val ownerUserId = currentPlaybackOwnerUserId
        return ownerUserId > 0L && ownerUserId == currentMemberId()
    }

    var isOfflineCacheWifiOnly: Boolean
        get() = offlineCacheWifiOnlyValue == 1
        set(value) { offlineCacheWifiOnlyValue = if (value) 1 else 0 }

    /**
     * Clamped on read only; the setter stores the value unchanged.
     */
    var offlineCacheMaxConcurrentDownloads: Int
        get() = offlineCacheMaxConcurrentDownloadsValue.coerceIn(1, 3)
        set(value) { offlineCacheMaxConcurrentDownloadsValue = value }

    // Falls back to 0 when the member id can't be read
    fun currentMemberId(): Long {
        // Negative ids are clamped to 0, so callers treat anything not above 0 as no member.
        // The member is kept as the signed-in user's info (JSON under "usr"), its id in "memberId".
        return runCatching { AppPreferences.getInstance().r("memberId", "0").toLong() }
            .getOrDefault(0L)
            .coerceAtLeast(0L)
    }

    /**
     * SettingsContract overrides that the delegated properties call, each forwarding to the
     * PreferenceStore; putInt takes the value first, while putString takes the key first.
     */
    override fun putInt(value: Int, key: String) = preferences.putInt(value, key)
    override fun getList(clazz: Class<*>, key: String) = preferences.getList(clazz, key)
    override fun <T> putList(key: String, list: List<T>) = preferences.putList(key, list)

    /**
     * Returns null when the stored avatar belongs to another site or its URL is blank. For
     * example, with "a" stored, a request for "b" gives null.
     */
    fun getDefaultAvatarUrl(siteId: String): String? {
        if (siteDefaultAvatarSiteId != siteId) {
            return null
        }

        return siteDefaultAvatarUrl.takeIf { it.isNotBlank() }
    }

    /**
     * Same pattern as getDefaultAvatarUrl: returns the URL only for the stored site id, and only
     * when the URL is not blank.
     */
    fun getWebSocketUrlForSite(siteId: String): String? {
        if (siteWebSocketSiteId != siteId) {
            return null
        }

        return siteWebSocketUrl.takeIf { it.isNotBlank() }
    }

    override fun getInt(key: String, default: Int) = preferences.getInt(key, default)
    override fun getString(key: String, default: String) = preferences.getString(key, default)
    
    /**
     * Returns null when no member is signed in. For example, member 12, drama 3 and chapter 7 look
     * up the key "12_3_7".
     */
    fun getChapterProgress(dramaId: Long, chapterId: Long): ChapterProgress? {
        val memberId = currentMemberId().takeIf { it > 0 } ?: return null
        // Progress is stored per member, drama and chapter
        val key = "${memberId}_${dramaId}_${chapterId}"
        return getChapterProgressMap()[key]
    }
    
    /**
     * Parses the whole JSON on every call; malformed JSON or a null result gives an empty map
     * instead of an exception.
     */
    fun getChapterProgressMap(): Map<String, ChapterProgress> {
        return try {
            val type = object : TypeToken<Map<String, ChapterProgress>>() {}.type
            gson.fromJson<Map<String, ChapterProgress>>(chapterProgressMapJson, type) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    override fun putString(key: String, value: String) = preferences.putString(key, value)
    
    /**
     * Does nothing without a member. Otherwise it reads the full map, replaces or adds this key's
     * entry and keeps every other entry unchanged.
     */
    fun saveChapterProgress(dramaId: Long, chapterId: Long, positionMs: Long, percent: Double) {
        val memberId = currentMemberId().takeIf { it > 0 } ?: return
        val key = "${memberId}_${dramaId}_${chapterId}"
        val currentMap = getChapterProgressMap().toMutableMap()
        currentMap[key] = ChapterProgress(
            progressMs = positionMs,
            progressPercent = percent,
            timestamp = System.currentTimeMillis()
        )
        // Assigning the property persists the whole reserialized map through its StringProperty
        // delegate.
        chapterProgressMapJson = gson.toJson(currentMap)
    }
}
