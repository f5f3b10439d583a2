/*
 * Routes a popup item click to the comic player for the item id fixed at construction. Position
 * 100001 selects that chapter, 200003 opens the gold coin purchase dialog, and others are ignored.
 */
package com.fenlator.mvc.comic.player

import listener.OnPopupClickListener
import android.view.View
import com.lxj.xpopup.core.BasePopupView

class PopupItemClickListener(private val fragment: ComicPlayerFragment, private val itemId: Long): OnPopupClickListener {
    override fun onPopupClick(popupView: BasePopupView, position: Int, itemView: View?, data: Any?) {
        when (position) {
            100001 -> fragment.selectChapter(itemId)
            200003 -> fragment.showGoldCoinBuyDialog(itemId)
        }
    }
}
