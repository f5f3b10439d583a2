/*
 * Inflates or binds popup_play_media_buy and exposes its root and three text views as fields.
 * Inflate always goes through bind, so both paths look the views up the same way. Each id must be
 * present in the root, since the fields are non-null.
 */
package com.fenlator.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PopupPlayMediaBuyBinding {
            // The layout is inflated against the parent without being attached to it, and is added
            // afterwards only when asked; with a null parent nothing is added.
            val root = inflater.inflate(R.layout.popup_play_media_buy, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = PopupPlayMediaBuyBinding(
            root,
            root.findViewById(R.id.textView4),
            root.findViewById(R.id.textView3),
            root.findViewById(R.id.tvCouponTime),
        )
    }
}
