/*
 * A resolver stage that, for valid drama audio items, prefers a playable local file before passing
 * the item down the chain. It first tries a local file already named by the item's URI, then one
 * the download source finds by offline asset key. Failing both, it swaps a local URI for a
 * "netease" URI carrying the chapter id and sets the identity's cache key so a later stage can
 * fetch a stream. release records the key of an item that was playing a local URI, and from then
 * on resolve skips local files for that key.
 */
package com.fenlator.service

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.core.os.bundleOf
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineContentType
import com.fenlator.utils.setAllowPlay
import com.fenlator.utils.setAudioUrl
import com.fenlator.utils.setFileName
import com.fenlator.utils.setFilePath
import com.fenlator.utils.setFileSize
import com.fenlator.utils.setTrialStatus
import top.wangchenyan.common.CommonApp
import java.io.File
import com.fenlator.service.DramaAudioPlaybackIdentity
import com.fenlator.service.ResolverChain

internal class OfflineAwareResolver(
    private val downloadSource: AssetResolver = AssetResolver()
) : SongResolver {
    /**
     * Storage keys of released items; nothing here removes them, so a recorded key keeps skipping
     * local files for the lifetime of this instance.
     */
    private val offlineKeys = LinkedHashSet<String>()

    override suspend fun resolve(song: MediaItem, chain: ResolverChain): Any? {
        // Items without a valid identity pass down the chain unchanged.
        val identity = DramaAudioPlaybackIdentity.from(song).takeIf { it.isValid() } ?: return chain.proceed(song)
        val assetKey = OfflineAssetKey(
            ownerUserId = identity.ownerUserId,
            businessType = identity.businessType,
            businessId = identity.businessId,
            chapterId = identity.chapterId,
            assetKind = OfflineContentType.DRAMA_AUDIO
        )
        // Released keys skip local files and fall back to streaming
        val skipLocalFiles = assetKey.toStorageKey() in offlineKeys
        if (!skipLocalFiles) {
            val embedded = localFileOf(song)
            if (embedded != null) return chain.proceed(song.withLocalFile(embedded))
        }
        val localFile = if (skipLocalFiles) {
            null
        } else {
            // Any exception from the download source counts as no local file, so the item falls
            // back to streaming.
            runCatching { downloadSource.resolveLocalFile(assetKey) }.getOrNull()
        }
        if (localFile == null) {
            // Only a local URI (file or schemeless) is swapped for the netease URI; a remote URI
            // such as https is kept and only gains the cache key.
            val resolvedSong = song.localConfiguration?.uri
                ?.takeIf { it.isLocalUri() }
                ?.let {
                    song.buildUpon()
                        .setUri(
                            Uri.Builder()
                                .scheme("netease")
                                .authority(CommonApp.a().packageName)
                                .appendQueryParameter("id", identity.chapterId.toString())
                                .build()
                        )
                        .build()
                }
                ?: song
            return chain.proceed(resolvedSong.buildUpon().setCustomCacheKey(identity.cacheKey()).build())
        }
        return chain.proceed(song.withLocalFile(localFile))
    }

    override fun release(mediaItem: MediaItem) {
        val identity = DramaAudioPlaybackIdentity.from(mediaItem).takeIf { it.isValid() } ?: return
        // Only items that were playing a local URI are recorded.
        mediaItem.localConfiguration?.uri?.takeIf { it.isLocalUri() } ?: return
        offlineKeys += OfflineAssetKey(
            ownerUserId = identity.ownerUserId,
            businessType = identity.businessType,
            businessId = identity.businessId,
            chapterId = identity.chapterId,
            assetKind = OfflineContentType.DRAMA_AUDIO
        ).toStorageKey()
    }

    /**
     * A file URI yields its path and a schemeless URI its whole string; the result counts only if
     * it names an existing non-empty file.
     */
    private fun localFileOf(song: MediaItem) =
        song.localConfiguration?.uri?.takeIf { it.isLocalUri() }?.run {
            when (scheme) {
                null, "" -> toString()
                "file" -> path
                else -> null
            }
        }?.takeIf { it.isNotBlank() }?.let(::File)?.takeIf { it.isFile && it.length() > 0L }

    private companion object {
        /**
         * A missing or blank scheme counts as local, so a bare path such as /sdcard/a.mp3
         * qualifies.
         */
        private fun Uri.isLocalUri() = scheme == "file" || scheme.isNullOrBlank()

        /**
         * Points the item at the file, clears the custom cache key, and marks the metadata as
         * fully playable and non-trial with the file's path, name and size.
         */
        private fun MediaItem.withLocalFile(file: File): MediaItem {
            return buildUpon()
                .setUri(Uri.fromFile(file))
                .setCustomCacheKey(null)
                .setMediaMetadata(
                    mediaMetadata.buildUpon()
                        .setAudioUrl(file.absolutePath)
                        .setFilePath(file.absolutePath)
                        .setFileName(file.name)
                        .setFileSize(file.length())
                        .setAllowPlay(true)
                        .setTrialStatus(false)
                        .also {
                            // Extras are read from a built copy and written back with tryTime set
                            // to zero, keeping any other existing entries.
                            val extras = it.build().extras ?: bundleOf()
                            extras.putLong("tryTime", 0L)
                            it.setExtras(extras)
                        }
                        .build()
                )
                .build()
        }
    }
}
