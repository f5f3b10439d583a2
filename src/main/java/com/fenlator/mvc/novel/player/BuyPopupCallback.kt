/*
 * Routes clicks from a popup by position code: 200002 opens the member buy popup for the current
 * chapter, 200003 asks the fragment to restore a pending unlock, and 200004 builds a coin-type
 * PlayMediaBuyPopup. Any other code does nothing, since the when has no else branch.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import com.fenlator.mvc.account.service.AccountService
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.lxj.xpopup.core.BasePopupView
import androidx.appcompat.app.AppCompatActivity
import listener.OnPopupClickListener
import com.lxj.xpopup.core.PopupInfo
import dagger.hilt.android.EntryPointAccessors

class BuyPopupCallback(
    private val fragment: NovelPlayerFragment,
    private val bookId: Long,
) : OnPopupClickListener {
    override fun onPopupClick(
        basePopupView: BasePopupView,
        pos: Int,
        text: View?,
        data: Any?,
    ) {
        when (pos) {
            200002 -> fragment.showMemberBuyPopup(fragment.viewModel.state.value.currentChapter)

            200003 -> fragment.restorePendingUnlock()

            200004 -> {
                // Does nothing unless the activity is an AppCompatActivity, because the popup is built
                // with it.
                val host = fragment.requireActivity() as? AppCompatActivity ?: return
                val application = host.application
                // Account, business type and chapter permission are all read at click time, not
                // when this callback was made; a null current chapter passes a null permission.
                PlayMediaBuyPopup(
                    activity = host,
                    account = EntryPointAccessors.fromApplication(application, AccountService::class.java).getAccount(),
                    type = PlayMediaBuyPopup.BuyType.COIN,
                    businessType = fragment.viewModel.state.value.businessType,
                    permission = fragment.viewModel.state.value.currentChapter?.permission,
                ).apply {
                    // Unlocking resumes the chapter for bookId through ResumeChapterCallback,
                    // while opening VIP goes through RefreshAfterConfirmCallback, which only gets
                    // the fragment.
                    setJiesuoCallBack(ResumeChapterCallback(fragment, bookId)::invoke)
                    setOpenVipCallBack(RefreshAfterConfirmCallback(fragment)::invoke)
                    // Back press, outside touches and dragging can all dismiss this popup, and it
                    // is destroyed once dismissed.
                    a = PopupInfo().apply {
                        dismissWithBackPress = true
                        dismissOnTouchOutside = true
                        autoDismiss = true
                        hasShadowBg = true
                        isDestroyOnDismiss = true
                        moveUpToKeyboard = false
                        enableDrag = true
                    }
                }.q()
            }
        }
    }
}
