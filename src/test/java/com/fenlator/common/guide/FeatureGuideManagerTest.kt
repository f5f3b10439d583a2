package com.fenlator.common.guide

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.fenlator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: a feature-guide bubble shows over its anchor, and its limits keep it from nagging. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun theBubbleShowsAndItsPrimaryActionCompletesTheGuide() {
        var acted = false
        val spec = spec(FeatureGuideScope.Device)
        FeatureGuideManager.maybeShow(anchor, activity, spec, 0L, { true }, { acted = true })
        idle()
        val popup = FeatureGuideManager.getActiveController()!!
        assertTrue(popup.popupWindow.isShowing)
        assertEquals(activity.getString(R.string.guide_single_message),
            popup.contentView.findViewById<TextView>(R.id.guide_message)!!.text.toString())

        popup.contentView.findViewById<View>(R.id.guide_primary_action)!!.performClick()
        idle()
        assertTrue(acted)
        assertFalse(popup.popupWindow.isShowing)
        assertNull(FeatureGuideManager.getActiveController())
        assertTrue(FeatureGuideManager.getPreferenceStore(anchor).loadState(spec, "device").completed)

        // A completed guide never shows again.
        val again = FeatureGuideManager.maybeShow(anchor, activity, spec, 0L, { true }, {})
        idle()
        assertTrue(again.ready)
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
