/*
 * Counts a coupon's remaining time down on a one-second interval. Each tick copies the remaining
 * millis into the popup's remainingMillis and writes it, formatted, into the popup's coupon time
 * label.
 */
package com.fenlator.ui.popup

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import com.fenlator.R
import timeformat.formatCountdown

/**
 * 优惠券倒计时。每秒更新文案。
 */
internal class CouponCountdownTimer(
    private val popup: PlayMediaBuyPopup,
    millis: Long,
) : CountDownTimer(millis, 1000L) {

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // This shows millisUntilFinished and keeps popup.remainingMillis in step with it.
        val newRemaining = millisUntilFinished
        popup.remainingMillis = newRemaining

        // The label is made visible on every tick, not when the timer is built, so it appears only
        // once the timer has started and ticked.
        popup.binding.tvCouponTime.visibility = View.VISIBLE
        // vip_buy_price_endtime is filled with the formatCountdown text of the remaining millis as
        // its argument.
        val label = popup.context.getString(
            R.string.vip_buy_price_endtime,
            formatCountdown(newRemaining)
        )
        popup.binding.tvCouponTime.text = label
    }

    override fun onFinish() {
        // 暂无额外处理
    }
}
