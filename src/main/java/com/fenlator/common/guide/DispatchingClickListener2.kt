/*
 * Routes one View click to one of many unrelated screens: the integer kind picks a branch, and
 * that branch casts target to the type it expects and works on that target's own fields and
 * methods. Depending on the kind, a branch opens an activity, runs a login check with follow-up
 * actions, builds and shows a reading-settings dialog, runs a delete-selection flow, calls a
 * single method, or fades out and hides a panel. Any kind without its own branch falls to the last
 * case, so that target must be a NoticeDialogFragment or the cast throws ClassCastException. Each
 * instance keeps one kind and target for its whole life.
 */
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
import com.fenlator.R
import com.fenlator.common.popup.SimpleTipsPopup
import com.fenlator.common.share.ContentSharePosterDialog
import com.fenlator.customer.service.v3.ServiceDialogClickListener
import com.fenlator.databinding.PopupSimpleTipsBinding
import com.fenlator.main.MainActivityDialogClickListener
import com.fenlator.main.goods.BuyActivity
import com.fenlator.main.goods.BuyVipActivity
import com.fenlator.main.goods.NoOpAction
import com.fenlator.main.goods.ReloadAction
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.activity.ActivityGuidePopup
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.comic.player.SettingsDialogLambda3
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.ComicReaderSettings
import com.fenlator.mvc.comic.player.DisplayRowListener
import com.fenlator.mvc.comic.player.MaxHeightScrollView
import com.fenlator.mvc.comic.player.SettingsDialogLambda2
import com.fenlator.mvc.comic.player.SettingsDialogLambda1
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.drama.detail.MediaShareLauncher
import com.fenlator.mvc.drama.home.DramaFragment
import com.fenlator.mvc.mine.home.DeleteConfirmListener
import com.fenlator.mvc.mine.home.HistoryFragment2
import com.fenlator.mvc.mine.home.MineFragment
import app.model4.HomeInfoBean
import com.fenlator.mvc.notice.NoticeDetailFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.ui.popup.ChooseCouponPopup
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.widget.PlayBar
import com.fenlator.widget.PlayBarMini
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lxj.xpopup.core.BasePopupView
import app.model2.MediaBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import notice.NoticeDialogFragment
import payment.PayChannels
import com.lxj.xpopup.core.PopupInfo
import me.wcy.router.CRouter
import app.common.CommonUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.common.guide.FeatureGuidePopup
import com.fenlator.mvc.account.service.UserService.Companion.checkLogin

/**
 * kind and target must be paired by the creator: nothing checks the pairing until a click reaches
 * the cast inside onClick.
 */
class DispatchingClickListener2(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val tooltip = this.target as FeatureGuidePopup
                val bubble = tooltip.popupWindow
                // The reason is set before onClose runs, so it is already in place while the
                // callback executes; the finally closes the bubble window even if onClose throws.
                tooltip.dismissReason = FeatureGuideDismissReason.CloseButton
                try {
                    tooltip.onClose.invoke()
                } finally {
                    bubble.dismiss()
                }
            }
            1 -> {
                val posterDialog = this.target as ContentSharePosterDialog
                val context = posterDialog.requireContext()
                // The extra "type" is put as the String "0", not an Int, so a reader must use
                // getStringExtra to see it.
                posterDialog.startActivity(Intent(context, InvitationActivity::class.java).apply {
                    putExtra("type", "0")
                })
            }
            2 -> {
                val activity = this.target as BuyActivity
                val userService = activity.userService
                // ReloadAction is bound to this same BuyActivity, so whatever it does applies to
                // the activity that received the click; NoOpAction fills the other action slot
                // passed to checkLogin.
                val onSuccess = ReloadAction(activity)
                userService.checkLogin(
                    activity,
                    true,
                    NoOpAction,
                    onSuccess
                )
            }
            4 -> {
                val purchaseFragment = this.target as VipPurchaseFragment
                // Payment type 0 is selected only when the wxpay channel is supported and 0 is not
                // already chosen, so a repeat tap does not refresh the selection again.
                if (PayChannels.isSupported("wxpay") && purchaseFragment.paymentType != 0) {
                    purchaseFragment.paymentType = 0
                    purchaseFragment.updatePaymentSelection()
                }
            }
            5 -> (this.target as InvitationActivity).onShareClick(view)
            6 -> (this.target as QrCodeLoginFragment).refreshQrCode()
            8 -> {
                val popup = this.target as ActivityGuidePopup
                // onPrimaryClick is optional; when it is null the call is skipped and only the
                // next line runs.
                popup.onPrimaryClick?.invoke(popup)
                popup.c()
            }
            10 -> {
                val playerFragment = this.target as ComicPlayerFragment
                // Shared holders handed to every row listener so each can refresh all rows.
                val selectedSettings = Ref.ObjectRef<ComicReaderSettings>()
                selectedSettings.element = playerFragment.readerSettings
                // The row holders are created empty before any row exists, because every row
                // listener receives all four holders when it is built; each holder is filled only
                // when createActionRow returns that row.
                val useRadioStyle = Ref.ObjectRef<TextView>()
                val dialogView = Ref.ObjectRef<TextView>()
                val dialogContainer = Ref.ObjectRef<TextView>()
                val modePreviewText = Ref.ObjectRef<TextView>()
                val context2 = playerFragment.requireContext()
                val scrollView = MaxHeightScrollView(context2)
                // The height cap is the smaller of 38% of screen height and 300dp: on a
                // 2000px-tall screen 2000 * 0.38 rounds to 760, and if dpToPx(300) gives 900 the
                // cap is 760px.
                scrollView.maxHeight = CommonUtils.roundFloatToInt(playerFragment.getResources().getDisplayMetrics().heightPixels * 0.38f).coerceAtMost(playerFragment.dpToPx(300))
                val context3 = playerFragment.requireContext()
                val wrapper = LinearLayout(context3)
                wrapper.setOrientation(LinearLayout.VERTICAL)
                wrapper.setPadding(playerFragment.dpToPx(24), playerFragment.dpToPx(6), playerFragment.dpToPx(24), playerFragment.dpToPx(2))
                val slideDirectionLabel = playerFragment.getString(R.string.filter_orientation)
                // Each row's value text comes from a summary method fed the same selectedSettings,
                // so all four rows start from one settings snapshot.
                val slideDirectionValue = playerFragment.getReadingSummary(selectedSettings.element)
                val onClickListener = SettingsDialogLambda1(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer)
                // The holder is filled before the row is added and long before the dialog appears,
                // so any listener that later reads the holders finds the finished TextView.
                useRadioStyle.element = playerFragment.createActionRow(slideDirectionLabel, slideDirectionValue, onClickListener)
                wrapper.addView(useRadioStyle.element)
                val tapActionLabel = playerFragment.getString(R.string.filter_mode)
                val tapActionValue = playerFragment.getTapSummary(selectedSettings.element)
                dialogView.element = playerFragment.createActionRow(tapActionLabel, tapActionValue, SettingsDialogLambda2(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer))
                wrapper.addView(dialogView.element)
                val mutedLabel = playerFragment.getString(R.string.filter_background)
                val mutedValue = playerFragment.getDisplaySummary(selectedSettings.element)
                val onClickListener2 = SettingsDialogLambda3(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer)
                modePreviewText.element = playerFragment.createActionRow(mutedLabel, mutedValue, onClickListener2)
                wrapper.addView(modePreviewText.element)
                val marginScaleLabel = playerFragment.getString(R.string.filter_display)
                val marginScaleValue = playerFragment.getAutoScrollSummary(selectedSettings.element)
                val onClickListener3 = DisplayRowListener(playerFragment, selectedSettings, useRadioStyle, dialogView, modePreviewText, dialogContainer)
                dialogContainer.element = playerFragment.createActionRow(marginScaleLabel, marginScaleValue, onClickListener3)
                wrapper.addView(dialogContainer.element)
                scrollView.addView(wrapper, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                val context4 = playerFragment.requireContext()
                // The neutral and negative buttons use listeners bound to playerFragment with
                // kinds 2 and 1; the positive button has no listener, so pressing it only closes
                // the dialog.
                AlertDialog.Builder(context4)
                    .setTitle(R.string.filter_play_settings)
                    .setView(scrollView)
                    .setNeutralButton(R.string.restore_default, ServiceDialogClickListener(2, playerFragment))
                    .setNegativeButton(R.string.cancel, MainActivityDialogClickListener(1, playerFragment))
                    .setPositiveButton(R.string.application_the, null)
                    .show()
            }
            11 -> {
                val fragment = this.target as DramaDetailFragment
                // If the detail value is null at tap time, the branch does nothing.
                val dramaInfo = fragment.dramaViewModel.detail.value
                if (dramaInfo != null) {
                    val userService = fragment.userService
                    val requireActivity = fragment.requireActivity()
                    val onSuccess = MediaShareLauncher(fragment, dramaInfo)
                    // Only onLogin is passed, so the other checkLogin parameters keep their
                    // defaults; MediaShareLauncher receives the non-null dramaInfo read above.
                    userService.checkLogin(requireActivity, onLogin = onSuccess)
                }
            }
            14 -> {
                val fragment = this.target as MineFragment
                // The Mine pager's page in view (its pages are the pager's, not in a container).
                val findFragmentById = fragment.currentPage as? HistoryFragment2
                // A tap with items but not in edit mode only turns edit mode on and shows a hint;
                // a later tap collects the selected items and asks for confirmation. If the
                // current page is not a HistoryFragment2 or its list is empty, control drops to
                // the toast at the end.
                if (findFragmentById != null) {
                    val rawData = findFragmentById.adapter.items
                    if (!rawData.isEmpty()) {
                        if (!findFragmentById.isEditMode) {
                            findFragmentById.setEditMode(true)
                            Toast.makeText(
                                findFragmentById.requireContext(),
                                R.string.select_notpass,
                                0
                            ).show()
                            return
                        }
                        val arrayList = ArrayList<HomeInfoBean>()
                        for (item in rawData) {
                            // Every adapter item is cast to HomeInfoBean, so an item of any other
                            // type throws here.
                            if ((item as HomeInfoBean).isSelected) {
                                arrayList.add(item)
                            }
                        }
                        // With nothing selected, a hint is shown and the branch stops while edit
                        // mode stays on.
                        if (arrayList.isEmpty()) {
                            Toast.makeText(
                                findFragmentById.requireContext(),
                                R.string.not_select,
                                0
                            ).show()
                            return
                        }
                        // A stored tipsPopup makes later taps return here, so a second
                        // confirmation is never built on top of one already held.
                        if (findFragmentById.tipsPopup != null) {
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
                        simpleTipsPopup.binding.simpleLeft.setTextColor(
                            Color.parseColor("#FF46495A")
                        )
                        simpleTipsPopup.binding.simpleRight.setTextColor(
                            Color.parseColor("#FFFF454D")
                        )
                        // Stored before any display call, so the guard above sees it on every
                        // later tap.
                        findFragmentById.tipsPopup = simpleTipsPopup
                        findFragmentById.requireContext()
                        val popupOptions = PopupInfo()
                        popupOptions.a = true
                        popupOptions.hasShadowBg = true
                        popupOptions.autoFocus = true
                        popupOptions.moveUpToKeyboard = true
                        popupOptions.enableDrag = false
                        popupOptions.isDestroyOnDismiss = true
                        popupOptions.dismissOnTouchOutside = false
                        val basePopupView: BasePopupView = findFragmentById.tipsPopup!!
                        basePopupView.a = popupOptions
                        basePopupView.q()
                        findFragmentById.tipsPopup?.setOnPopupClickListener(
                            DeleteConfirmListener(
                                findFragmentById,
                                arrayList
                            )
                        )
                        return
                    }
                }
                Toast.makeText(fragment.requireContext(), R.string.select_download, 0).show()
            }
            16 -> (this.target as BottomSheetDialog).dismiss()
            18 -> {
                val noticeFragment = this.target as NoticeDetailFragment
                noticeFragment.M()
            }
            21 -> (this.target as ChooseCouponPopup).c()
            22 -> (this.target as PlayDramaUseCoinPopup).selectPayType(0)
            23 -> PlayBar.onPlayBarClick(this.target as PlayBar)
            else -> {
                val panel = this.target as NoticeDialogFragment
                // flag makes the hide run once; taps after it is set do nothing.
                if (!panel.flag) {
                    panel.flag = true
                    val rootView = panel.view
                    if (rootView != null) {
                        // Each step of the chain is null-checked in turn; if any returns null the
                        // animation is skipped, but the behavior state below is still set. The
                        // full chain fades to alpha 0 and shrinks to 90% over 300 ms with an
                        // accelerating curve.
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
                    // The animation runs asynchronously once started, so this state change does
                    // not wait for the fade to finish.
                    panel.behavior.setState(5)
                }
            }
        }
    }
}
