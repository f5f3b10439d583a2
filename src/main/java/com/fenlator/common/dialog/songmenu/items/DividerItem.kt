package com.fenlator.common.dialog.songmenu.items

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenlator.common.dialog.songmenu.SongMenuCallback

/** A blank row that separates the menu's groups; a tap on it does nothing. */
class DividerItem : SongMenuCallback {
    override fun getTitle(context: FragmentActivity): String = ""

    override fun onClick(view: View) {}
}
