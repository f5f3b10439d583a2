/*
 * Routes every click to one action chosen by handlerId, and casts target to the type that branch
 * expects, so a mismatched target throws ClassCastException. Many ids forward to a single call on
 * the target, such as opening login, dismissing a popup or navigating. Ids 13 and 21 build a
 * seek-bar picker dialog in code. In both, one Ref.IntRef carries the dragged value from the
 * seek-bar listener to the confirm button's listener. Any id not listed falls through to the
 * PlayBarMini branch.
 */
package app.listeners2

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import payment.PayChannels.isSupported
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.customer.service.v3.CustomerServiceEntryCoordinator
import com.fenlator.customer.service.v3.CustomerServiceHistoryV3Fragment
import com.fenlator.customer.service.v3.CustomerServiceRecoveryBottomSheet
import com.fenlator.customer.service.v3.FragmentClickListener2
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.goods.BuyActivity
import com.fenlator.main.goods.EmptyAction
import com.fenlator.main.goods.RetryAction
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.main.more.MoreRankingActivity
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.activity.ActivityGuidePopup
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.comic.player.ComicInfoFragment
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.currentImageIndex
import com.fenlator.mvc.comic.player.ProgressChangeListener2
import com.fenlator.mvc.comic.player.SelectedIndexDialogListener
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.drama.detail.ShowSvipPopupAction
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.mine.home.MineFragment2
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import com.fenlator.mvc.novel.player.ChapterSeekBarListener
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.ui.popup.PayResultPopup
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.ui.popup.RafflePopup
import com.fenlator.widget.OpenPlaylistAction
import com.fenlator.widget.PlayBar
import com.fenlator.widget.PlayBarMini
import com.fenlator.widget.ShowToastAction
import com.fenlator.widget.TogglePlayAltAction
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import top.wangchenyan.common.ext.findActivity
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Both handlerId and target are fixed at construction, and target must already be the instance
 * that the chosen branch casts to.
 */
class ClickDispatcher(
    val handlerId: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (handlerId) {
            1 -> {
                (target as CustomerServiceEntryCoordinator).openFromFloatingEntry()
            }
            // Goes through the activity's OnBackPressedDispatcher, so registered back callbacks
            // run before the default back handling.
            2 -> {(target as CustomerServiceHistoryV3Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()}
            3 -> {(target as CustomerServiceRecoveryBottomSheet).dismiss()}
            4 -> {
                (target as BuyActivity).let {
                    // Opens login for the activity itself with forceLogout set, passing
                    // EmptyAction for dismissal and a RetryAction bound to this activity for a
                    // successful login.
                    it.userService.openLogin(it, forceLogout = true, onDismiss = EmptyAction, onLogin = RetryAction(it))
                }
            }
            5 -> {
                (target as VipPurchaseFragment).let {
                    // Switches only when the alipay channel is supported and the type is not
                    // already 1, so repeated clicks do not redo the selection update.
                    if (isSupported("alipay") && it.paymentType != 1) {
                        it.paymentType = 1
                        it.updatePaymentSelection()
                    }
                }
            }
            6 -> {(target as InvitationActivity).onShareClick(view)}
            7 -> {
                (target as QrCodeLoginFragment).refreshQrCode()
            }
            8 -> {(target as ResetPasswordFragment).let { ToastUtils.showShort(it.getString(R.string.change_password)) }}
            10 -> {
                (target as ActivityGuidePopup).let {
                    // The optional callback runs first, if one is set, and c() is called
                    // afterwards either way.
                    it.onDismissClick?.invoke()
                    it.c()
                }
            }
            11 -> {
                (target as CategoryFragment).apply {
                    checkTagDebug(
                        TAG
                    )
                    // The ranking screen receives the category title string, the current business
                    // type from the view model and a fixed displayMode of 4.
                    val intent =
                        Intent(activity, MoreRankingActivity::class.java).apply {
                            putExtra("columnTitle", getString(R.string.category_ranking))
                            putExtra(
                                "columnType",
                                viewModel.businessType.value
                            )
                            putExtra(
                                "displayMode",
                                4
                            )
                        }
                    startActivity(intent)
                }

            }
            12 -> {
                (target as ComicInfoFragment).let {
                    val playerFragment = it.parentFragment as? ComicPlayerFragment
                    if (playerFragment != null) {
                        // A negative current index, such as -1, is replaced with 0 before the
                        // jump. If the parent is not a ComicPlayerFragment, nothing happens.
                        val chapterIndex = playerFragment.viewModel.state.value.currentIndex.takeIf { index -> index >= 0 }
                        playerFragment.jumpToPage((chapterIndex ?: 0), true)
                    }
                }
            }
            13 -> {
                val player = target as ComicPlayerFragment
                val reader = player.getReaderFragment()
                // Without a reader fragment the page count is treated as 0, which sends the click
                // to the toast branch below.
                val pageCount = if (reader != null) {
                    player.getChapterPageCount()
                } else {
                    0
                }
                if (reader != null && pageCount > 0) {
                    // The seek-bar listener and the confirm listener share this IntRef, so
                    // confirming uses the last dragged position rather than the one at opening.
                    val selected = Ref.IntRef()
                    val lastPage = pageCount - 1
                    // Clamps the start into range: with 10 pages, lastPage is 9, an index of 12
                    // becomes 9 and -1 becomes 0.
                    selected.element = reader.currentImageIndex().coerceIn(0, lastPage)
                    val layout = LinearLayout(player.requireContext())
                    layout.orientation = LinearLayout.VERTICAL
                    layout.setPadding(player.dpToPx(24), player.dpToPx(14), player.dpToPx(24), player.dpToPx(4))
                    val label = TextView(player.requireContext())
                    label.gravity = Gravity.CENTER
                    label.textSize = 15.0f
                    label.setTextColor(Color.parseColor("#FF333333"))
                    label.text = player.getPageLabel(selected.element, pageCount)
                    val seekBar = SeekBar(player.requireContext())
                    // Seek bar positions run from 0 to lastPage, matching zero-based page indexes.
                    seekBar.max = lastPage
                    seekBar.progress = selected.element
                    seekBar.setPadding(0, player.dpToPx(18), 0, player.dpToPx(4))
                    layout.addView(label)
                    layout.addView(
                        seekBar,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    seekBar.setOnSeekBarChangeListener(ProgressChangeListener2(selected, pageCount, label, player))
                    // The negative button has no listener, so it only closes the dialog.
                    AlertDialog.Builder(player.requireContext()).setTitle(2131951883).setView(layout)
                        .setNegativeButton(2131951784, null)
                        .setPositiveButton(2131952684, SelectedIndexDialogListener(reader, selected, player))
                        .show()
                } else {
                    ToastUtils.showShort(player.getString(2131951889))
                }
            }
            // Login opens from the parent DramaDetailFragment's activity. If the parent is any
            // other type, the click does nothing.
            15 -> {(target as DramaEpisodeListFragment).let { (it.parentFragment as? DramaDetailFragment)?.let { detail -> detail.userService.openLogin(detail.requireActivity(), onLogin = ShowSvipPopupAction(detail), forceLogout = true) } }}
            18 -> {(target as MineFragment2).navigateToLogin()}
            20 -> {
                (target as ContactGuardPopup).let {
                    (it.phoneList.getOrNull(it.currentIndex) ?: "").apply {
                        if (isBlank()) {
                            ToastUtils.showShort(R.string.mine_dialog_contact_guard_phone_empty)
                        } else {
                            (it.context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                                ClipData.newPlainText(
                                    "copy",
                                    this
                                )
                            )
                            ToastUtils.showShort(R.string.mine_dialog_contact_guard_phone_copy_success)
                        }
                    }
                }
            }
            21 -> {
                val novel = target as NovelPlayerFragment
                val chapters = novel.viewModel.state.value.chapters
                // An empty chapter list shows a toast and opens no dialog. Otherwise the menu is
                // hidden before the picker appears.
                if (chapters.isEmpty()) {
                    ToastUtils.showShort(novel.getString(2131951786))
                } else {
                    novel.hideMenu()
                    val selected = Ref.IntRef()
                    // Clamping keeps the start inside the list: with 5 chapters, lastIndex is 4
                    // and a stored chapterIndex of 7 starts at 4.
                    selected.element = novel.chapterIndex.coerceIn(0, chapters.lastIndex)
                    val layout = LinearLayout(novel.requireContext())
                    layout.orientation = LinearLayout.VERTICAL
                    layout.setPadding(novel.dpToPx(24), novel.dpToPx(14), novel.dpToPx(24), novel.dpToPx(4))
                    val label = TextView(novel.requireContext())
                    label.gravity = Gravity.CENTER
                    label.textSize = 15.0f
                    label.setTextColor(novel.getTextColor())
                    label.text = novel.formatChapterTitle(chapters, selected.element)
                    val seekBar = SeekBar(novel.requireContext())
                    seekBar.max = chapters.lastIndex
                    seekBar.progress = selected.element
                    seekBar.setPadding(0, novel.dpToPx(18), 0, novel.dpToPx(4))
                    layout.addView(
                        label,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    layout.addView(
                        seekBar,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // The seek-bar listener and the confirm listener receive the same IntRef, so
                    // the chosen chapter passes between them without a field.
                    seekBar.setOnSeekBarChangeListener(ChapterSeekBarListener(selected, chapters, label, novel))
                    AlertDialog.Builder(novel.requireContext()).setTitle(2131951799).setView(layout)
                        .setNegativeButton(2131951784, null)
                        .setPositiveButton(2131952684, FragmentClickListener2(novel, selected, 1))
                        .show()
                }
            }
            23 -> {
                (target as PayResultPopup).let {
                    // The raffle popup is built only for a VIP submission, and orderId must be
                    // non-null there because the !! throws otherwise.
                    if (it.isVipSubmit) {
                        val raffle: BasePopupView = RafflePopup(it.mActivity, it.orderId!!)
                        // The fresh PopupInfo allows dismissal by back press or outside touch,
                        // requests focus, disables drag, shadow and blur, and is destroyed on
                        // dismiss. It is assigned to a before q() is called.
                        val options = PopupInfo()
                        options.dismissWithBackPress = true
                        options.dismissOnTouchOutside = true
                        options.isRequestFocus = true
                        options.enableDrag = false
                        options.hasShadowBg = false
                        options.hasBlurBg = false
                        options.isDestroyOnDismiss = true
                        raffle.a = options
                        raffle.q()
                    }
                    // c() runs in both cases, after any raffle popup has been started.
                    it.c()
                }
            }
            24 -> {
                (target as PlayDramaUseCoinPopup).c()
            }
            25 -> {
                (target as PlayMediaBuyPopup).c()
            }
            26 -> {
                (target as RafflePopup).c()
            }
            27 -> {
                (target as PlayBar).let { playBar ->
                    playBar.context.findActivity().apply {
                        Objects.toString(this)
                        checkTagDebug(playBar.logTag)
                        if (this != null && !isFinishing) {
                            // ShowToastAction receives the play bar for the dismiss path, and
                            // OpenPlaylistAction receives the play bar and this activity for the
                            // login path.
                            playBar.userService.openLogin(this, forceLogout = true, onDismiss = ShowToastAction(playBar), onLogin = OpenPlaylistAction(playBar, this))
                        }
                    }
                }
            }
            else -> {
                (target as PlayBarMini).apply {
                    // Every unlisted handlerId lands here, so its target must be a PlayBarMini. A
                    // TogglePlayAltAction is passed to requireLogin with the key
                    // mini_player:toggle.
                    checkTagDebug(TAG)
                    requireLogin(TogglePlayAltAction(this), "mini_player:toggle")
                }
            }
        }
    }
}
