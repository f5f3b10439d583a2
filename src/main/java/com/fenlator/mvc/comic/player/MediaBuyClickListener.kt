/*
 * Maps popup action ids to player actions: 200002 opens the member-buy dialog, 200003 selects this
 * listener's chapter, and 200004 builds and shows a coin purchase popup for that chapter. Other
 * ids do nothing. The chapterId is fixed at construction, but permission and business type are
 * read from view-model state at click time, so they reflect whichever chapter is current when the
 * click happens.
 */
package com.fenlator.mvc.comic.player

import android.view.View
import com.fenlator.mvc.account.service.AccountService
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.lxj.xpopup.core.BasePopupView
import androidx.appcompat.app.AppCompatActivity
import listener.OnPopupClickListener
import com.lxj.xpopup.core.PopupInfo
import dagger.hilt.android.EntryPointAccessors

class MediaBuyClickListener(
    val fragment: ComicPlayerFragment,
    private val chapterId: Long,
    private val viewModel: ComicPlayerState
) : OnPopupClickListener {
    override fun onPopupClick(
        popupView: BasePopupView,
        actionId: Int,
        view: View?,
        data: Any?
    ) {
        val state = viewModel
        when (actionId) {
            200002 -> {
                // A missing current chapter or permission is sent as 0.
                fragment.showMemberBuyDialog(state.currentChapter?.permission ?: 0, true)
            }
            200003 -> {
                fragment.selectChapter(chapterId)
            }
            200004 -> {
                // requireActivity() throws if the fragment is detached; a host that is not a
                // AppCompatActivity just skips the coin popup.
                val activity = fragment.requireActivity() as? AppCompatActivity ?: return

                // AccountService is looked up through the application's Hilt entry point because
                // this plain class has no injected fields.
                val authService = EntryPointAccessors.fromApplication(activity.application, AccountService::class.java)
                val account = authService.account

                PlayMediaBuyPopup(
                    activity,
                    account,
                    type = PlayMediaBuyPopup.BuyType.COIN,
                    businessType = fragment.viewModel.stateHolder.state.value.businessType,
                    permission = fragment.viewModel.stateHolder.state.value.currentChapter?.permission
                ).apply {
                    // Both callbacks capture this listener's chapterId, so they act on the chapter
                    // the listener was built for, not on whatever chapter is current when they
                    // fire.
                    setJiesuoCallBack(
                        ChapterUnlockCallback(fragment, chapterId)
                    )

                    setOpenVipCallBack(
                        ChapterDownloadCallback(fragment, chapterId)
                    )

                    a = PopupInfo().apply {
                        autoDismiss = true
                        dismissOnTouchOutside = true
                        dismissWithBackPress = true
                        isDestroyOnDismiss = true
                        isCenterHorizontal = true
                        darkBackground = false
                        isViewMode = true
                    }
                }.q()
            }
        }
    }
}
