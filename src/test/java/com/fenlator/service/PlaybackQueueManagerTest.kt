/*
 * Stores a queue through one PlaybackQueueManager into MusicDatabase, then restores it into a
 * fresh player with a second manager over the same database. The preferences name member 5 both as
 * the signed-in user and as the playback owner, and the current song as 1#12, so restoring
 * rebuilds the queue at that song.
 */
package com.fenlator.service

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.prefs.AppSettings
import com.fenlator.storage.db.MusicDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class PlaybackQueueManagerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun item(id: Long) = MediaItem.Builder().setMediaId("1#$id")
        .setUri(Uri.parse("netease://com.fenlator?id=$id")).build()

    private fun player() = AudioFocusPlayer(context, ExoPlayer.Builder(context).build())

    @Test
    fun aQueueIsStoredAndRestoredIntoTheNextPlayerAtTheSavedSong() = runBlocking {
        // The signed-in member owns the playback, so the next start restores the queue.
        AppPreferences.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        // Written with commit so the value is on disk before the managers read it.
        AppPreferences.prefs.edit().putString("usr", """{"memberId": 5}""").commit()
        AppSettings.currentPlaybackOwnerUserId = 5L
        AppSettings.currentSongId = "1#12"
        val db = MusicDatabase.getInstance(context)
        val queue = PlaybackQueueManager(player(), db)
        // addSongs returns how many items it added: both are new, so 2.
        assertEquals(2, queue.addSongs(listOf(item(11), item(12))))
        // 1#12 is already queued and skipped, so only 1#13 counts.
        assertEquals(1, queue.addSongs(listOf(item(12), item(13))))

        val restored = player()
        PlaybackQueueManager(restored, db).restoreQueue()
        // Insertion order is kept and the duplicate appears once.
        assertEquals(listOf("1#11", "1#12", "1#13"), (0 until restored.mediaItemCount).map { restored.getMediaItemAt(it).mediaId })
        // Index 1 is 1#12, the saved current song.
        assertEquals(1, restored.currentMediaItemIndex)
    }
}
