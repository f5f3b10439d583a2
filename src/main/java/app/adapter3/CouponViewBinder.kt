/*
 * Binds one coupon to its row. It works out a status from the coupon's state code and its start
 * and end times, then sets texts, price size, colors, opacity and click behaviour from that
 * status. Only an AVAILABLE coupon makes the row and its use button send the coupon to the
 * constructor's callback.
 */
package app.adapter3

import binder.ItemBinder
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat
import app.model3.CouponInfoBean
import com.fenlator.R
import com.fenlator.databinding.AdapterCouponBinding
import com.fenlator.mvc.mine.home.CouponListFragment
import java.math.BigDecimal

class CouponViewBinder(val callback: (CouponInfoBean) -> Unit) : ItemBinder() {
    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        binding as AdapterCouponBinding
        item as CouponInfoBean
        val context = binding.root.context
        // Start and end times are compared as whole seconds since the epoch.
        val nowSeconds = System.currentTimeMillis() / 1000
        val state = item.state
        val endTime = item.endTimeSec
        val startTime = item.startTimeSec
        // The checks run in order and the first match wins. State 1 counts as USED even after its
        // end time. State 0 with an endTime at or before now counts as EXPIRED. Any other state
        // that is neither expired nor not yet started becomes UNAVAILABLE.
        val status = when {
            state == 1 -> CouponStatus.USED
            state == 2 || (endTime != null && endTime <= nowSeconds) -> CouponStatus.EXPIRED
            startTime != null && startTime > nowSeconds -> CouponStatus.NOT_STARTED
            state == 0 -> CouponStatus.AVAILABLE
            else -> CouponStatus.UNAVAILABLE
        }
        val isExpired = status == CouponStatus.EXPIRED
        val isUsed = status == CouponStatus.USED
        val isNotStarted = status == CouponStatus.NOT_STARTED
        val available = status == CouponStatus.AVAILABLE

        // Both listeners receive the computed availability and ignore taps when it is false.
        binding.root.setOnClickListener(CouponItemClickListener(available, this, item, position))
        binding.couponUse.setOnClickListener(CouponUseClickListener(available, this, item, position))
        // This must come after setOnClickListener, because that call makes the view clickable.
        // Setting it afterwards stops unavailable rows from reacting to taps.
        binding.root.isClickable = available
        binding.couponUse.isEnabled = available
        binding.root.alpha = if (available) 1f else 0.68f
        binding.couponPrice.text = item.price
        val len = item.price?.trim()?.length ?: 0
        // The size shrinks as the trimmed price gets longer. "9.9" (length 3) gets 25sp, "99.99"
        // (length 5) gets 20sp and "1234.56" (length 7) gets 16sp. A null price counts as length
        // 0.
        val textSize = if (len >= 7) 16f else if (len >= 5) 20f else 25f
        binding.couponPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.couponType.text = item.couponTypeName
        binding.couponName.text = item.couponName
        binding.couponDesc.text = item.couponDesc
        binding.couponDesc.isVisible = !item.couponDesc.isNullOrBlank()
        // A positive minimum spend is shown without trailing zeros, so "100.00" becomes "100" in
        // the threshold label. Null, unparsable, zero or negative values show the no-threshold
        // label instead.
        binding.couponLows.text = item.couldPrice
            ?.toBigDecimalOrNull()
            ?.takeIf { it > BigDecimal.ZERO }
            ?.stripTrailingZeros()
            ?.toPlainString()
            ?.let { context.getString(R.string.label_coupon_with_threshold, it) }
            ?: context.getString(R.string.label_coupon_no_threshold)
        binding.couponTime.text = context.getString(R.string.label_coupon_validity, item.endTime)
        // Available and unavailable coupons share the same button label. Only the other three
        // statuses get labels of their own.
        binding.couponUse.text = when {
            isUsed -> context.getString(R.string.label_coupon_used)
            isExpired -> context.getString(R.string.label_coupon_expired)
            isNotStarted -> context.getString(R.string.label_coupon_not_started)
            else -> context.getString(R.string.home_select_version)
        }
        val primary = ContextCompat.getColor(context, R.color.theme_dynamic_primary)
        val secondary = ContextCompat.getColor(context, R.color.theme_dynamic_title)
        // Price, unit, threshold and validity texts use the primary color only while the coupon is
        // available.
        val tertiary = if (available) primary else secondary
        binding.couponPrice.setTextColor(tertiary)
        binding.couponUnit.setTextColor(tertiary)
        binding.couponLows.setTextColor(tertiary)
        binding.couponTime.setTextColor(tertiary)
        val name: Int = ContextCompat.getColor(
            context,
            if (available) R.color.colorTextPrimary else R.color.theme_dynamic_title
        )
        binding.couponName.setTextColor(name)
        binding.couponType.setTextColor(name)
        binding.couponUse.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (available) {
                    R.color.colorPrimary
                } else {
                    R.color.theme_dynamic_text
                }
            )
        )
        binding.couponUse.setTextColor(
            ContextCompat.getColor(
                context,
                if (available) R.color.colorWhite else R.color.theme_dynamic_title
            )
        )
    }
}
