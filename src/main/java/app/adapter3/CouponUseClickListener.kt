/*
 * Handles a tap on a coupon's use button. If the coupon was bound as available, it passes the
 * coupon to the binder's callback. Otherwise the tap does nothing.
 */
package app.adapter3

import android.view.View
import app.model3.CouponInfoBean
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.mine.home.CouponListFragment

class CouponUseClickListener(
    private val available: Boolean,
    private val util: CouponViewBinder,
    private val coupon: CouponInfoBean,
    position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val util = util
        val data = coupon
        // The flag comes from CouponViewBinder.bind at the time of binding and is not checked
        // again when the tap happens.
        if (available) {
            data.toString()
            // The list's callback opens the purchase page for the coupon.
            util.callback(data)
        }
    }
}
