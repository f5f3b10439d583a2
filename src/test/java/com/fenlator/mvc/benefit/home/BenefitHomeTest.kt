/*
 * Drives the benefits page in two ways. The first test starts the app against the test server,
 * goes through the Mine tab to the Benefits row, and finds the page by its class name. It then
 * checks that the recommended list and the ranking list each show the three playlists in order,
 * and that a ranking tile opens the playlist detail. The second test clears the API domain, routes
 * to /benefit from a bare activity, and expects a dialog asking for the domain.
 */
package com.fenlator.mvc.benefit.home

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.databinding.FragmentBenefitBinding
import com.fenlator.main.MainActivity
import com.fenlator.service.Playback
import com.fenlator.mvc.discover.playlist.detail.PlaylistDetailFragment
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/**
 * Mine's "Benefits" row opens the benefits page, which shows the recommended playlists and the rankings that its view
 * model loads, each tile opening its playlist; while no API domain is set it asks for one instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class BenefitHomeTest {

    @Test
    fun minesBenefitsRowShowsTheRecommendedPlaylistsAndRankingsWhichOpen() = AppStart.withServer { server ->
        Playback.start(server)
        // run returns the activities it started, and the last one is the main screen.
        val main = AppStart.run().last() as MainActivity
        // An open guide popup would cover the taps that follow.
        Taps.closeGuide(main)
        // the bottom bar's Mine tab, then its Benefits row
        Taps.tap((main.findViewById<ViewGroup>(R.id.tab_group)).getChildAt(3))
        Taps.tapText(main.window.decorView, "Benefits")
        val activity = Taps.opened(MusicFragmentContainerActivity::class.java)
        // getBinding returns null unless the fragment's root is a data-binding root, and the !!
        // turns that into a failure; single fails unless exactly one fragment matches.
        val page = DataBindingUtil.getBinding<FragmentBenefitBinding>(activity.supportFragmentManager.fragments.single { it.javaClass.name == BENEFITS }.requireView())!!
        val names = listOf("Late-night suspense", "Quiet love stories", "Read aloud classics")
        // Only the three playlist names are kept, in on-screen order, so headings and other labels
        // drop out.
        fun tiles(list: ViewGroup) = Taps.shown(list, TextView::class.java).map { it.text.toString() }.filter { it in names }
        idleUntil(clock = true) { tiles(page.rvGz).size == 3 }
        // The order must match exactly, not just the set of names.
        assertEquals(names, tiles(page.rvGz))
        // the page's title, then the first list's heading, with no blank rows above them
        assertEquals(listOf(activity.getString(R.string.benefit_title), activity.getString(R.string.recommended_for_you)), AppStart.visibleTexts(page.root).take(2))
        // the rankings, the most played first, below: scrolled to
        page.nestScroll.scrollTo(0, page.rvBd.top)
        // The ranking tiles are counted only after the scroll brings the list into view.
        idleUntil(clock = true) { tiles(page.rvBd).size == 3 }
        assertEquals(names, tiles(page.rvBd))
        Taps.tapText(page.rvBd, "Quiet love stories")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PlaylistDetailFragment::class.java.name, opened.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        // The default of 0 makes a missing id extra fail the check.
        assertEquals(8002L, opened.getLongExtra("id", 0))
    }

    /**
     * No server runs here, so the page never loads data and only the prompt is checked.
     */
    @Test
    fun theBenefitsPageOpensFromItsRouteAndAsksForTheApiDomain() {
        // An empty domain is what makes the page ask for one.
        AppSettings.instance.apiDomain2 = ""
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat theme before setup, or it throws.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val mine = controller.setup().get()
        CRouter.build(mine).apply { url("/benefit"); start() }
        // The router's start only records the intent, so the container activity is built from that
        // intent by hand.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        // The dialog shows after the page is created, so the test waits for it.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The page stays attached while the dialog is up.
        assertTrue(BENEFITS in activity.supportFragmentManager.fragments.map { it.javaClass.name })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.benefit_api_domain_set_tip), shadowOf(dialog).title.toString())
    }

    private companion object {
        /**
         * Matching is done on javaClass.name, so renaming the fragment class fails only when the
         * tests run.
         */
        const val BENEFITS = "com.fenlator.mvc.benefit.home.BenefitHomeFragment"
    }
}
