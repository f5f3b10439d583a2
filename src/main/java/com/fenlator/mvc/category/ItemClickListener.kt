/*
 * Handles two tap kinds: kind 0 selects one category label in CategoryChildFragment and reloads
 * the visible page with it, and any other kind toggles a feed item's collect state. The collect
 * path updates the list at once. It then calls the repository in the fragment's view scope and
 * rewrites the same row from the request's progress, success or failure.
 */
package com.fenlator.mvc.category

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.category.bean.CategoryData
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import kotlinx.coroutines.launch
import app.model2.MediaBean

/** 分类标签 / 收藏点击监听器 */
class ItemClickListener(
    val text1: Any,
    val text2: Any?,
    val text3: Int,
    val text4: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // CategoryChildFragment 分类标签点击
                val host = text1 as CategoryChildFragment
                val targetView = text2 as TextView
                val categoryData = text4 as CategoryData
                // The host's categoryId is not set here; only the selected index and the page's
                // category change.
                val count = host.binding.labelContainer.childCount
                for (j in 0 until count) {
                    (host.binding.labelContainer.getChildAt(j) as TextView).isSelected = false
                }
                targetView.isSelected = true
                host.selectedIndex = text3
                val currentFragment = when (host.binding.viewPager.currentItem) {
                    0 -> host.dramaFragment
                    1 -> host.bookFragment
                    2 -> host.comicFragment
                    else -> host.dramaFragment
                }
                currentFragment.loadCategory(categoryData.classId)
            }
            else -> {
                // FeedItemBinder 收藏点击
                val host = text1 as FeedItemBinder
                val binding = text2 as ItemFeedBinding
                val bean = text4 as MediaBean
                // The holder's current position is preferred because rows may have moved since
                // this listener was created. A value of -1 falls back to the position captured in
                // text3.
                val absolutePosition = host.findHolder(binding)?.adapterPosition ?: -1
                val finalIndex = if (absolutePosition == -1) text3 else absolutePosition
                val targetFragment = host.listener.fragment
                val context = targetFragment.requireActivity() as? AppCompatActivity ?: return
                // Signed-out users get the login screen, and nothing changes.
                if (!targetFragment.userService.isAuthenticated) {
                    targetFragment.userService.openLogin(context)
                    return
                }
                // A busy flag on the bean makes repeat taps do nothing while this item's request
                // is running.
                if (!bean.isActionBusy) {
                    val bizType = bean.businessType ?: 1
                    val isCollecting = bean.isCollect == true
                    val desiredCollectState = !isCollecting
                    val oldCollectCount = bean.collectNum ?: 0L
                    // The count moves by one and never drops below zero: uncollecting with
                    // collectNum 0 gives 0, and collecting with 7 gives 8.
                    val newCollectCount = (oldCollectCount + if (desiredCollectState) 1 else -1).coerceAtLeast(0L)
                    val currentBean = bean.copy(isCollect = desiredCollectState, collectNum = newCollectCount)
                    // The new state is shown before the request is sent, so the failure branch
                    // restores the original bean.
                    targetFragment.insertItem(finalIndex, currentBean)
                    // The view lifecycle scope cancels the request when the fragment's view is
                    // destroyed.
                    targetFragment.viewLifecycleOwner.lifecycleScope.launch {
                        targetFragment.feedRepository.toggleCollect(desiredCollectState, bizType, bean.businessId)
                            .execute(
                                progress = { loading ->
                                    targetFragment.insertItem(finalIndex, currentBean.copy(isActionBusy = loading))
                                },
                                success = { _ ->
                                    targetFragment.insertItem(finalIndex, currentBean.copy(isActionBusy = false))
                                },
                                failure = { _ ->
                                    targetFragment.insertItem(finalIndex, bean.copy(isActionBusy = false))
                                }
                            )
                    }
                }
            }
        }
    }
}
