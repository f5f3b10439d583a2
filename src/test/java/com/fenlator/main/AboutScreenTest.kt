/*
 * Checks two things on the about screen. After the activity is set up and the main looper drained,
 * the version preference's summary reads "1.0.0". Clicking the star preference records a view
 * intent for the home page.
 */
package com.fenlator.main

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about screen shows the app's version (the manifest's) and its entries open their pages. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {

    @Test
    fun showsTheVersionAndOpensTheHomePage() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.about_fragment_container) as AboutActivity.AboutPreferenceFragment
        assertEquals("1.0.0", fragment.versionPref.summary)

        // Robolectric records started activities instead of launching them, so the click's intent
        // is read back from the shadow activity.
        fragment.starPref.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://homepage.example", opened.dataString)
    }
}
