package com.fenlator.main.goods

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.main.account.FromLauncher
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.ui.popup.ChooseCouponPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/** From the launcher, the VIP page takes the member's best coupon; the coupon area opens the chooser (titled "Choose a coupon"), and the coupon chosen there sets the price the server computes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CheckoutCouponTest {

    @Test
    fun theCouponChosenAtCheckoutSetsTheComputedPrice() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // Ada holds "New member 5 off"; she is given "VIP week 8 off" too
        val better = server.store.giveCoupon(1001, 3)["couponKey"].asString
        // from the launcher, Ada signed in, the drawer's VIP entry
        val (main, _) = FromLauncher.mineTab()
        Taps.closeGuide(main)
        Taps.openDrawer(main)
        Taps.touch(main.findViewById(R.id.btn_vip_coin))
        val activity = Taps.opened(BuyActivity::class.java)
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<VipPurchaseFragment>().firstOrNull { it.view != null }
        idleUntil { page()?.couponCode == better && page()?.priceAmount == 7.0 }
        val page = page()!!
        // VIP 1 month: 15 less the best coupon
        assertEquals(7.0, page.priceAmount!!, 0.001)

        Taps.tap(page.llCoupon)
        fun chooser(view: View): ChooseCouponPopup? = view as? ChooseCouponPopup
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { chooser(group.getChildAt(it)) } }
        idleUntil { chooser(activity.window.decorView) != null }
        // the chooser's title says what it is for
        val title = chooser(activity.window.decorView)!!.tv_title
        Taps.assertOnScreen(title)
        assertEquals("Choose a coupon", title.text.toString())
        val list: RecyclerView = chooser(activity.window.decorView)!!.rv_list
        // the chooser draws on its own background
        assertNotNull((list.parent as View).background)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        val other = (0..1).first { (list.adapter as ChooseCouponPopup.CouponAdapter).data[it].couponKey != better }
        Taps.tap(list.findViewHolderForAdapterPosition(other)!!.itemView)
        idleUntil { page.priceAmount == 10.0 }
        assertEquals(10.0, page.priceAmount!!, 0.001)
        assertEquals("New member 5 off", page.tvCouponDesc.text.toString())
    }
}
