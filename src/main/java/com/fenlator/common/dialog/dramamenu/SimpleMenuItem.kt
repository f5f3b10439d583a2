/*
 * Adapts a fixed title and a click lambda into a DramaMenuCallback, so a menu row needs no class
 * of its own.
 */
package com.fenlator.common.dialog.dramamenu

import android.view.View
import androidx.fragment.app.FragmentActivity

data class SimpleMenuItem(
    val name: String,
    val onClick: (view: View) -> Unit
) : DramaMenuCallback {

    override fun getTitle(context: FragmentActivity): String {
        return name
    }

    override fun onClick(view: View) {
        onClick.invoke(view)
    }
}
