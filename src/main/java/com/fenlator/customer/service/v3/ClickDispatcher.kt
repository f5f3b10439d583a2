/*
 * Routes clicks from many screens through one listener, where kind picks a branch and target is
 * cast to that branch's expected type. Each branch calls into its target, or opens a route through
 * CRouter, and keeps no state of its own. A target of the wrong type throws ClassCastException at
 * click time.
 */
package com.fenlator.customer.service.v3

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.main.playlist.CurrentPlaylistFragment
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.activity.ActivityGuidePopup
import com.fenlator.mvc.category.CategoryChildFragment
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.drama.detail.fragment.openEpisodeSearch
import com.fenlator.mvc.drama.home.DramaFragmentV2
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.mine.home.MineFragment2
import com.fenlator.mvc.mine.home.OpenMemberInfoAction
import com.fenlator.mvc.mine.local.MineLocalFragment
import com.fenlator.mvc.mine.message.MessageOverviewFragment
import com.fenlator.service.PlayMode
import com.fenlator.ui.popup.PlayDramaBuyVipPopup
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.widget.PlayBarMini
import kotlinx.coroutines.launch
import me.wcy.router.CRouter
import app.ui.widget.SortHeaderView

/**
 * Click listener shared by several screens: [kind] selects the action and
 * [target] is the object the action works on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Wraps a plain callback as kind 6, so callers need not know that number.
     */
    constructor(action: () -> Unit) : this(6, action)

    /**
     * Kinds with no branch, such as 2 and 15, reach the else branch and must carry a
     * CommentInfoActivity target.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val sheet = target as CustomerServiceRecoveryBottomSheet
                sheet.dismiss()
            }

            1 -> {
                val fragment = target as CurrentPlaylistFragment
                // Each click moves to the next mode in the cycle Sequential, RepeatOne, Shuffle,
                // then back to Sequential. RepeatAll maps to itself, so clicking leaves it
                // unchanged.
                fragment.playerController.setPlayMode(
                    when (fragment.playerController.playModeFlow.value) {
                        PlayMode.Sequential -> PlayMode.RepeatOne
                        PlayMode.RepeatOne -> PlayMode.Shuffle
                        PlayMode.Shuffle -> PlayMode.Sequential
                        PlayMode.RepeatAll -> PlayMode.RepeatAll
                    }
                )
            }

            3 -> {
                val popup = target as ActivityGuidePopup
                // A null onPrimaryClick makes this click do nothing; the popup is passed to its
                // own handler.
                popup.onPrimaryClick?.invoke(popup)
            }

            4 -> {
                val fragment = target as CategoryChildFragment
                fragment.showExpandedFilterBar()
            }

            5 -> {
                val fragment = target as CategoryFragment
                checkTagDebug(fragment.TAG)
                val request = CRouter.build(fragment.requireContext())
                request.url("/media/category/filter")
                // Forwards the view model's current businessType, read at click time, to the
                // filter screen.
                request.extra("businessType", fragment.viewModel.businessType.value)
                request.intent.putExtra("title", fragment.getString(2131952517))
                request.intent.putExtra("permission", "0")
                request.start()
            }

            6 -> {
                // Unchecked cast: any non-callback target only fails when invoked.
                val callback = target as Function0<Unit>
                callback.invoke()
            }

            7 -> {
                val fragment = target as DramaEpisodeListFragment
                // Search opens only with more than 20 episodes; at exactly 20 the click does
                // nothing.
                if (fragment.getEpisodeCount() > 20) {
                    // The launched work is tied to the fragment's lifecycleScope and is cancelled
                    // when that lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        fragment.openEpisodeSearch()
                    }
                }
            }

            8 -> DramaFragmentV2.forwardScrollToTop(target as DramaFragmentV2, view)

            9 -> {
                val fragment = target as MineFragment
                fragment.openMenu(
                    type = MineFragment.MineMenuType.PROFILE,
                    codeName = "mine:profile-edit",
                    action = OpenMemberInfoAction(fragment),
                )
            }

            10 -> {
                val fragment = target as MineFragment2
                // Signed-in users go to the /buy/vip route; others are sent to login instead.
                if (fragment.userService.isAuthenticated()) {
                    fragment.openRoute("/buy/vip")
                } else {
                    fragment.navigateToLogin()
                }
            }

            11 -> {
                val fragment = target as MineLocalFragment
                CRouter.build(fragment.requireContext())
                    .url("/offline/cache")
                    .start()
            }

            12 -> {
                val fragment = target as MessageOverviewFragment
                fragment.runClickAction(MessageOverviewFragment.OpenStationAction(fragment), "station")
            }

            13 -> PlayDramaBuyVipPopup.handleBuyVipClick(target as PlayDramaBuyVipPopup)

            14 -> {
                val popup = target as PlayDramaUseCoinPopup
                // Passes "VIP" to the popup's callback, then closes the popup.
                popup.openVipCallBack.invoke("VIP")
                popup.onDismiss()
            }

            16 -> {
                val header = target as SortHeaderView
                // The guard makes a repeat click on the current TIME sort a no-op, so restyling
                // and onSortChanged only happen on a real change.
                if (header.sortType != SortHeaderView.SortType.TIME) {
                    header.sortType = SortHeaderView.SortType.TIME
                    header.refreshStyles()
                    header.listener?.onSortChanged(header.sortType)
                }
            }

            // If no activity can be found for the context, the null-safe call skips the back
            // press.
            17 -> ActivityUtils.getActivityByContext(target as Context)?.onBackPressed()

            else -> CommentInfoActivity.handleViewClick(target as CommentInfoActivity, view)
        }
    }
}
