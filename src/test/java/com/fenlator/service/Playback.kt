package com.fenlator.service

import com.fenlator.AppStart
import android.content.Context
import android.os.Looper
import app.prefs.AppSettings
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
import com.fenlator.utils.songToMediaItem
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The player tests' start: the app created against the server stand-in, a member signed in by code, and an
 * episode of title 101 played through the app's player service (which FmApp's media controller starts).
 */
object Playback {
    /** Creates the app and points it at [server]; signs [phone] in when given. */
    fun start(server: server.Server, phone: String? = null) {
        // The player of an earlier test's app stays in PlayerManager (an object): this test's app starts its own.
        PlayerManager.controller?.let { runCatching { it.release() } }
        PlayerManager.controller = null
        PlayerManager.isPlayingState = null
        RuntimeEnvironment.getApplication()
        // Addresses an earlier test's server signed stay saved under the same member id (each server counts ids from
        // the same start), and this test's server refuses them: this test's app resolves its own.
        top.wangchenyan.common.CommonApp.a().getSharedPreferences("playback_resolved_urls", Context.MODE_PRIVATE).edit().clear().commit()
        // So does the listening progress an earlier test's member left in AppSettings (an object): an episode it heard
        // to near its end would resume there and move on to the next at once.
        AppSettings.chapterProgressMapJson = "{}"
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        if (phone != null) AppStart.register(server, phone)
    }

    /**
     * Queues the first [queued] episodes of title 101 as its page does and plays [chapterId] in [mode] when given (set
     * before it plays: the host plays faster than real time, so an episode may end before a later call); returns the
     * app's controller.
     */
    fun play(chapterId: Long = 10101L, queued: Int = Int.MAX_VALUE, mode: PlayMode? = null): PlayerControllerImpl {
        val chapters = runBlocking { DramaDetailViewModel(UserServiceImpl()).apply { dramaId = 101L }.loadSongs(1).data!! }.take(queued)
        runUntil { PlayerManager.controller != null }
        val controller = PlayerManager.controller!!
        // The queue an earlier test saved is restored first (the current song is observed once it is), so it can't
        // replace this queue while it plays.
        runUntil { controller.playbackStateLiveData.hasObservers() }
        mode?.let { controller.setPlayMode(it) }
        val items = chapters.map { it.songToMediaItem() }
        controller.replaceAll(items, items.first { it.mediaId == "1#$chapterId" }, 0L)
        runUntil { controller.stateFlow.value == PlayerState.Playing }
        return controller
    }

    /**
     * Runs the main looper with its clock in step with real time until [done] or 20 s: the player's progress
     * ticks, timers and countdowns are delayed tasks on it, and its audio plays on real threads.
     */
    fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
