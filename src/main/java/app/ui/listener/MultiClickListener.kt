package app.ui.listener

import android.app.Activity
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import binder.ItemBinder
import app.click.ClickDispatcher
import com.fenlator.R
import com.fenlator.customer.service.v3.CustomerServiceFragment
import com.fenlator.customer.service.v3.CustomerServiceHomeFragment
import com.fenlator.customer.service.v3.CustomerServiceRecoveryBottomSheet
import com.fenlator.utils.BusinessRouter
import com.fenlator.main.MainActivity
import com.fenlator.main.account.ServiceActivity
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.main.playlist.ConfirmCallback
import com.fenlator.main.playlist.MyPlaylistFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.benefit.home.BenefitHomeFragment
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.discover.playlist.detail.PlaylistDetailFragment
import com.fenlator.mvc.drama.detail.fragment.EpisodeFragment
import com.fenlator.mvc.drama.detail.fragment.RangePopupDismissListener
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.utils.MediaItemMapper
import com.fenlator.widget.PlayBarMini
import com.fenlator.widget.ShowPlaylistAction
import dialog.ConfirmDialog
import com.blankj.utilcode.util.ToastUtils as x_2
import loadmore.LoadMoreHelper
import loadstate.LoadState
import app.model2.Playlist
import model.Song
import picker.PlaylistPickBinder
import player.PlayableItem
import androidx.core.content.ContextCompat
import me.wcy.router.CRouter as Router
import app.dispatch2.IndexedRunnable
import top.wangchenyan.common.ext.d_2
import util.KeyboardUtils
import util.ResUtils
import com.blankj.utilcode.util.SizeUtils
import java.net.URLEncoder
import java.util.ArrayList

/**
 * Same dispatch scheme as DispatchClickListener, but the owner is the only state kept. Any kind
 * not listed is handled as a CommentInfoActivity click.
 */
class MultiClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    /**
     * The playlist argument is dropped; only binder and kind are stored.
     */
    constructor(binder: ItemBinder, playlist: Playlist, kind: Int) : this(kind, binder)

    override fun onClick(view: View) {
        // Passed as the footer position when the empty view is showing.
        var noPosition = -1
        var keyword = ""
        var tagKeyword: String? = null
        when (kind) {
            0 -> {
                owner as PlaylistItemBinder
            }
            1 -> {
                // Retry loading more after a failure or a finished page.
                val helper = owner as LoadMoreHelper
                // Only Fail and Complete start a retry. Loading and any other state leave the
                // click without effect, so repeated taps cannot queue a second load.
                val status = helper.status
                val fail = LoadState.Fail
                val loading = LoadState.Loading
                val adapter = helper.adapter
                if (status != fail) {
                    val complete = LoadState.Complete
                    if (status == complete) {
                        if (status == loading) {
                        } else {
                            helper.status = loading
                            // The load-more footer sits after the data, at index data.size. It is
                            // refreshed so it redraws in the Loading state.
                            adapter.notifyItemChanged(if (!adapter.isEmptyViewShowing()) adapter.data.size else noPosition)
                            helper.status = loading
                            val recyclerView = adapter.recyclerView
                            if (recyclerView != null) {
                                // The load runs on a later pass of the view's message queue, after
                                // this click and the footer change. With no attached RecyclerView,
                                // status stays Loading and nothing is posted.
                                recyclerView.post(
                                    IndexedRunnable(
                                        2,
                                        helper
                                    )
                                )
                            }
                        }
                    }
                } else if (status != loading) {
                    helper.status = loading
                    adapter.notifyItemChanged(if (!adapter.isEmptyViewShowing()) adapter.data.size else noPosition)
                    helper.status = loading
                    val recyclerView = adapter.recyclerView
                    if (recyclerView != null) {
                        recyclerView.post(
                            IndexedRunnable(
                                2,
                                helper
                            )
                        )
                    }
                }
            }
            2 -> {
                val fragment = owner as CustomerServiceFragment
                // Keyboard and panels are closed before the sheet opens. The tag lookup keeps a
                // double tap from stacking a second sheet.
                fragment.hideKeyboard()
                fragment.hidePanels()
                if (fragment.parentFragmentManager.findFragmentByTag("CustomerServiceRecoveryBottomSheet") == null) {
                    CustomerServiceRecoveryBottomSheet().show(
                        fragment.parentFragmentManager,
                        "CustomerServiceRecoveryBottomSheet"
                    )
                }
            }
            3 -> {
                (owner as CustomerServiceHomeFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                val sheet = owner as CustomerServiceRecoveryBottomSheet
                sheet.dismiss()
            }
            5 -> {
                ServiceActivity.closePage(owner as ServiceActivity, view)
            }
            6 -> {
                val fragment = owner as MyPlaylistFragment
                // All texts are resolved before d_2.a builds the confirm dialog. ConfirmCallback
                // for this fragment is its confirm action.
                val message = fragment.getString(2131951809)
                val onConfirm = ConfirmCallback(fragment)
                val title = ResUtils.getString(2131951975)
                val confirmText = ResUtils.getString(2131951948)
                val cancelText = ResUtils.getString(2131951946)
                val onCancel = top.wangchenyan.common.ext.b_2.a
                val context = fragment.context
                d_2.a(context, title, message, confirmText, cancelText, true, false, false, onCancel, onConfirm)
            }
            7 -> {
                val fragment = owner as ResetPasswordFragment
                fragment.switchAccountType(ResetPasswordFragment.AccountType.PHONE)
            }
            8 -> {
                // backToHome exists only on MainActivity; in any other host the click does
                // nothing.
                val activity = (owner as BenefitHomeFragment).requireActivity()
                if (activity is MainActivity) {
                    activity.backToHome()
                }
            }
            9 -> {
                val fragment = owner as CategoryFragment
                // A missing or non-String tag searches with an empty keyword.
                val tag = fragment.viewBinding.tvSearch.getTag(R.id.tag_keyword)
                if (tag is String) {
                    tagKeyword = tag
                }
                if (tagKeyword != null) {
                    keyword = tagKeyword
                }
                val builder = Router.with(fragment.requireContext())
                val encode = URLEncoder.encode(keyword, "UTF-8")
                builder.url("/search?keyword=" + encode)
                builder.start()
            }
            10 -> {
                val fragment = owner as PlaylistDetailFragment
                view.toString()
                BusinessRouter.route(fragment.source)
                val value = fragment.viewModel.songList.value as Iterable<*>
                // The capacity is the exact song count when songList is a Collection, otherwise
                // 10.
                val list = ArrayList<PlayableItem>(if (value is Collection<*>) value.size else 10)
                val iterator = value.iterator()
                while (iterator.hasNext()) {
                    list.add(MediaItemMapper.toMediaItem(iterator.next() as Song))
                }
                list.toString()
                // With no songs, the queue is left untouched and the player page is not opened.
                // Otherwise the whole list replaces the queue and starts at the first song from 0
                // ms.
                if (!list.isEmpty()) {
                    fragment.playerController.replaceAll(list, list.first(), 0L)
                    val builder = Router.with(fragment.requireContext())
                    builder.url("/playing")
                    builder.start()
                }
            }
            11 -> {
                val fragment = owner as EpisodeFragment
                // The range popup exists only above 50 episodes. A tap while it is showing
                // dismisses it, so the button toggles.
                if (fragment.getEpisodeCount() > 50 && fragment.getEpisodeCount() > 50) {
                    val shownPopup = fragment.rangePopup
                    if (shownPopup != null && shownPopup.isShowing) {
                        fragment.rangePopup?.dismiss()
                    } else {
                        val count = fragment.getEpisodeCount()
                        if (count <= 0) {
                            x_2.showShort(fragment.getString(R.string.episode_chapter_loading))
                        } else {
                            val anchor = fragment.playAllBinding?.layoutRange
                            if (anchor != null) {
                                // Split the episodes into ranges of 50.
                                val ranges: List<EpisodeFragment.EpisodeRange> = if (count <= 0) {
                                    emptyList()
                                } else {
                                    val list = ArrayList<EpisodeFragment.EpisodeRange>()
                                    // For count 120, this gives 1-50, 51-100 and 101-120; the last
                                    // range always ends at count.
                                    var start = 1
                                    while (start <= count) {
                                        list.add(
                                            EpisodeFragment.EpisodeRange(
                                                start,
                                                Math.min(start + 50 - 1, count)
                                            )
                                        )
                                        start += 50
                                    }
                                    list
                                }
                                if (!ranges.isEmpty()) {
                                    val layout = LinearLayout(fragment.requireContext())
                                    layout.orientation = 1
                                    val centerVertical = 16
                                    layout.setPadding(
                                        SizeUtils.dp2px(16.0f),
                                        SizeUtils.dp2px(12.0f),
                                        SizeUtils.dp2px(16.0f),
                                        SizeUtils.dp2px(16.0f)
                                    )
                                    layout.setBackgroundResource(R.drawable.corelib_bg_dialog)
                                    // Three ranges per row, empty cells pad the last row.
                                    for (row in ranges.chunked(3)) {
                                        val rowLayout = LinearLayout(fragment.requireContext())
                                        rowLayout.orientation = 0
                                        rowLayout.gravity = centerVertical
                                        layout.addView(
                                            rowLayout,
                                            LinearLayout.LayoutParams(-1, -2)
                                        )
                                        for (range in row) {
                                            val selected: Int =
                                                if (!(fragment.selectedRange == range) && (fragment.selectedRange != null || range != ranges.first())
                                                ) {
                                                    0
                                                } else {
                                                    1
                                                }
                                            val textView = TextView(fragment.requireContext())
                                            textView.text = range.start.toString() + "-" + range.end
                                            textView.gravity = 17
                                            textView.textSize = 16.0f
                                            textView.setTextColor(
                                                ContextCompat.getColor(
                                                    if (selected != 0) R.color.color_3486ff else R.color.color_333333,
                                                    textView
                                                )
                                            )
                                            textView.setBackgroundResource(
                                                if (selected != 0) R.drawable.selector_video_quality_item_selected else R.drawable.selector_video_quality_item_normal
                                            )
                                            // Each cell reports its range back to the fragment
                                            // through ClickDispatcher kind 3.
                                            textView.setOnClickListener(ClickDispatcher(
                                                fragment,
                                                3,
                                                range
                                            ))
                                            val params: ViewGroup.MarginLayoutParams =
                                                LinearLayout.LayoutParams(0, SizeUtils.dp2px(44.0f), 1f)
                                            val margin = SizeUtils.dp2px(6.0f)
                                            params.setMargins(margin, margin, margin, margin)
                                            rowLayout.addView(textView, params)
                                        }
                                        val emptyCells = 3 - row.size
                                        var cell = 0
                                        while (cell < emptyCells) {
                                            val emptyView = View(fragment.requireContext())
                                            val params: ViewGroup.MarginLayoutParams =
                                                LinearLayout.LayoutParams(0, SizeUtils.dp2px(44.0f), 1f)
                                            val margin = SizeUtils.dp2px(6.0f)
                                            params.setMargins(margin, margin, margin, margin)
                                            rowLayout.addView(emptyView, params)
                                            cell++
                                        }
                                    }
                                    val focusable = true
                                    // A focusable, outside-touchable popup closes on a tap outside
                                    // it, and RangePopupDismissListener is told.
                                    val window = PopupWindow(layout, -1, -2, focusable)
                                    window.isOutsideTouchable = focusable
                                    window.elevation = SizeUtils.dp2px(8.0f).toFloat()
                                    window.setOnDismissListener(
                                        RangePopupDismissListener(
                                            fragment
                                        )
                                    )
                                    // Stored before showing, so the next click finds it and
                                    // toggles it closed.
                                    fragment.rangePopup = window
                                    fragment.setRangeExpanded(focusable)
                                    fragment.rangePopup?.showAsDropDown(anchor)
                                }
                            }
                        }
                    }
                }
            }
            12 -> {
                val fragment = owner as MineFragment
                val userService = fragment.userService
                // Logged-out users are sent to login instead of the VIP page.
                if (userService.isLogin()) {
                    fragment.navigate("/buy/vip")
                } else {
                    fragment.login()
                }
            }
            13 -> {
                val fragment = owner as SearchFragment
                val text: Editable? = fragment.viewBinding.etSearch.getText()
                // Text is trimmed first, so blank input starts no search and keeps the keyboard
                // open.
                if (text != null) {
                    val sequence: CharSequence? = text.trim()
                    if (sequence != null) {
                        keyword = sequence.toString()
                    }
                }
                if (keyword.length > 0) {
                    val activity: Activity? = fragment.requireActivity()
                    if (activity != null) {
                        KeyboardUtils.hide(activity.window)
                    }
                    // Submitting text equal to the hint keyword clears isHintKeyword before the
                    // search runs.
                    if (fragment.isHintKeyword && keyword == fragment.hintKeyword) {
                        fragment.isHintKeyword = false
                    }
                    fragment.viewModel.search(keyword)
                }
            }
            14 -> {
                val popup = owner as PlayDramaUseCoinPopup
                // The SVIP callback runs before dismiss, while the popup is still attached.
                popup.getOpenVipCallBack().onOpenVip("SVIP")
                popup.dismiss()
            }
            15 -> {
                PlayMediaBuyPopup.onCloseClick(owner as PlayMediaBuyPopup)
            }
            16 -> {
                val mini: PlayBarMini = owner as PlayBarMini
                mini.runAction(ShowPlaylistAction(mini), "mini_player:playlist")
            }
            17 -> {
                val dialog = owner as ConfirmDialog
                val onButtonClick = dialog.onButtonClick
                // The callback gets button index 0 and runs before any auto-dismiss, so the dialog
                // is still showing inside it.
                if (onButtonClick != null) {
                    onButtonClick(dialog, 0)
                }
                if (dialog.autoDismiss) {
                    dialog.dismiss()
                }
            }
            18 -> {
                owner as PlaylistPickBinder
            }
            else -> {
                CommentInfoActivity.onViewClick(
                    owner as CommentInfoActivity,
                    view
                )
            }
        }
    }
}
