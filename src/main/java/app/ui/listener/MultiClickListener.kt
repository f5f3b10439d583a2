/*
 * Handles clicks for several unrelated screens by switching on kind and casting the single stored
 * owner to the fragment, activity, sheet or popup that branch acts on. The branches open a
 * customer-service recovery sheet, close a sheet, page or popup, return to the home tab, toggle a
 * popup of episode ranges, start a search, or pass "SVIP" to a popup callback. The episode branch
 * builds its whole popup in code, a grid of range cells whose own clicks go to ClickDispatcher,
 * and keeps the window on the fragment so the next tap can close it. Each kind must be created
 * with an owner of the type its branch casts to, or the click throws.
 */
package app.ui.listener

import android.app.Activity
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import binder.ItemBinder
import app.click.ClickDispatcher
import com.fenlator.R
import com.fenlator.customer.service.v3.CustomerServiceConversationV3Fragment
import com.fenlator.customer.service.v3.CustomerServiceRecoveryBottomSheet
import com.fenlator.utils.BusinessRouter
import com.fenlator.main.MainActivity
import com.fenlator.main.account.ServiceActivity
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.benefit.home.BenefitHomeFragment
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.drama.detail.fragment.RangePopupDismissListener
import com.fenlator.mvc.drama.detail.fragment.layoutRange
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.widget.PlayBarMini
import com.blankj.utilcode.util.ToastUtils
import app.model2.Playlist
import app.ui.playlist.PlaylistItemDelegate
import androidx.core.content.ContextCompat
import me.wcy.router.CRouter
import app.dispatch2.IndexedRunnable
import top.wangchenyan.common.ext.d_2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import java.net.URLEncoder
import java.util.ArrayList

/**
 * Same dispatch scheme as DispatchClickListener, but the owner is the only state kept. A kind not
 * listed does nothing.
 */
class MultiClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    /**
     * The playlist is not stored; only the binder and kind are kept, with the arguments reordered
     * to match the primary constructor.
     */
    constructor(binder: ItemBinder, playlist: Playlist, kind: Int) : this(kind, binder)

    /** The same for the rows built on recycler.ItemBinder (the user-playlist rows). */
    constructor(binder: recycler.ItemBinder<*, *>, playlist: Playlist, kind: Int) : this(kind, binder)

    override fun onClick(view: View) {
        var noPosition = -1
        var keyword = ""
        var tagKeyword: String? = null
        when (kind) {
            0 -> {
                owner as PlaylistItemBinder
            }
            2 -> {
                val fragment = owner as CustomerServiceConversationV3Fragment
                fragment.hideKeyboard()
                fragment.hidePanels()
                // Looking up the tag first keeps a repeated tap from stacking a second recovery
                // sheet while one is already attached under that tag.
                if (fragment.parentFragmentManager.findFragmentByTag("CustomerServiceRecoveryBottomSheet") == null) {
                    CustomerServiceRecoveryBottomSheet().show(
                        fragment.parentFragmentManager,
                        "CustomerServiceRecoveryBottomSheet"
                    )
                }
            }
            4 -> {
                val sheet = owner as CustomerServiceRecoveryBottomSheet
                sheet.dismiss()
            }
            5 -> {
                (owner as ServiceActivity).closePage(view)
            }
            8 -> {
                val activity = (owner as BenefitHomeFragment).requireActivity()
                // Only a MainActivity host returns to home; under any other activity the tap does
                // nothing.
                if (activity is MainActivity) {
                    activity.backToHome()
                }
            }
            11 -> {
                val fragment = owner as DramaEpisodeListFragment
                // The range popup is offered only when there are more than 50 episodes, that is
                // more than one range of 50.
                if (fragment.getEpisodeCount() > 50 && fragment.getEpisodeCount() > 50) {
                    val shownPopup = fragment.rangePopup
                    // A tap while the popup is showing closes it, so the same control toggles the
                    // popup open and shut.
                    if (shownPopup != null && shownPopup.isShowing) {
                        fragment.rangePopup?.dismiss()
                    } else {
                        val count = fragment.getEpisodeCount()
                        if (count <= 0) {
                            ToastUtils.showShort(fragment.getString(R.string.episode_chapter_loading))
                        } else {
                            val anchor = fragment.playAllBinding?.layoutRange
                            // Without the binding's range view as an anchor, no popup is built and
                            // the tap is ignored.
                            if (anchor != null) {
                                // Split the episodes into ranges of 50.
                                val ranges: List<DramaEpisodeListFragment.EpisodeRange> = if (count <= 0) {
                                    emptyList()
                                } else {
                                    val list = ArrayList<DramaEpisodeListFragment.EpisodeRange>()
                                    var start = 1
                                    // For 120 episodes the loop yields 1-50, 51-100 and 101-120;
                                    // min() clamps the last end to the count.
                                    while (start <= count) {
                                        list.add(
                                            DramaEpisodeListFragment.EpisodeRange(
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
                                    layout.orientation = LinearLayout.VERTICAL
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
                                        rowLayout.orientation = LinearLayout.HORIZONTAL
                                        rowLayout.gravity = Gravity.CENTER_VERTICAL
                                        layout.addView(
                                            rowLayout,
                                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        )
                                        for (range in row) {
                                            // A cell is highlighted when it equals
                                            // fragment.selectedRange, or when nothing is selected
                                            // yet and it is the first range, so a fresh popup
                                            // marks 1-50.
                                            val selected: Int =
                                                if (!(fragment.selectedRange == range) && (fragment.selectedRange != null || range != ranges.first())
                                                ) {
                                                    0
                                                } else {
                                                    1
                                                }
                                            val textView = TextView(fragment.requireContext())
                                            textView.text = range.start.toString() + "-" + range.end
                                            textView.gravity = Gravity.CENTER
                                            textView.textSize = 16.0f
                                            textView.setTextColor(
                                                ContextCompat.getColor(
                                                    textView.context,
                                                    if (selected != 0) R.color.color_3486ff else R.color.color_333333
                                                )
                                            )
                                            textView.setBackgroundResource(
                                                if (selected != 0) R.drawable.selector_video_quality_item_selected else R.drawable.selector_video_quality_item_normal
                                            )
                                            // Each cell hands its own range, with the fragment and
                                            // kind 3, to ClickDispatcher, which handles picking
                                            // the range.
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
                                        // Padding a short row with weighted empty views keeps its
                                        // cells as wide as those in full rows and aligned under
                                        // them.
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
                                    // A focusable popup that also accepts outside touches closes
                                    // on a tap outside it; the same true value later marks the
                                    // range control as expanded.
                                    val window = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
                                    window.isOutsideTouchable = focusable
                                    window.elevation = SizeUtils.dp2px(8.0f).toFloat()
                                    window.setOnDismissListener(
                                        RangePopupDismissListener(
                                            fragment
                                        )
                                    )
                                    // The window is stored on the fragment before showing, so the
                                    // isShowing check on the next tap can find and dismiss it.
                                    fragment.rangePopup = window
                                    fragment.setRangeExpanded(focusable)
                                    fragment.rangePopup?.showAsDropDown(anchor)
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                val fragment = owner as SearchFragment
                val text: Editable? = fragment.titleBinding.secondEdit.getText()
                if (text != null) {
                    // Leading and trailing spaces are trimmed, so text of only spaces leaves
                    // keyword empty and no search runs.
                    val sequence: CharSequence? = text.trim()
                    if (sequence != null) {
                        keyword = sequence.toString()
                    }
                }
                if (keyword.length > 0) {
                    val activity: Activity? = fragment.requireActivity()
                    if (activity != null) {
                        // The keyboard is hidden only when a search will actually start.
                        KeyboardUtils.hideSoftInput(activity.window)
                    }
                    // Submitting text equal to the passed-in keyword clears hasKeyword before the
                    // search runs.
                    if (fragment.hasKeyword && keyword == fragment.keyword) {
                        fragment.hasKeyword = false
                    }
                    // The search goes through the fragment's view model with the trimmed text,
                    // after hasKeyword may have been cleared.
                    fragment.viewModel.search(keyword)
                }
            }
            14 -> {
                val popup = owner as PlayDramaUseCoinPopup
                // The callback gets "SVIP" before the popup is dismissed, so it runs while the
                // popup is still shown.
                popup.openVipCallBack.invoke("SVIP")
                popup.dismiss()
            }
            15 -> {
                // Closing is left to PlayMediaBuyPopup's own onCloseClick, which receives the
                // popup stored as owner.
                PlayMediaBuyPopup.onCloseClick(owner as PlayMediaBuyPopup)
            }
            18 -> {
                owner as PlaylistItemDelegate
            }
        }
    }
}
