package com.fenlator.offline

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import app.offline.OfflineAssetEntity
import app.offline.OfflineTaskEntity
import com.fenlator.FmApp
import com.fenlator.service.AudioFocusPlayer
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.fenlator.storage.db.MusicDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflinePlaybackTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** A finished download of drama 101, chapter 10103: its task row and its audio file. */
    private fun downloaded(repository: OfflineCacheRepository, chapterId: Long): OfflineAssetKey {
        val key = OfflineAssetKey(1, 101L, chapterId, OfflineContentType.DRAMA_AUDIO)
        val file = File(context.getExternalFilesDir("offline"), "$chapterId.wav").apply { writeBytes(server.wav(chapterId, 30)) }
        val now = System.currentTimeMillis()
        runBlocking {
            repository.saveTask(OfflineTaskEntity(key.toStorageKey(), key.ownerUserId, 1, 101L, chapterId, key.assetKind.value,
                title = "Episode", status = DownloadStatus.COMPLETED.name, progress = 100, totalCount = 1, finishedCount = 1,
                createdAt = now, updatedAt = now, completedAt = now))
            repository.saveAssets(listOf(OfflineAssetEntity("${key.toStorageKey()}_0", key.toStorageKey(), key.ownerUserId, 1, 101L,
                chapterId, key.assetKind.value, "", file.absolutePath, "audio/wav", 0, file.length(), now)))
        }
        return key
    }

    @Test
    fun aDownloadedEpisodePlaysFromItsFileWithNoServer() {
        AppPreferences.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        FmApp.context = context
        val repository = OfflineCacheRepository()
        val key = downloaded(repository, 10103)
        assertTrue(runBlocking { repository.getSummary(key) }.isCompleted)
        assertTrue(runBlocking { repository.getSummary(key.copy(chapterId = 10104)) }.status.isEmpty())
        PlayerManager.isPlayingState = AudioFocusPlayer(context, ExoPlayer.Builder(context).build())
        val controller = PlayerManager.getController(MusicDatabase.getInstance(context))
        val extras = Bundle().apply { putInt("businessType", 1); putLong("businessId", 101L); putBoolean("is_allow_play", true) }
        val episode = MediaItem.Builder().setMediaId("1#10103").setUri("netease://${context.packageName}?id=10103")
            .setMediaMetadata(MediaMetadata.Builder().setExtras(extras).build()).build()
        controller.replaceAll(listOf(episode), episode, 0L)
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (controller.durationFlow.value <= 0L && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // With no server running, the item's length can only come from the downloaded file.
        assertEquals(30_000L, controller.durationFlow.value)
        assertEquals(File(context.getExternalFilesDir("offline"), "10103.wav").absolutePath,
            PlayerManager.isPlayingState?.currentMediaItem?.localConfiguration?.uri?.path)
        assertTrue(controller.stateFlow.value.let { it == PlayerState.Playing || it == PlayerState.Ended })
        PlayerManager.release(context)
    }
}
