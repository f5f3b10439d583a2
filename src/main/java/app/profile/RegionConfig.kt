/*
 * Holds fixed install-wide settings. These are two sets of storage key names, the region "global",
 * the default site id "22" and a profile built from them. It also offers a helper that deletes a
 * file or directory tree and swallows any error.
 */
package app.profile

import java.io.File

object RegionConfig {
    val localCacheKeys = setOf(
        "music_account",
        "music_search",
        "Cookies_Prefs",
        "customer_service_v3",
        "customer_service_v3_entry",
        "playback_resolved_urls",
        "home_v3_quick_nav_attribution",
        "audio_duration_cache"
    )

    val prefKeys = setOf(
        "api_domain",
        "site_nav",
        "site_goods",
        "v3_pay_methods",
        "site_websocket_site_id",
        "site_websocket_url",
        "site_default_avatar_site_id",
        "site_default_avatar_url",
        "site_virtual_currency_site_id",
        "site_virtual_currency_enabled",
        "site_virtual_currency_name",
        "current_playback_owner_user_id",
        "current_song_id",
        "current_business_id",
        "last_played_drama_name",
        "last_played_chapter_json",
        "chapter_progress_map_json"
    )

    val region = "global".trim().lowercase()
    val defaultSiteId = "22".trim()

    val profile = InstallProfileIdentity(
        brandId = "standard".trim(),
        regionCode = region,
        siteId = defaultSiteId
    )
    /**
     * The default id is parsed again on every read, so "22" gives 22L. A non-numeric or
     * non-positive value throws IllegalStateException.
     */
    val siteId: Long
        get() = defaultSiteId.trim().toLongOrNull()?.takeIf { it > 0L }
            ?: error("Invalid siteId for $region region")

    /**
     * A null or nonexistent file is skipped. Any exception thrown during the recursive delete is
     * caught by runCatching and not rethrown.
     */
    fun deleteFile(file: File?) {
        runCatching {
            if (file != null && file.exists()) {
                file.deleteRecursively()
            }
        }
    }
}
