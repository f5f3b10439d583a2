package com.fenlator.main.playing

import android.view.View
import android.view.ViewGroup
import com.fenlator.AppStart
import com.fenlator.service.Playback.runUntil
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A member without VIP taps a VIP episode on the title page and hears its trial; at its end playback stops and
 * one paywall opens; closed, the next trial episode plays and reaches its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrialPaywallTest {
    /** The paywalls shown over the screen (the player's guide may show over it too). */
    private fun paywalls(root: View): List<BasePopupView> = when {
        root is BasePopupView -> if (root.isShown && (root is PlayDramaUseCoinPopup || root is PlayMediaBuyPopup)) listOf(root) else emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { paywalls(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachTrialStopsAtItsEndAndOpensOnePaywall() = AppStart.withServer { server ->
        // The app's crash handler ends the process unless a handler was there before it: this one records.
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e; e.printStackTrace() }
        // The title page's third episode (10103) is a VIP episode with a 30 s trial.
        val activity = openFromLauncher(server, "13800008888", episode = 2)
        val controller = PlayerManager.controller!!
        val decor = activity.window.decorView
        runUntil { paywalls(decor).isNotEmpty() || crashes.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals("1#10103", controller.playbackStateLiveData.value?.mediaId)
        assertTrue(activity.isTrialMode && activity.isPopupShowing)
        assertEquals(PlayerState.Paused, controller.stateFlow.value)
        // A second one would open with the progress ticks that follow (two a second) or as the episode is published again.
        AppStart.idleUntil(seconds = 2, clock = true) { paywalls(decor).size > 1 }
        assertEquals(1, paywalls(decor).size)

        // She closes it and taps next: the next trial episode plays and reaches its own paywall at its trial's end.
        paywalls(decor).single().dismiss()
        runUntil { paywalls(decor).isEmpty() }
        tap(activity.binding.controlLayout.ivMode)
        runUntil { controller.playbackStateLiveData.value?.mediaId == "1#10104" && paywalls(decor).isNotEmpty() }
        assertEquals("1#10104", controller.playbackStateLiveData.value?.mediaId)
        assertEquals(1, paywalls(decor).size)
        assertTrue(controller.positionFlow.value >= 29_000L)
        assertEquals(PlayerState.Paused, controller.stateFlow.value)
        assertEquals(emptyList<Throwable>(), crashes)
        Thread.setDefaultUncaughtExceptionHandler(before)
    }
}
