package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row laid out horizontally: its title text on the left (the drawer's menu entries). */
class HornizeItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val tileTextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tileTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
