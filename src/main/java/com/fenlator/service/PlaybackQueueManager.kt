/*
 * Keeps a queue of media items in step with the player, with storage calls and with two LiveData
 * streams, one for the queue and one for the current song. Most edit methods copy the queue, run a
 * storage call on the IO dispatcher, apply the same change to the player and then publish the new
 * list. Songs are matched by mediaId throughout. Queue positions are used as player media item
 * indices, so the two orders have to match. restoreQueue rebuilds the queue from saved settings
 * and seeks to the saved song.
 */
package com.fenlator.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.C
import com.fenlator.storage.db.MusicDatabase
import com.fenlator.utils.parseIdFromMediaId
import androidx.media3.common.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppSettings

class PlaybackQueueManager(
    val player: AudioFocusPlayer,
    internal val db: MusicDatabase
) {
    /**
     * Holds the queue that the methods edit; getQueue reads it and treats a null value as empty.
     */
    private val mutableQueue = MutableLiveData<List<MediaItem>>(emptyList())
    val queueLiveData: LiveData<List<MediaItem>> = mutableQueue

    private val mutableCurrentSong = MutableLiveData<MediaItem?>(null)
    val currentSongLiveData: LiveData<MediaItem?> = mutableCurrentSong

    // ===== 播放队列 =====
    fun getQueue(): List<MediaItem> = mutableQueue.value ?: emptyList()

    /**
     * Appends only songs whose mediaId is not already queued and returns how many were appended,
     * so queue [a,b] plus [b,c] gives [a,b,c] and returns 1.
     */
    suspend fun addSongs(songs: List<MediaItem>): Int {
        if (songs.isEmpty()) return 0

        val list = getQueue().toMutableList()
        val inserted = songs.filter { song ->
            list.none { existing ->
                existing.mediaId == song.mediaId
            }
        }
        if (inserted.isEmpty()) return 0
        list.addAll(inserted)

        // LiveData value setters need the main thread, so only the storage call moves to IO and
        // the caller's context is kept for the rest. The player items are added in list order,
        // which keeps player indices equal to queue indices.
        withContext(Dispatchers.IO) { addToPlaylistContinuation(inserted) }
        inserted.forEach { player.addMediaItem(it) }

        mutableQueue.value = list
        return inserted.size
    }

    /** 切换播放模式 */
    fun setPlayMode(mode: PlayMode) {
        // 重复模式：0 不循环，1 单曲循环，2 全部循环
        when (mode) {
            is PlayMode.RepeatAll -> {
                player.repeatMode = 2
                player.shuffleModeEnabled = false
            }

            is PlayMode.Shuffle -> {
                // Shuffle also sets repeat-all, so a shuffled queue loops, and every other mode
                // turns shuffle off.
                player.repeatMode = 2
                player.shuffleModeEnabled = true
            }

            is PlayMode.RepeatOne -> {
                player.repeatMode = 1
                player.shuffleModeEnabled = false
            }

            is PlayMode.Sequential -> {
                player.repeatMode = 0
                player.shuffleModeEnabled = false
            }
        }
    }

    /**
     * Clears storage first, then the player, then both LiveData values; removeSong also ends here
     * when the last song is removed.
     */
    suspend fun stopAndClear() {
        withContext(Dispatchers.IO) { clearContinuation() }
        player.clearMediaItems()
        mutableQueue.value = emptyList()
        mutableCurrentSong.value = null
    }

    /** 从播放队列中移除某首歌，若删除当前播放的歌曲则自动切至新的 current */
    suspend fun removeSong(song: MediaItem): Boolean {
        val list = getQueue().toMutableList()
        val removedIndex = list.indexOfFirst { it.mediaId == song.mediaId }
        if (removedIndex < 0) return false
        // Removing the only song goes through stopAndClear, so the player, storage and current
        // song all end up empty together.
        if (list.size == 1) {
            stopAndClear()
            return true
        }
        list.removeAt(removedIndex)
        mutableQueue.value = list

        withContext(Dispatchers.IO) { deleteContinuation(song) }
        // The player is addressed by position, so this uses the index found in the queue before
        // removal.
        player.removeMediaItem(removedIndex)

        val cur = mutableCurrentSong.value
        // When the removed song was current, the player's new current item is looked up in the
        // shortened list; if the player has none or it is not queued, current becomes null.
        if (cur?.mediaId == song.mediaId) {
            val newItem = player.wrappedPlayer.currentMediaItem
            mutableCurrentSong.value = newItem?.let { mi -> list.firstOrNull { it.mediaId == mi.mediaId } }
        }
        return true
    }

    fun indexOfMediaId(mediaId: String): Int {
        return getQueue().indexOfFirst { it.mediaId == mediaId }
    }

    fun playAt(index: Int): Boolean {
        // Checks the range against the player's item count, not the queue size, and returns false
        // without seeking when the index is out of range.
        if (index !in 0..<player.wrappedPlayer.mediaItemCount) return false
        player.seekToDefaultPosition(index)
        return true
    }

    /** The index the player moves to next under its repeat and shuffle modes, or null at the end. */
    fun nextIndex(): Int? = player.nextMediaItemIndex.takeIf { it != C.INDEX_UNSET }

    /**
     * Returns null both when the player is empty and when it reports no current item.
     */
    fun getCurrentIndex(): Int? {
        if (player.wrappedPlayer.mediaItemCount == 0) return null
        // -1 表示没有当前项
        return player.wrappedPlayer.currentMediaItemIndex.takeIf { it != -1 }
    }

    /**
     * Replaces everything without a duplicate check; currentItem is stored as given, and the
     * player is not asked to seek to it.
     */
    suspend fun replaceQueue(songs: List<MediaItem>, currentItem: MediaItem?) {
        withContext(Dispatchers.IO) { persistAllContinuation(songs) }
        player.setMediaItems(songs)
        mutableQueue.value = songs
        mutableCurrentSong.value = currentItem
    }

    /** 更新队列中已有的歌曲，或替换当前播放位置 */
    suspend fun addOrReplaceSong(song: MediaItem): Int {
        val list = getQueue().toMutableList()
        val index = list.indexOfFirst { it.mediaId == song.mediaId }

        // If no queued song has this mediaId, the player's current item, when one exists, is
        // replaced, and -1 is returned without touching the queue list or storage.
        if (index < 0) {
            val currentIdx = player.wrappedPlayer.currentMediaItemIndex
            if (currentIdx >= 0 && player.wrappedPlayer.mediaItemCount > currentIdx) {
                player.replaceMediaItem(currentIdx, song)
            }
            return -1
        }

        // A match keeps its position: the list and the player are both updated at that index, and
        // then the whole list is written.
        list[index] = song
        player.replaceMediaItem(index, song)

        mutableQueue.value = list
        withContext(Dispatchers.IO) { persistAllContinuation(list) }
        return index
    }

    /** 恢复队列与播放状态 */
    suspend fun restoreQueue() {
        // Only when AppSettings reports this instance as the playback owner is the saved list
        // loaded and seeked. Otherwise the restore coroutine runs, the saved song, position,
        // business id and queue source are reset, and the method returns without setting the
        // queue.
        val list = if (AppSettings.isCurrentPlaybackOwner()) {
            withContext(Dispatchers.IO) { restoredPlaylistCoroutine(this@PlaybackQueueManager) }
        } else {
            withContext(Dispatchers.IO) { restoreQueueCoroutine(this@PlaybackQueueManager) }
            AppSettings.currentSongPosition = 0L
            AppSettings.currentSongId = ""
            AppSettings.currentBusinessId = 0L
            AppSettings.queueSourceId = ""
            AppSettings.queueSourceName = ""
            return
        }
        if (list.isEmpty()) return

        val savedId = AppSettings.currentSongId
        // The saved song counts only when currentBusinessId is positive, and its chapter progress
        // then gives the resume position.
        val savedSong = list.firstOrNull { it.mediaId == savedId }
            ?.takeIf { AppSettings.currentBusinessId > 0 }
        val savedProgress = savedSong?.let {
            AppSettings.getChapterProgress(AppSettings.currentBusinessId, it.parseIdFromMediaId())
        }?.progressMs

        // 没有有效进度时使用未设置的位置
        val resumeMillis = savedProgress?.takeIf { it > 0 } ?: -9223372036854775807L

        val songIds = list.map { it.mediaId }
        // startIndex is null when no id is saved or the id is not in the list; the items are then
        // loaded with no current song and no seek. For example, a saved id at position 2 with
        // progress 30000 seeks item 2 to 30000 ms. With business id 0, it still seeks item 2, but
        // to the fallback position.
        val startIndex = if (savedId.isNotBlank() && songIds.isNotEmpty()) {
            songIds.indexOf(savedId).takeIf { it >= 0 }
        } else null

        mutableQueue.value = list
        player.setMediaItems(list)
        startIndex?.let {
            mutableCurrentSong.value = list[it]
            player.seekTo(it, resumeMillis)
        }
    }

    // ===== 播放队列 =====
    fun getSong(index: Int): MediaItem? = getQueue().getOrNull(index)

    /**
     * A null song is ignored; otherwise the queued instance with the same mediaId is preferred
     * over the item passed in.
     */
    fun setCurrentSong(song: MediaItem?) {
        if (song == null) return
        val queueSong = getQueue().firstOrNull { it.mediaId == song.mediaId }
        mutableCurrentSong.value = queueSong ?: song
    }

    // PlayerEventListener's names for the current song and a queued song.
    val currentItemLive get() = currentSongLiveData
    fun updateCurrent(song: MediaItem) = setCurrentSong(song)
    fun itemAt(index: Int) = getSong(index)

    /**
     * Changes only LiveData: the song becomes current and replaces any queued entry with its
     * mediaId, while the player and storage stay as they were.
     */
    fun replaceSong(song: MediaItem) {
        mutableCurrentSong.value = song
        val list = getQueue().map {
            if (it.mediaId == song.mediaId) song else it
        }
        mutableQueue.value = list
    }
}
