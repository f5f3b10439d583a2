package com.fenlator.main.playing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.fenlator.AppStart
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.lxj.xpopup.core.BasePopupView
import com.fenlator.service.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Job 38: a member without VIP hears the trial of a VIP episode; at its end playback stops and one paywall opens; closed, the next trial episode reaches its own. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrialPaywallTest {
    private fun popups(root: View): List<BasePopupView> = when {
        root is BasePopupView && root.isShown -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { popups(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTrialStopsAtItsEndAndOpensThePaywall() = AppStart.withServer { server ->
        // The app's crash handler ends the process unless a handler was there before it: this one records.
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e; e.printStackTrace() }
        Playback.start(server, "13800008888")
        val controller = Playback.play(10103L)
        var published = 0
        controller.playbackStateLiveData.observeForever { published++ }
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        val decor = activity.window.decorView
        runUntil { activity.isPopupShowing || crashes.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(activity.isTrialMode && activity.isPopupShowing)
        assertEquals(PlayerState.Paused, controller.stateFlow.value)
        // the position saved at the pause publishes the episode again (a second paywall may still stack there: open)
        val atPaywall = published
        runUntil { published > atPaywall }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // she closes it and goes on to the next trial episode, which reaches its own paywall
        popups(decor).forEach { it.dismiss() }
        runUntil { popups(decor).isEmpty() }
        controller.next()
        runUntil { controller.playbackStateLiveData.value?.mediaId == "1#10104" && popups(decor).isNotEmpty() }
        assertEquals("1#10104", controller.playbackStateLiveData.value?.mediaId)
        assertTrue(popups(decor).isNotEmpty())
        assertTrue(controller.positionFlow.value >= 29_000L)
        assertEquals(emptyList<Throwable>(), crashes)
        Thread.setDefaultUncaughtExceptionHandler(before)
    }
}
