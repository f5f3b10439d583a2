package com.fenlator.main.playing

import com.fenlator.AppStart
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 38: a member without VIP hears the trial of a VIP episode; at its end playback stops and the paywall opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrialPaywallTest {
    @Test
    fun theTrialStopsAtItsEndAndOpensThePaywall() = AppStart.withServer { server ->
        // The app's crash handler ends the process unless a handler was there before it: this one records.
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e; e.printStackTrace() }
        Playback.start(server, "13800008888")
        Playback.play(10103L)
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        runUntil { activity.isPopupShowing || crashes.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(activity.isTrialMode && activity.isPopupShowing)
        assertEquals(PlayerState.Paused, PlayerManager.controller!!.stateFlow.value)
        Thread.setDefaultUncaughtExceptionHandler(before)
    }
}
