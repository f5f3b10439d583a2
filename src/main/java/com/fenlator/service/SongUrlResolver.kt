/*
 * Turns items with a "netease" URI into playable http or https URLs, reusing a known URL when it
 * can and otherwise asking PlayUrlApi. URLs are kept in an in-memory map and in the
 * playback_resolved_urls shared preferences, both keyed by the identity's cache key.
 * resolveAndCache checks the map, the item's audio_url extra and the preferences under one mutex.
 * release drops a key from both stores and marks it, so stored URLs are ignored until a fresh
 * fetch succeeds. Items with other schemes pass down the chain unchanged.
 */
package com.fenlator.service

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import com.fenlator.utils.parseIdFromMediaId
import com.fenlator.utils.setAudioUrl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import top.wangchenyan.common.CommonApp
import com.fenlator.service.DramaAudioPlaybackIdentity
import com.fenlator.service.ResolverChain

class SongUrlResolver : SongResolver {
    private val resolvedUrls = LinkedHashMap<String, String>()

    // Keys whose cached URL was dropped; they skip reuse until a fresh URL has been fetched
    private val resolvingKeys = LinkedHashSet<String>()
    private val mutex = Mutex()
    private val api = PlayUrlApi

    /**
     * A blank key or URL still goes into the map but is not persisted.
     */
    fun cacheUrl(cacheKey: String, url: String) {
        resolvedUrls[cacheKey] = url
        if (cacheKey.isNotBlank() && url.isNotBlank()) {
            CommonApp.a().getSharedPreferences("playback_resolved_urls", Context.MODE_PRIVATE)
                .edit()
                .putString(cacheKey, url)
                .apply()
        }
    }

    override suspend fun resolve(song: MediaItem, chain: ResolverChain): Any? {
        if (song.localConfiguration?.uri?.scheme != "netease") {
            return chain.proceed(song)
        }
        // A blank result, which stands for any failed lookup, aborts resolution with an exception.
        val audioUrl = resolveAndCache(song).ifBlank {
            throw IllegalStateException("Request song url error: mediaId=${song.mediaId}")
        }
        return chain.proceed(
            song.buildUpon()
                .setUri(Uri.parse(audioUrl))
                .setMediaMetadata(
                    song.mediaMetadata.buildUpon()
                        .setAudioUrl(audioUrl)
                        .build()
                )
                .build()
        )
    }

    override fun release(mediaItem: MediaItem) {
        val identity = DramaAudioPlaybackIdentity.from(mediaItem).takeIf { it.isValid() } ?: return
        val cacheKey = identity.cacheKey()
        resolvedUrls.remove(cacheKey)
        // The key is marked even when it is blank, which blocks reuse of the map entry for that
        // key.
        resolvingKeys.add(cacheKey)
        if (cacheKey.isNotBlank()) {
            CommonApp.a().getSharedPreferences("playback_resolved_urls", Context.MODE_PRIVATE)
                .edit()
                .remove(cacheKey)
                .apply()
        }
    }

    suspend fun fetchSongUrlWithRetry(song: MediaItem): String {
        // Items whose media id gives no positive id get a blank URL without any request.
        val songId = song.parseIdFromMediaId().takeIf { it > 0L } ?: return ""
        return try {
            // Up to eight attempts: a trial that is not ready waits two seconds and retries on
            // attempts 0 to 6, then throws TrialNotReadyException on attempt 7; any other reply
            // without a URL returns blank at once.
            repeat(8) { retryIndex ->
                val response = withContext(Dispatchers.IO) {
                    api.fetchPlayUrl(song, songId)
                }
                if (!response.isSuccess) {
                    return ""
                }
                val data = response.c()
                // A non-blank URL returns immediately from the whole function.
                data.getAvailableResourceUrl().takeIf { it.isNotBlank() }?.let { return it }
                val shouldRetry = data.accessState == "TRIAL" &&
                    data.trialUnavailableReason == "TRIAL_NOT_READY" &&
                    retryIndex < 7
                when {
                    shouldRetry -> delay(2000L)
                    data.accessState == "TRIAL" && data.trialUnavailableReason == "TRIAL_NOT_READY" -> {
                        throw TrialNotReadyException()
                    }

                    else -> return ""
                }
            }
            ""
        } catch (e: TrialNotReadyException) {
            // Trial-not-ready and cancellation propagate to the caller; any other exception
            // becomes a blank URL.
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.localizedMessage
            ""
        }
    }

    suspend fun resolveAndCache(song: MediaItem): String {
        val identity = DramaAudioPlaybackIdentity.from(song).takeIf { it.isValid() } ?: return ""
        val cacheKey = identity.cacheKey()
        return mutex.withLock {
            val cachedUrl = resolvedUrls[cacheKey]
            val songAudioUrl = song.mediaMetadata.extras
                ?.getString("audio_url")
                ?.takeIf { it.isNotBlank() }
            val persistedAudioUrl = cacheKey.takeIf { it.isNotBlank() }?.let { key ->
                CommonApp.a().getSharedPreferences("playback_resolved_urls", Context.MODE_PRIVATE)
                    .getString(key, null)
                    ?.takeIf { it.isNotBlank() }
            }
            // A released key ignores all three sources. Otherwise the first http or https
            // candidate wins, in the order map, item extra, preferences; for example, a blank map
            // entry with an https extra picks the extra.
            val reusableUrl = if (resolvingKeys.contains(cacheKey)) {
                null
            } else {
                listOf(cachedUrl, songAudioUrl, persistedAudioUrl)
                    .firstOrNull { it?.startsWith("https://", ignoreCase = true) == true || it?.startsWith("http://", ignoreCase = true) == true }
            }
            // A reused URL is written back so that both stores hold it.
            reusableUrl?.let {
                cacheUrl(cacheKey, it)
                return@withLock it
            }
            // The fetch runs while the mutex is held, so concurrent resolves wait, possibly
            // through retry delays; only a non-blank result clears the released mark.
            fetchSongUrlWithRetry(song).also { url ->
                if (url.isNotBlank()) {
                    cacheUrl(cacheKey, url)
                    resolvingKeys.remove(cacheKey)
                }
            }
        }
    }
}
