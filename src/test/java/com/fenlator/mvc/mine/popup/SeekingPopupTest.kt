package com.fenlator.mvc.mine.popup

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.menu.SeekSearchInfoBean
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The drawer's "request a title" entry opens the find-a-title popup, which searches the server as one types; a tapped result opens that title. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SeekingPopupTest {
    /** Logs a new member in and opens the popup from the drawer's entry. */
    private fun openPopup(server: server.Server, phone: String): Pair<MainActivity, SeekingPopup> {
        val main = AppStart.run().last() as MainActivity
        AppStart.register(server, phone, (main.application as FmApp).userService)
        val label = main.getString(R.string.menu_item_3)
        fun entry() = Taps.views(main.findViewById(R.id.drawer_menu_grid)).firstOrNull { it is TextView && it.text.toString() == label }?.parent as View?
        idleUntil { entry() != null }
        entry()!!.performClick()

        var popup: SeekingPopup? = null
        idleUntil { popup = Taps.views(main.window.decorView).filterIsInstance<SeekingPopup>().firstOrNull(); popup != null }
        return main to popup!!
    }

    @Test
    fun theDrawersRequestEntryFindsATitleAndOpensIt() = AppStart.withServer { server ->
        val (main, found) = openPopup(server, "13800002929")
        var popup: SeekingPopup? = found
        val binding = popup!!.binding
        binding.seekingEdit.setText("light")
        idleUntil { popup!!.seekingAdapter.data.isNotEmpty() && binding.seekingList.childCount > 0 }
        assertEquals(listOf("The Lighthouse Keeper"), popup!!.seekingAdapter.data.map { (it as SeekSearchInfoBean).businessName })

        binding.seekingList.getChildAt(0).performClick()
        // The title page the tap opens (the main screen may have asked for a permission first).
        var opened: Intent? = null
        idleUntil { opened = opened ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.hasExtra(FragmentContainerActivity.EXTRA_FRAGMENT) }; opened != null }
        assertEquals("com.fenlator.mvc.drama.detail.DramaDetailFragment", opened!!.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertEquals(101L, opened!!.getLongExtra("id", 0))
        assertEquals(null, main.seekingPopup)
    }

    /** Results come five to a page, as the popup counts its pages (the total over 5, rounded up): one or two hits past a full page make a second page. */
    @Test
    fun aSearchCountsItsResultsInPagesOfFive() = AppStart.withServer { server ->
        val (_, popup) = openPopup(server, "13800002931")
        val binding = popup.binding
        fun hits(k: String) = server.store.titles.filter { it.businessName.lowercase().contains(k) || it.authorName.lowercase().contains(k) }
        // A keyword whose hits run one or two past a full page of five.
        val keyword = ('a'..'z').map { it.toString() }.first { hits(it).size > 5 && hits(it).size % 5 in 1..2 }
        val pages = (hits(keyword).size + 4) / 5
        binding.seekingEdit.setText(keyword)
        idleUntil { binding.seekingNum.text.toString() == "1/$pages" }
        assertEquals("1/$pages", binding.seekingNum.text.toString())
        assertEquals(5, popup.seekingAdapter.data.size)
    }

    @Test
    fun aTitleNotFoundIsRequestedFromTheServer() = AppStart.withServer { server ->
        val (main, popup) = openPopup(server, "13800002930")
        val binding = popup.binding
        binding.seekingEdit.setText("Moon Harbour")
        binding.seekingSubmit.performClick()
        idleUntil { server.store.seekRequests.isNotEmpty() && main.seekingPopup == null }
        assertEquals(listOf(server.store.members.last().memberId to "Moon Harbour"), server.store.seekRequests)
        // The popup closes once the server took the request.
        assertEquals(null, main.seekingPopup)
    }
}
