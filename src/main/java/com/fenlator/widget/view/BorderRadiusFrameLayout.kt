package com.fenlator.widget.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A frame that clips its content to rounded corners (by default a circle, as for the drawer's avatar). */
class BorderRadiusFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Corner radius in pixels; below zero, half the shorter side. */
    var radius = -1f
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val r = if (radius < 0) minOf(view.width, view.height) / 2f else radius
                outline.setRoundRect(0, 0, view.width, view.height, r)
            }
        }
        clipToOutline = true
    }
}
