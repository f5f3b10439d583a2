package com.fenlator.mvc.discover.playlist.detail

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.fenlator.AppStart
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.fenlator.service.PlayerManager
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Job 78: an online playlist's page (route /playlist/detail, as the ranking and square pages open it) lists its songs; a tap on a song opens the player. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaylistDetailTest {
    @Test
    fun aPlaylistsSongsAreListedAndATapOpensThePlayer() = AppStart.withServer { server ->
        Playback.start(server)
        val app = RuntimeEnvironment.getApplication()
        runUntil { PlayerManager.controller != null }
        val intent = CRouter.with(app).url("/playlist/detail").extra("id", 8003L).build().toIntent()!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailFragment>().single()
        runUntil { page().binding.recyclerView.childCount == 2 }
        assertEquals(listOf("Letters Home", "The Old Capital"), page().playlistViewModel.songs.value.map { it.name })

        page().binding.recyclerView.getChildAt(0).performClick()
        assertEquals(PlayingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
