/*
 * Runs small deferred UI actions: each instance pairs a numeric id with a target object, and run
 * picks the action by id, casts the target to the class that action expects and calls into it.
 * Instances keep only the two constructor values, so the same runnable can run more than once. Ids
 * 0 and 1, and any id not matched, do nothing.
 */
package app.dispatch

import com.bl.lib.viewpager2.MVPager2
import com.fenlator.common.LoadSirFragment
import com.fenlator.databinding.PopupComicCommentBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.mine.message.MessageOverviewFragment
import com.fenlator.mvp.viewbinder.find.ArticleBinder
import com.fenlator.mvp.viewbinder.find.DramaPageBinder
import com.fenlator.widget.SlideCaptchaView

/**
 * Runs one action picked by taskId on target. target is cast to the type that id expects, so a
 * wrong pairing throws ClassCastException when run.
 */
class TaskRunnable(
    val taskId: Int,
    val target: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            0, 1 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            2 -> {
                // After this cast the compiler treats target as a MainActivity for the rest of the
                // branch. A null target also fails the cast.
                target as MainActivity
                // The checks come first, so a runnable that fires after the activity is gone does
                // nothing.
                if (!target.destroyed && target.isBindingAvailable()) {
                    target.setupSystemBars()
                }
            }

            3 -> {
                target as PhoneLoginFragment
                // binding is touched only after the view-ready check passes.
                if (!target.isViewReady()) return
                target.binding.nestedScrollView.smoothScrollTo(0, 0)
            }

            4 -> {
                target as DramaEpisodeListFragment
                target.getRecyclerView().scrollToPosition(0)
            }

            5 -> {
                target as FeedChildFragment
                // An empty list triggers a load with true. Otherwise the current selection is
                // replayed and nothing is loaded.
                if (target.adapter.items.isEmpty()) {
                    target.loadData(true)
                } else {
                    target.replaySelected()
                }
            }

            6 -> {
                target as FeedV3Fragment
                target.refresh()
            }

            7 -> {
                target as MediaCommentPopup
                target.setPopupHeight(target.getPopupHeight())

                val binding = target.binding as PopupComicCommentBinding
                // 确保 header 和 input 在最上层
                binding.commentHeader.bringToFront()
                binding.commentInputBar.bringToFront()
            }

            8 -> {
                target as MineFragment
                checkTagDebug(target.debugTag)
                // Only added children are refreshed. LoadSirFragment is tested first, so a child
                // that is both types gets loadData(false) and not refreshData. Children of other
                // types are skipped.
                for (mvcFragment in target.fragments) {
                    if (mvcFragment is LoadSirFragment<*>) {
                        if (mvcFragment.isAdded) {
                            mvcFragment.loadData(false)
                        }
                    } else if (mvcFragment is MessageOverviewFragment) {
                        if (mvcFragment.isAdded) {
                            mvcFragment.refreshData()
                        }
                    }
                }
            }

            9 -> {
                target as DramaPageBinder.DramaPageViewHolder
                // One pixel down, then one back up, so the offset ends unchanged whenever both
                // moves succeed. If the first move cannot happen, the list can end one pixel
                // higher.
                target.recyclerView.scrollBy(0, 1)
                target.recyclerView.scrollBy(0, -1)
            }

            10 -> {
                target as ArticleBinder.ArticleViewHolder
                target.recyclerView.refresh()
            }

            11 -> {
                target as SlideCaptchaView
                // Clears every state flag, the offset and the text back to the drag hint, then
                // redraws once.
                target.dragging = false
                target.verified = false
                target.failed = false
                target.resetting = false
                target.sliderOffset = 0f
                target.currentText = target.dragHint
                target.invalidate()
            }

            12 -> {
                target as MVPager2
                val value = target.pageMargin
                val loopEnabled = target.isCyclical
                val rootLayout = target.rootLayout
                val viewPager = target.viewPager
                // A zero margin leaves rootLayout's height as it is. A non-zero margin sets it,
                // truncated to Int. Either way, unless the pager is cyclical, viewPager gets what
                // is left. Example: height 800 and pageMargin 120.7 give rootLayout 120 and
                // viewPager 680. For a cyclical pager the viewPager height is not changed.
                if (value == 0f) {
                    if (!loopEnabled) {
                        viewPager.layoutParams.height = target.height - rootLayout.height
                    }
                } else {
                    rootLayout.layoutParams.height = value.toInt()
                    val dimension = rootLayout.layoutParams.height
                    if (!loopEnabled) {
                        viewPager.layoutParams.height = target.height - dimension
                    }
                }
                // Runs in both branches, so the new layout heights take effect.
                viewPager.requestLayout()
            }

            else -> {
                // Library internal merged into this class; the library runs its own copy.
            }
        }
    }
}
