/*
 * Handles two popup position codes: 100001 opens the gold coin buy popup with the business id,
 * bookId and business type, and 200003 restores a pending unlock; other codes do nothing. The
 * business id and type come from the NovelPlayerState captured at construction, not from live view
 * model state.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import com.lxj.xpopup.core.BasePopupView
import listener.OnPopupClickListener

class UnlockPopupCallback(
    private val fragment: NovelPlayerFragment,
    private val state: NovelPlayerState,
    private val bookId: Long,
) : OnPopupClickListener {
    override fun onPopupClick(
        basePopupView: BasePopupView,
        pos: Int,
        text: View?,
        data: Any?,
    ) {
        when (pos) {
            100001 -> fragment.showGoldCoinBuyPopup(
                state.businessId,
                bookId,
                state.businessType,
            )

            200003 -> fragment.restorePendingUnlock()
        }
    }
}
