package com.fenlator.common.popup

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.Taps
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.main.account.FromLauncher
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.novel.player.NovelPlayerChapterFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.utils.BusinessRouter
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The readers' coin popup, opened for a locked chapter as the comic reader opens it, shows the chapter's price and the
 * member's balance and unlocks the chapter with coins; a balance that doesn't cover the price turns the button into a top-up
 * offer, which places no order, as the server's refusal for too few coins does. From the launcher, that offer in a novel's locked
 * chapter is the coin top-up, which sells coin packs and closes before its price is known; with coins, the unlock shows the chapter's text.
 */
@RunWith(RobolectricTestRunner::class)
class GoldCoinBuyPopupTest {

    private fun open(host: AppCompatActivity, businessType: Int, businessId: Long, chapterId: Long): Pair<GoldCoinBuyPopup, List<Int>> {
        val results = mutableListOf<Int>()
        val popup = GoldCoinBuyPopup(host, businessType, businessId, chapterId)
        popup.setOnPopupClickListener { _, id, _, _ -> results += id }
        popup.a = PopupInfo()
        popup.q()
        idleUntil { popup.priceInfo != null && popup.balance != null }
        return popup to results
    }

    @Test
    fun aChapterIsUnlockedWithCoinsAndTooFewCoinsOfferATopUp() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // Ada has 100 coins; chapter 30103 of the comic 301 costs 15
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = controller.setup().get()
        val ada = server.store.member(1001)!!

        val (popup, _) = open(host, 3, 301, 30103)
        assertEquals(15.0, popup.priceInfo!!.curChapterPrice!!, 0.001)
        assertEquals(100, popup.balance!!.bambooBeanBalance)
        assertEquals(true, popup.binding.goldSubmit.tag)
        popup.binding.goldSubmit.performClick()
        // The stand-in takes the coins before it records the unlock: wait for both.
        idleUntil { ada.coins != 100 && 30103L in server.store.unlocked[1001].orEmpty() }
        assertEquals(85, ada.coins)
        assertTrue(30103L in server.store.unlocked[1001]!!)

        // chapter 20103 of the novel 201 costs 10, and Ada has spent all but 5 coins meanwhile
        ada.coins = 5
        val (short, offers) = open(host, 2, 201, 20103)
        assertEquals(false, short.binding.goldSubmit.tag)
        short.binding.goldSubmit.performClick()
        assertEquals(200004, offers.first())
        assertEquals(5, ada.coins)
        assertEquals(1, server.store.orders.size)
    }

    @Test
    fun anUnlockTheServerRefusesForCoinsOffersTheTopUp() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = controller.setup().get()
        val ada = server.store.member(1001)!!
        // chapter 20103 costs 10 of Ada's 100 coins; she spends all but 5 elsewhere before tapping
        val (popup, results) = open(host, 2, 201, 20103)
        assertEquals(true, popup.binding.goldSubmit.tag)
        ada.coins = 5
        popup.binding.goldSubmit.performClick()
        // the server's refusal for too few coins is the top-up offer (ActionCallback 3), as the button's own is
        idleUntil { 200004 in results }
        assertEquals(listOf(200004), results.filter { it > 0 })
        assertTrue(server.store.unlocked[1001].orEmpty().none { it == 20103L })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun tooFewCoinsForANovelsLockedChapterOfferTheCoinPacks() = AppStart.withServer { server ->
        // a new member, with no coins, opens the novel 201 (as a tap on its title does) and its third chapter, which costs 10
        val main = FromLauncher.main(server, "13800005656")
        BusinessRouter.open(main, 2, 201L)
        val activity = Taps.opened(MusicFragmentContainerActivity::class.java)
        val reader = activity.supportFragmentManager.fragments.single() as NovelPlayerFragment
        fun <T : View> popup(type: Class<T>) = Taps.views(activity.window.decorView).filterIsInstance(type).lastOrNull { it.isShown }
        idleUntil(clock = true) { reader.viewModel.state.value.chapters.size == 3 }
        Taps.tap(reader.viewBinding.directory)
        Taps.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Memory")
        idleUntil(clock = true) { popup(MemberBuyPopup::class.java) != null }
        // the member offer draws each of its texts on the screen on its own background, which covers the reader's bar
        val offer = popup(MemberBuyPopup::class.java)!!
        assertNotNull(offer.binding.root.background)
        val sheet = Rect().also { offer.binding.root.getGlobalVisibleRect(it) }
        Taps.views(offer).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.forEach {
            val at = Rect().also(it::getGlobalVisibleRect)
            assertTrue("${it.text} $at", Taps.onScreen(it) && sheet.contains(at))
        }
        // once laid out, its title has the room its text needs
        shadowOf(Looper.getMainLooper()).idle()
        val title = offer.binding.memberTitle
        assertTrue("${title.text} ${title.width}", title.width >= title.paint.measureText(title.text.toString()) || title.lineCount in 1..2)
        // its SVIP tab shows the SVIP plans side by side on the screen; the tapped plan's card stands out from the other's
        Taps.tapText(offer, "SVIP")
        Taps.tapText(offer, "SVIP 12 months")
        fun card(plan: String) = Taps.backColour(Taps.find(offer, plan)!!.parent as View)
        idleUntil(clock = true) { ColorUtils.calculateContrast(card("SVIP 12 months"), card("SVIP 1 month")) >= 3 }
        assertTrue(ColorUtils.calculateContrast(card("SVIP 12 months"), card("SVIP 1 month")) >= 3)
        Taps.touch(offer.binding.memberGoldCoin)
        idleUntil(clock = true) { popup(GoldCoinBuyPopup::class.java)?.let { it.priceInfo != null && it.balance != null } == true }
        Taps.tap(popup(GoldCoinBuyPopup::class.java)!!.binding.goldSubmit)

        // the top-up offers the coin packs with their prices, not the SVIP plans, and closes before its price comes
        idleUntil(clock = true) { popup(PlayMediaBuyPopup::class.java)?.selectedProduct != null }
        val topUp = popup(PlayMediaBuyPopup::class.java)!!
        val shown = Taps.shown(topUp, TextView::class.java).map { it.text.toString() }
        assertTrue(shown.toString(), "60 Frog coins" in shown && "\uffe56.0" in shown && shown.none { "SVIP" in it })
        Taps.tap(topUp.findViewById(com.fenlator.R.id.product_close))
        // its price answer comes after the close, and reaches no closed popup
        idleUntil(clock = true) { popup(PlayMediaBuyPopup::class.java) == null && topUp.buyViewModel.computePriceResult.value != null }
        assertEquals(null, popup(PlayMediaBuyPopup::class.java))

        // with coins bought, the same offer unlocks the chapter, and the reader shows its text past the locked preview
        server.store.members.last().coins = 60
        val first = server.store.title(201L).chapters[0]
        Taps.tap(reader.viewBinding.directory)
        Taps.tapText(ShadowDialog.getLatestDialog().window!!.decorView, first.chapterName)
        idleUntil(clock = true) { reader.viewModel.state.value.currentChapterId == first.chapterId }
        Taps.tap(reader.viewBinding.directory)
        Taps.tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Memory")
        idleUntil(clock = true) { popup(MemberBuyPopup::class.java) != null }
        Taps.tap(popup(MemberBuyPopup::class.java)!!.binding.memberGoldCoin)
        // a balance that comes before the price sets the tag for a cost of 0: wait for both
        idleUntil(clock = true) { popup(GoldCoinBuyPopup::class.java)?.let { it.priceInfo != null && it.balance != null && it.binding.goldSubmit.tag == true } == true }
        Taps.tap(popup(GoldCoinBuyPopup::class.java)!!.binding.goldSubmit)
        val chapter = server.store.title(201L).chapters[2]
        fun text() = reader.childFragmentManager.fragments.filterIsInstance<NovelPlayerChapterFragment>()
            .firstOrNull { it.chapterId() == chapter.chapterId && it.view != null }?.binding?.textView2?.text?.toString().orEmpty()
        idleUntil(60, clock = true) { text().contains(chapter.text[1]) }
        assertTrue(text(), text().contains(chapter.text[1]))
        assertEquals(50, server.store.members.last().coins)
    }
}
