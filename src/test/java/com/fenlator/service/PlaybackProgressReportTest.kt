package com.fenlator.service

import com.fenlator.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** While an episode plays, the player reports the listening progress and the server keeps it in the member's history. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaybackProgressReportTest {
    @Test
    fun aPlayingEpisodesProgressReachesTheHistory() = AppStart.withServer { server ->
        Playback.start(server, "13800007777")
        val member = server.store.members.first { it.phonenumber == "13800007777" }
        val controller = Playback.play(10102L, mode = PlayMode.RepeatOne)
        assertEquals(PlayerState.Playing, controller.stateFlow.value)
        // The first tick may still report the queue restored from an earlier run; this episode's report follows at once.
        Playback.runUntil { server.store.history[member.memberId]?.get(101L)?.chapterId == 10102L }
        val entry = server.store.history[member.memberId]?.get(101L)
        assertEquals(10102L, entry?.chapterId)
        assertTrue(entry!!.listened)
    }
}
