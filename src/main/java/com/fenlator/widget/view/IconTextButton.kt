/*
 * Compound button inflated from a layout with an icon inside a container, a label and a tip badge.
 * Styled attributes supply the icon, label, tip text and container color at construction.
 * setBackgroundColor is overridden to tint the icon container instead of this layout: it recolors
 * a GradientDrawable already there or replaces any other background with an oval one. The public
 * setters can change each part later.
 */
package com.fenlator.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fenlator.R
import com.fenlator.StyleableAttrs

class IconTextButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private val tipView: TextView
    private val textView: TextView
    private val iconView: ImageView
    private val iconContainer: RelativeLayout

    init {
        val layoutId = R.layout.layout_icon_text_button
        View.inflate(context, layoutId, this)

        tipView = findViewById(R.id.iconTextBtnTip)
        iconView = findViewById(R.id.iconTextBtnIcon)
        textView = findViewById(R.id.iconTextBtnText)
        iconContainer = findViewById(R.id.iconContainer)

        // Without attrs none of the setters run, so the tip keeps the layout's visibility and the
        // container keeps its layout background.
        attrs?.let {
            val typedArray = getContext().obtainStyledAttributes(it, StyleableAttrs.iconTextButton)

            val stringId = typedArray.getResourceId(3, 0)
            if (stringId != 0) {
                setIcon(stringId)
            }

            val text = typedArray.getString(2)
            setText(text ?: "")

            val tipText = typedArray.getString(0)
            setTipText(tipText)

            // Defaults to gray and goes through the override below, so it tints only the icon
            // container.
            val bgColor = typedArray.getColor(1, Color.GRAY)
            setBackgroundColor(bgColor)

            typedArray.recycle();
        }
    }

    override fun setBackgroundColor(color: Int) {
        val background = iconContainer.background
        if (background is GradientDrawable) {
            // mutate gives this drawable its own state, so the color change does not spread to
            // other users of the same background resource.
            background.mutate()
            background.setColor(color)
        } else {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.setColor(color)
            iconContainer.background = drawable
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setTipText(tipText: String?) {
        // A null or empty tip hides the badge with GONE, so it takes no space; otherwise the tip
        // is shown and both it and the container are laid out again.
        if (tipText == null || tipText.isEmpty()) {
            tipView.visibility = View.GONE
            return
        }

        tipView.text = tipText
        tipView.visibility = View.VISIBLE
        tipView.requestLayout()
        iconContainer.requestLayout()
    }
}
