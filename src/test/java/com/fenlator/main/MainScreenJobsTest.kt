package com.fenlator.main

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.common.manager.DialogManager
import com.fenlator.common.popup.AppUpdatePopup
import com.fenlator.main.account.FromLauncher
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.fenlator.mvc.notice.NoticeFragment
import com.fenlator.net.manager.ConnectionState
import com.fenlator.net.manager.NetworkMonitor
import com.fenlator.offline.OfflineCacheFragment
import com.fenlator.widget.view.VerticalItemView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.PagerTitleView
import notice.NoticeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The main screen's start jobs against the server stand-in: update check, notice popups, drawer quick menu (from the launcher), analytics, network monitoring. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainScreenJobsTest {

    private fun startMain(server: server.Server): MainActivity {
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) && root.isShown -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun aNewerReleaseOpensTheUpdatePopupWhoseButtonDownloadsTheApkAndHandsItToTheInstaller() = AppStart.withServer { server ->
        server.store.site.getAsJsonObject("release").apply { addProperty("versionCode", 101); addProperty("versionName", "1.0.1") }
        val activity = startMain(server)
        idleUntil { find(activity.window.decorView, AppUpdatePopup::class.java) != null }
        val popup = find(activity.window.decorView, AppUpdatePopup::class.java)!!
        assertTrue(popup.findViewById<TextView>(R.id.tv_version).text.contains("1.0.1"))

        popup.btn_detail.performClick()
        idleUntil { popup.apk != null }
        assertTrue(popup.apk!!.name.endsWith("1.0.1.apk") && popup.apk!!.length() > 0)
        popup.btn_detail.performClick()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aForcedUpdateOffersNoWayToCloseThePopup() = AppStart.withServer { server ->
        server.store.site.getAsJsonObject("release").apply { addProperty("versionCode", 102); addProperty("isForce", true) }
        val activity = startMain(server)
        idleUntil { find(activity.window.decorView, AppUpdatePopup::class.java) != null }
        val popup = find(activity.window.decorView, AppUpdatePopup::class.java)!!
        assertTrue(popup.updateInfoBean.isForce)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.btn_close).visibility)
    }

    @Test
    fun afterLoginTheServersPopupNoticeShowsOnceEach() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication() as FmApp
        AppStart.register(server, "13800005555", app.userService)
        val activity = startMain(server)
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<NoticeDialogFragment>()
        idleUntil { shown().isNotEmpty() }
        assertEquals("Welcome to Fenlator", shown().single().requireView().findViewById<TextView>(R.id.tv_title).text)
        shown().single().dismiss()
        idleUntil { shown().isEmpty() && DialogManager.currentNoticeKey == null }

        // The list comes again (the main screen reloads it when the profile is bound): the notice seen today stays closed.
        activity.viewModel!!.loadNoticeData()
        idleUntil { shown().isNotEmpty() }
        assertTrue(shown().isEmpty())
    }

    /** The drawer's quick-menu cells once the server's menu is laid out: rows of four (the last one padded), each showing its entry's title. */
    private fun drawerCells(activity: MainActivity): List<ViewGroup> {
        val grid = activity.findViewById<ViewGroup>(R.id.drawer_menu_grid)
        fun cells() = (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<ViewGroup>() }
        idleUntil { cells().isNotEmpty() }
        return cells()
    }

    /** The quick menu as a user reaches it on a 360x640dp phone, from the launcher: each entry's cell is on the screen. */
    private fun openQuickMenu(): Pair<MainActivity, List<ViewGroup>> {
        val activity = AppStart.run().last() as MainActivity
        Taps.quickMenu(activity)
        val cells = drawerCells(activity).filter { it.childCount > 0 }
        idleUntil { cells.all(Taps::onScreen) }
        return activity to cells
    }

    private fun title(cell: ViewGroup) = (0 until cell.childCount).map { cell.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()

    @Test
    fun theDrawerQuickMenuComesFromTheServerAndOpensItsTarget() = AppStart.withServer { server ->
        val (activity, cells) = openQuickMenu()
        // The server's entries in its order, each under the app's own label for its kind, each shown on the screen.
        val labels = listOf(R.string.menu_item_15, R.string.menu_item_2, R.string.menu_item_4, R.string.menu_item_7, R.string.vip_privilege_6)
        assertEquals(labels.map(activity::getString), cells.take(5).map(::title))
        cells.forEach { assertTrue(title(it), Taps.onScreen(it)) }

        Taps.tap(cells.first { title(it) == activity.getString(R.string.menu_item_2) })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.fenlator.mvc.discover.ranking.RankingFragment", opened.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun aQuickMenuEntryThatNeedsLoginAsksForItFirst() = AppStart.withServer { server ->
        val (activity, cells) = openQuickMenu()
        Taps.tap(cells.first { title(it) == activity.getString(R.string.vip_privilege_6) })
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginContainerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * From the launcher, on the phone's screen: the bottom bar's first button brings back the first channel from each
     * other channel (its title above) and each other tab.
     */
    @Test
    fun theFirstBottomButtonReturnsToTheFirstChannelFromEveryOtherTab() = AppStart.withServer { server ->
        // Signed in, as the Feed button asks a guest to log in first; the notice that greets the member is closed.
        val main = FromLauncher.main(server, "13800003535")
        main.supportFragmentManager.fragments.filterIsInstance<NoticeDialogFragment>().forEach { Taps.tap(it.requireView().findViewById(R.id.btn_close)) }
        idleUntil { main.indexOfPage("tab_mine") >= 0 && main.supportFragmentManager.fragments.none { it is NoticeDialogFragment } }
        val pager = main.binding.viewPager
        val first = pager.currentItem
        assertEquals(0, first)
        fun tap(view: View) {
            val shown = Rect()
            assertTrue(view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height && view.height > 0)
            view.performClick()
        }
        fun title(text: String) = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .single { it is PagerTitleView && it.isShown }
        val channels = main.viewModel!!.navigationItemsState.value.drop(1).map { item -> { title(MainActivity.getTabTitle(main, item)) } }
        val buttons = (1 until main.binding.tabGroup.childCount).map { index -> { main.binding.tabGroup.getChildAt(index) } }
        for (other in channels + buttons) {
            tap(other())
            idleUntil(clock = true) { pager.currentItem != first }
            assertNotEquals(first, pager.currentItem)
            tap(main.binding.tabGroup.getChildAt(0))
            idleUntil(clock = true) { pager.currentItem == first }
            assertEquals(first, pager.currentItem)
        }
    }

    @Test
    fun theHomePagesExposuresAreReportedToTheServer() = AppStart.withServer { server ->
        startMain(server)
        idleUntil { (server.store.events["exposure"] ?: 0) > 0 }
        assertNotNull(server.store.events["exposure"])
    }

    @Test
    fun losingTheNetworkIsShownAndItsReturnNoticed() = AppStart.withServer { _ ->
        val activity = AppStart.run().last() as MainActivity
        // Twice to the background and back: one loss still gives one notice.
        val controller = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(activity), "controller")
        repeat(2) { controller.pause().stop().restart().resume() }
        val monitor = NetworkMonitor.getInstance(activity)
        // The system's default-network callback, as the monitor registered it.
        val callback = ReflectionHelpers.getField<ConnectivityManager.NetworkCallback>(monitor, "networkCallback")
        val network = ShadowNetwork.newInstance(1)
        callback.onAvailable(network)
        idleUntil { monitor.state.value == ConnectionState.Disconnected.INSTANCE }
        ShadowToast.reset()
        callback.onLost(network)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Network lost", ShadowToast.getTextOfLatestToast())
        callback.onAvailable(network)
        idleUntil { monitor.state.value == ConnectionState.Disconnected.INSTANCE }
        assertEquals(ConnectionState.Disconnected.INSTANCE, monitor.state.value)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}

/**
 * The drawer's own rows from the launcher, in their own class: the app that the launcher starts leaves its state behind,
 * which the network test above must not share (its toast count).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DrawerRowsFromLauncherTest {
    /** Each row tapped where it shows on the phone's screen: system notices, offline cache and settings open their pages (the settings' quality rows' titles); the icon rows' labels can be read. */
    @Test
    fun theDrawersRowsOpenSystemNoticesOfflineCacheAndSettings() = AppStart.withServer { server ->
        val main = AppStart.run().last() as MainActivity
        val drawer = main.binding.drawer
        // A guest's login row is shown at the drawer's top, with no empty views above it.
        Taps.openDrawer(main)
        assertTrue(Taps.onScreen(main.findViewById(R.id.tv_avatar)))
        // The icon rows' labels show in a visible colour, at a readable size.
        for (id in listOf(R.id.btn_login, R.id.btn_my_order, R.id.btn_vip_brush, R.id.btn_vip_coin)) {
            val label = main.findViewById<VerticalItemView>(id).labelView
            Taps.assertOnScreen(label)
            assertTrue(label.text.toString(), Color.alpha(label.currentTextColor) == 255 && label.textSize >= 12 * main.resources.displayMetrics.scaledDensity)
        }
        fun open(row: String): Intent {
            Taps.openDrawer(main)
            Taps.tapText(main.binding.headerLayout, row)
            // The entry closes the drawer before its page starts.
            idleUntil(clock = true) { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) && shadowOf(main).peekNextStartedActivity() != null }
            return shadowOf(main).nextStartedActivity
        }
        assertEquals(NoticeFragment::class.java.name, open("System notices").getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertEquals(OfflineCacheFragment::class.java.name, open("Offline cache").getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        val settings = open("Settings")
        assertEquals(SettingsActivity::class.java.name, settings.component?.className)
        // The play- and download-quality rows are titled by what they set.
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
        for (title in listOf("Play quality", "Download quality")) {
            idleUntil(clock = true) { Taps.find(screen.window.decorView, title) != null }
            assertNotNull(title, Taps.find(screen.window.decorView, title))
        }
    }
}
