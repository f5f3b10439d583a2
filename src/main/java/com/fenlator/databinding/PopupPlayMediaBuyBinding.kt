package com.fenlator.databinding

import android.view.View
import android.widget.TextView
import com.fenlator.R

/** The paywall popup's coupon row (layout popup_play_media_buy): the coupon's name, its discount and its time left. */
class PopupPlayMediaBuyBinding private constructor(
    val root: View,
    val textView4: TextView,
    val textView3: TextView,
    val tvCouponTime: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = PopupPlayMediaBuyBinding(
            root,
            root.findViewById(R.id.textView4),
            root.findViewById(R.id.textView3),
            root.findViewById(R.id.tvCouponTime),
        )
    }
}
