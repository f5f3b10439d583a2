package com.fenlator.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The bottom bar's row of tab buttons: one child a tab, the current one selected; a click on a tab is reported. */
class TabButtonGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun interface Listener {
        fun onTabClick(index: Int)
    }

    private var listener: Listener? = null
    var curPosition = 0
        private set

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val index = childCount - 1
        child.isSelected = index == curPosition
        child.setOnClickListener { listener?.onTabClick(index) }
    }

    fun setOnTabButtonGroupClickListener(listener: Listener) {
        this.listener = listener
    }

    fun setCurPosition(position: Int) {
        curPosition = position
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
    }
}
