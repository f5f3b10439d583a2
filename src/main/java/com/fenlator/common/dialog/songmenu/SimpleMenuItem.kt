/*
 * Wraps a title and an optional click lambda as a SongMenuCallback; without a lambda, clicks go to
 * NoOpClickListener.
 */
package com.fenlator.common.dialog.songmenu

import android.view.View
import androidx.fragment.app.FragmentActivity

data class SimpleMenuItem(
    val name: String,
    val onClick: (view: View) -> Unit = NoOpClickListener
) : SongMenuCallback {

    override fun getTitle(context: FragmentActivity): String {
        return name
    }

    override fun onClick(view: View) {
        onClick.invoke(view)
    }

}
