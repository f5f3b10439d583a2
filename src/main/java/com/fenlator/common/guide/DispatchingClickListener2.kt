package com.fenlator.common.guide

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import bean.FavoriteItem
import com.fenlator.R
import com.fenlator.common.popup.SimpleTipsPopup
import com.fenlator.common.share.ContentSharePosterDialog
import com.fenlator.customer.service.v3.ServiceDialogClickListener
import com.fenlator.databinding.PopupSimpleTipsBinding
import com.fenlator.ext.ClickFeedback
import com.fenlator.main.MainDialogClickListener
import com.fenlator.main.goods.BuyActivity
import com.fenlator.main.goods.BuyVipActivity
import com.fenlator.main.goods.NoOpAction
import com.fenlator.main.goods.ReloadAction
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordTask
import com.fenlator.mvc.activity.ActivityGuidePopup
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.comic.player.BackgroundRowListener
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.ComicReaderSettings
import com.fenlator.mvc.comic.player.DisplayRowListener
import com.fenlator.mvc.comic.player.MaxHeightScrollView
import com.fenlator.mvc.comic.player.ModeRowListener
import com.fenlator.mvc.comic.player.OrientationRowListener
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.drama.detail.MediaShareLauncher
import com.fenlator.mvc.drama.detail.fragment.EpisodeListFragment
import com.fenlator.mvc.drama.home.DramaFragment
import com.fenlator.mvc.mine.home.DeleteFavoritesListener
import com.fenlator.mvc.mine.home.DramaFavoriteFragment
import com.fenlator.mvc.mine.home.FavoriteHomeFragment
import com.fenlator.mvc.mine.local.LocalMediaFragment
import com.fenlator.mvc.mine.message.MessageFragment
import com.fenlator.mvc.notice.NoticeFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.offline.OfflinePageController
import com.fenlator.ui.popup.ChooseCouponPopup
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.utils.MediaConverter
import com.fenlator.widget.PlayBar
import com.fenlator.widget.PlayBarMini
import com.fenlator.widget.TogglePlayAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lxj.xpopup.core.BasePopupView
import entity.DramaInfo
import entity.EpisodeInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import media.LocalMediaEntry
import panel.PanelSheetFragment
import payment.PayChannels
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import me.wcy.router.CRouter as Router
import task.DispatchingRunnable
import app.common.CommonUtils
import com.blankj.utilcode.util.ToastUtils as ToastUtils2

class DispatchingClickListener2(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The kind picks both the action and the type that target must have; a kind paired with a
        // target of another type fails its cast with a ClassCastException.
        when (kind) {
            0 -> {
                val tooltip = this.target as FeatureGuideTooltip
                val bubble = tooltip.popupWindow
                // The reason is set before onClose runs, so the callback can read it as
                // CloseButton.
                tooltip.dismissReason = FeatureGuideDismissReason.CloseButton
                // The finally block dismisses the bubble even when onClose throws.
                try {
                    tooltip.onClose.invoke()
                } finally {
                    bubble.dismiss()
                }
            }
            1 -> {
                val posterDialog = this.target as ContentSharePosterDialog
                val context = posterDialog.requireContext()
                posterDialog.startActivity(Intent(context, InvitationActivity::class.java).apply {
                    putExtra("type", "0")
                })
            }
            2 -> {
                val activity = this.target as BuyActivity
                val userService = activity.userService
                val onSuccess = ReloadAction(activity)
                userService.checkLogin(
                    activity,
                    true,
                    NoOpAction,
                    onSuccess
                )
            }
            3 -> BuyVipActivity.closeActivity(this.target as BuyVipActivity, view)
            4 -> {
                val purchaseFragment = this.target as VipPurchaseFragment
                // The selection changes only when wxpay is supported and another type is selected,
                // which avoids a needless refresh.
                if (PayChannels.isSupported("wxpay") && purchaseFragment.paymentType != 0) {
                    purchaseFragment.paymentType = 0
                    purchaseFragment.updatePaymentSelection()
                }
            }
            5 -> (this.target as InvitationActivity).onShareClick(view)
            6 -> (this.target as QrCodeLoginFragment).refreshQrCode()
            7 -> {
                val resetFragment = this.target as ResetPasswordFragment
                // While a reset is submitting, taps are ignored, so only one request is in flight.
                if (!resetFragment.isSubmitting) {
                    val newPwd =
                        (resetFragment.getViewBinding().newPasswordInput.text?.toString())?.trim() ?: ""
                    val confirmPwd =
                        resetFragment.getViewBinding().confirmPasswordInput.text?.toString() ?: ""
                    // Only the first failing rule shows a toast; the match check runs only once
                    // the length passes.
                    when {
                        newPwd.length < 6 -> ToastUtils2.showShort(resetFragment.getString(R.string.password_rule))
                        !ResetPasswordFragment.isConfirmValid(confirmPwd) -> ToastUtils2.showShort(resetFragment.getString(R.string.password_inconsistent))
                        else -> CommonUtils.getLifecycleScope(resetFragment).launch(
                            block = ResetPasswordTask(resetFragment, newPwd, confirmPwd, null)
                        )
                    }
                }
            }
            8 -> {
                val popup = this.target as ActivityGuidePopup
                popup.onPrimaryClick?.invoke()
                popup.c()
            }
            9 -> {
                val categoryFragment = this.target as CategoryFragment
                // Click feedback runs before navigation starts.
                ClickFeedback.perform(categoryFragment.filterEntry)
                val router = Router.with(categoryFragment.requireContext())
                router.url("/media/category/filter")
                router.extra("businessType", categoryFragment.getCategoryViewModel().businessType.value as Int?)
                router.intent.putExtra("title", categoryFragment.getString(R.string.title_filter))
                // The order column is passed as the string "1", not as an int.
                router.intent.putExtra("orderByColumn", "1")
                router.start()
            }
            10 -> {
                val playerFragment = this.target as ComicPlayerFragment
                // Shared holders handed to every row listener so each can refresh all rows.
                val selectedSettings = Ref.ObjectRef<Any?>()
                selectedSettings.element = playerFragment.readerSettings
                val useRadioStyle = Ref.ObjectRef<TextView>()
                val dialogView = Ref.ObjectRef<TextView>()
                val dialogContainer = Ref.ObjectRef<TextView>()
                val modePreviewText = Ref.ObjectRef<TextView>()
                val context2 = playerFragment.requireContext()
                val scrollView = MaxHeightScrollView(context2)
                // The height is 38% of the screen, capped at 300 dp; for example, 2000 px at
                // density 3 gives min(760, 900) = 760 px.
                scrollView.maxHeight = CommonUtils.roundFloatToInt(playerFragment.getResources().getDisplayMetrics().heightPixels * 0.38f).coerceAtMost(playerFragment.dpToPx(300))
                val context3 = playerFragment.requireContext()
                val wrapper = LinearLayout(context3)
                wrapper.setOrientation(LinearLayout.VERTICAL)
                wrapper.setPadding(playerFragment.dpToPx(24), playerFragment.dpToPx(6), playerFragment.dpToPx(24), playerFragment.dpToPx(2))
                val slideDirectionLabel = playerFragment.getString(R.string.filter_orientation)
                val slideDirectionValue = playerFragment.getOrientationLabel(selectedSettings.element as ComicReaderSettings)
                val onClickListener = OrientationRowListener(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer)
                useRadioStyle.element = playerFragment.createActionRow(slideDirectionLabel, slideDirectionValue, onClickListener)
                wrapper.addView(useRadioStyle.element)
                val tapActionLabel = playerFragment.getString(R.string.filter_mode)
                val tapActionValue = playerFragment.buildTapSummary(selectedSettings.element as ComicReaderSettings)
                dialogView.element = playerFragment.createActionRow(tapActionLabel, tapActionValue, ModeRowListener(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer))
                wrapper.addView(dialogView.element)
                val mutedLabel = playerFragment.getString(R.string.filter_background)
                val mutedValue = playerFragment.buildScreenSummary(selectedSettings.element as ComicReaderSettings)
                val onClickListener2 = BackgroundRowListener(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer)
                modePreviewText.element = playerFragment.createActionRow(mutedLabel, mutedValue, onClickListener2)
                wrapper.addView(modePreviewText.element)
                val marginScaleLabel = playerFragment.getString(R.string.filter_display)
                val marginScaleValue = playerFragment.buildDisplaySummary(selectedSettings.element as ComicReaderSettings)
                val onClickListener3 = DisplayRowListener(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer)
                dialogContainer.element = playerFragment.createActionRow(marginScaleLabel, marginScaleValue, onClickListener3)
                wrapper.addView(dialogContainer.element)
                scrollView.addView(wrapper, ViewGroup.LayoutParams(-1, -2))
                val context4 = playerFragment.requireContext()
                AlertDialog.Builder(context4)
                    .setTitle(R.string.filter_play_settings)
                    .setView(scrollView)
                    .setNeutralButton(R.string.restore_default, ServiceDialogClickListener(2, playerFragment))
                    .setNegativeButton(R.string.cancel, MainDialogClickListener(1, playerFragment))
                    .setPositiveButton(R.string.application_the, null)
                    .show()
            }
            11 -> {
                val fragment = this.target as DramaDetailFragment
                val dramaInfo = fragment.getDramaViewModel().dramaInfo.value as DramaInfo?
                if (dramaInfo != null) {
                    // Sharing runs only as the success action of the login check.
                    val userService = fragment.getUserService()
                    val requireActivity = fragment.requireActivity()
                    val onSuccess = MediaShareLauncher(fragment, dramaInfo)
                    userService.checkLogin(requireActivity, onSuccess = onSuccess)
                }
            }
            12 -> {
                val episodeFragment = this.target as EpisodeListFragment
                // With zero or one episode there is nothing to reorder, so even the selection and
                // popup are left as they are.
                if (episodeFragment.getEpisodeCount() <= 1) {
                    return
                }
                episodeFragment.selectedEpisode = null
                episodeFragment.sortPopup?.dismiss()
                // The next order follows the ordinal of the current one.
                val nextOrder = when (episodeFragment.sortOrder.ordinal) {
                    0 -> EpisodeListFragment.SortOrder.OLD_TO_NEW
                    1 -> EpisodeListFragment.SortOrder.NEW_TO_OLD
                    else -> throw NoWhenBranchMatchedException()
                }
                episodeFragment.sortOrder = nextOrder
                episodeFragment.renderSortOrder()
                val adapter = episodeFragment.adapter
                val rawData = adapter.rawData
                // The adapter's current list is used when it has items; if it is empty, the view
                // model's episodes are sorted instead.
                val rawData2 = if (!rawData.isEmpty()) rawData else null
                @Suppress("UNCHECKED_CAST")
                val episodes = (rawData2 ?: episodeFragment.getEpisodeViewModel().episodes.value) as List<EpisodeInfo>?
                val computedSortedEpisodes = episodeFragment.sortEpisodes(episodes)
                episodeFragment.applyEpisodes(computedSortedEpisodes)
                adapter.submitData(computedSortedEpisodes)
                val view2 = episodeFragment.getView()
                // The follow-up is posted, so it runs after this click returns and after the new
                // list has been submitted.
                view2?.post(DispatchingRunnable(4, episodeFragment))
            }
            13 -> DramaFragment.onActionClick(this.target as DramaFragment, view)
            14 -> {
                val fragment = this.target as FavoriteHomeFragment
                val findFragmentById =
                    fragment.getChildFragmentManager().findFragmentById(2131362614) as? DramaFavoriteFragment
                if (findFragmentById != null) {
                    val rawData = findFragmentById.adapter.rawData
                    if (!rawData.isEmpty()) {
                        // The first tap with items only turns on edit mode and hints the user to
                        // select; deleting needs a second tap.
                        if (!findFragmentById.isEditMode) {
                            findFragmentById.setEditMode(true)
                            Toast.makeText(
                                findFragmentById.requireContext(),
                                R.string.select_notpass,
                                0
                            ).show()
                            return
                        }
                        // This is a snapshot of the items checked right now; the delete listener
                        // gets this list, not later changes.
                        val arrayList = ArrayList<Any?>()
                        for (item in rawData) {
                            if ((item as FavoriteItem).isChecked()) {
                                arrayList.add(item)
                            }
                        }
                        if (arrayList.isEmpty()) {
                            Toast.makeText(
                                findFragmentById.requireContext(),
                                R.string.not_select,
                                0
                            ).show()
                            return
                        }
                        // A popup that is already stored means one is still open, so a second one
                        // is not stacked.
                        if (findFragmentById.deletePopup != null) {
                            return
                        }
                        val context5 = findFragmentById.requireContext()
                        val title = findFragmentById.getString(R.string.delete_favorite_tip)
                        val message = findFragmentById.getString(R.string.delete_favorite_message)
                        val rightText = findFragmentById.getString(R.string.administration_delete)
                        val simpleTipsPopup = SimpleTipsPopup(
                            context5,
                            title,
                            message,
                            rightText,
                            0
                        )
                        (simpleTipsPopup.binding as PopupSimpleTipsBinding).simpleLeft.setTextColor(
                            Color.parseColor("#FF46495A")
                        )
                        (simpleTipsPopup.binding as PopupSimpleTipsBinding).simpleRight.setTextColor(
                            Color.parseColor("#FFFF454D")
                        )
                        // The popup is stored before it is shown, so a quick second tap hits the
                        // guard above.
                        findFragmentById.deletePopup = simpleTipsPopup
                        findFragmentById.requireContext()
                        val popupOptions = PopupOptions()
                        popupOptions.dismissWithBackPress = true
                        popupOptions.hasShadowBg = true
                        popupOptions.autoFocus = true
                        popupOptions.moveUpToKeyboard = true
                        popupOptions.enableDrag = false
                        popupOptions.isDestroyOnDismiss = true
                        popupOptions.dismissOnTouchOutside = false
                        val basePopupView: BasePopupView = findFragmentById.deletePopup!!
                        basePopupView.a = popupOptions
                        basePopupView.q()
                        findFragmentById.deletePopup?.setOnPopupClickListener(
                            DeleteFavoritesListener(
                                findFragmentById,
                                arrayList
                            )
                        )
                        return
                    }
                }
                // This toast shows when the child fragment is absent or its list is empty.
                Toast.makeText(fragment.requireContext(), R.string.select_download, 0).show()
            }
            15 -> {
                val localFragment = this.target as LocalMediaFragment
                // The whole adapter list is converted in order, so playback covers every local
                // entry.
                val apiList = localFragment.getMediaAdapter().rawData.map {
                    MediaConverter.toPlayable(it as LocalMediaEntry)
                }
                val mediaPlayerController = localFragment.playerController
                mediaPlayerController.replaceAll(apiList, apiList.first(), 0L)
                val router = Router.with(localFragment.requireContext())
                router.url("/playing")
                router.start()
            }
            16 -> (this.target as BottomSheetDialog).dismiss()
            17 -> {
                val messageFragment = this.target as MessageFragment
                messageFragment.runAction(MessageFragment.OpenInteraction(messageFragment), "interaction")
            }
            18 -> {
                val noticeFragment = this.target as NoticeFragment
                noticeFragment.M()
            }
            19 -> {
                val novelFragment = this.target as NovelPlayerFragment
                novelFragment.togglePlayback()
            }
            20 -> {
                val pageController = this.target as OfflinePageController
                // The page moves forward one, clamped at the last page: with 5 pages, page 4 stays
                // at 4.
                pageController.currentPage = minOf(pageController.currentPage + 1, pageController.pageCount() - 1)
                pageController.showCurrentPage()
            }
            21 -> (this.target as ChooseCouponPopup).c()
            22 -> (this.target as PlayDramaUseCoinPopup).select(0)
            23 -> PlayBar.onPlayBarClick(this.target as PlayBar)
            24 -> {
                val playBarMini = this.target as PlayBarMini
                ClickFeedback.perform(playBarMini.toggleButton)
                playBarMini.runAction(TogglePlayAction(playBarMini), "mini_player:toggle")
            }
            else -> {
                val panel = this.target as PanelSheetFragment
                // The isClosing flag makes repeat taps no-ops, so the close animation is not
                // restarted and the state change is not re-sent.
                if (!panel.isClosing) {
                    panel.isClosing = true
                    val rootView = panel.view
                    if (rootView != null) {
                        val animator = rootView.animate()
                        if (animator != null) {
                            val faded = animator.alpha(0.0f)
                            if (faded != null) {
                                val scaledX = faded.scaleX(0.9f)
                                if (scaledX != null) {
                                    val scaledY = scaledX.scaleY(0.9f)
                                    if (scaledY != null) {
                                        val timed =
                                            scaledY.setDuration(300L)
                                        if (timed != null) {
                                            val interpolated =
                                                timed.setInterpolator(AccelerateInterpolator())
                                            if (interpolated != null) {
                                                interpolated.start()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The sheet state is set right away, without waiting for the 300 ms fade and
                    // shrink to finish.
                    panel.behavior.setState(5)
                }
            }
        }
    }
}
