package com.fenlator.common.guide

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.main.MainActivity
import java.time.Duration
import com.fenlator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The Feed tab's guide bubble shows on first use and not once followed; the limits behind it keep a bubble from nagging. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeatureGuideManagerTest {
    private lateinit var activity: ComponentActivity
    private lateinit var anchor: TextView

    @Before
    fun setUp() {
        FeatureGuideManager.preferenceStore = null
        FeatureGuideManager.activeControllerRef = null
        FeatureGuideManager.activeHandleRef = null
        FeatureGuideManager.activeGuideKey = null
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        anchor = TextView(activity).apply { text = "entry" }
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 200, 80) })
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun spec(scope: FeatureGuideScope) = FeatureGuideSpec(
        "play_bar_entry", R.string.guide_listen_title, R.string.guide_single_message, R.string.guide_confirm,
        scope, FeatureGuidePlacement.AnchorTopCenterAdaptive, 0L,
    )

    /** Lets [seconds] of the main looper's clock pass in steps, with real time for the app's network threads. */
    private fun pass(seconds: Long, done: () -> Boolean = { false }) {
        repeat((seconds * 10).toInt()) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opens the main screen's Feed tab against the server. */
    private fun openFeed(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        pass(10) { controller.get().indexOfPage("tab_feed") >= 0 }
        controller.get().selectTab(1)
        return controller
    }

    @Test
    fun theFeedsGuideShowsOnFirstUseAndNotOnceFollowed() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800007070")
        val main = openFeed()
        // The feed loads its cards from the server first: on a busy machine the guide came some 10 s (real time) after the tab.
        pass(60) { FeatureGuideManager.getActiveController() != null }
        val popup = FeatureGuideManager.getActiveController()!!
        assertEquals("device:feed_v3_drama_detail:1", FeatureGuideManager.activeGuideKey)
        assertTrue(popup.popupWindow.isShowing)
        // The bubble's arrow is on its anchor's side: the lower arrow above the anchor, the upper one below it.
        assertEquals(if (popup.above) View.VISIBLE else View.GONE, popup.contentView.findViewById<View>(R.id.guide_arrow_down)!!.visibility)

        popup.contentView.findViewById<View>(R.id.guide_primary_action)!!.performClick()
        idle()
        assertFalse(popup.popupWindow.isShowing)
        assertNull(FeatureGuideManager.getActiveController())

        // The next visit to the Feed tab shows no guide.
        main.pause().stop().destroy()
        openFeed()
        pass(5)
        assertNull(FeatureGuideManager.getActiveController())
    }

    @Test
    fun aDismissedBubbleWaitsADayAndAUserGuideNeedsAUser() {
        val spec = spec(FeatureGuideScope.Device)
        FeatureGuideManager.maybeShow(anchor, activity, spec, 0L, { true }, {})
        idle()
        FeatureGuideManager.getActiveController()!!.dismiss(FeatureGuideDismissReason.Outside)
        idle()
        val state = FeatureGuideManager.getPreferenceStore(anchor).loadState(spec, "device")
        assertEquals(1, state.impressions)
        assertFalse(state.completed)

        // Shown once today: the cooldown holds it back.
        val sameDay = FeatureGuideManager.maybeShow(anchor, activity, spec, 0L, { true }, {})
        idle()
        assertTrue(sameDay.ready)
        assertNull(FeatureGuideManager.getActiveController())

        // A user guide with no signed-in user (scope id 0) is not shown.
        val noUser = FeatureGuideManager.maybeShow(anchor, activity, spec(FeatureGuideScope.User), 0L, { true }, {})
        idle()
        assertTrue(noUser.ready)
        assertNull(FeatureGuideManager.getActiveController())
    }
}
