/*
 * Routes a click to one of three behaviours chosen by kind, casting owner and payload to the types
 * that kind expects. Kind 0 opens a feed item through the fragment behind a time-based click
 * throttle. Kind 1 toggles a like on a v3 item by showing an optimistic copy and launching
 * ToggleLikeCoroutine. Any other kind forwards to the HomeListAdapter listener. A kind that does
 * not match the owner and payload types fails with ClassCastException.
 */
package com.fenlator.mvc.feed.home.itembinder

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import binder.ItemBinder
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import com.fenlator.mvc.feed.v3.ToggleLikeCoroutine
import home.HomeListAdapter
import kotlinx.coroutines.launch
import app.model2.MediaBean

class ActionClickListener(
    val owner: ItemBinder,
    val payload: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val binder = owner as FeedItemBinder
                val item = payload as MediaBean
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore clicks that come faster than the binder's click interval
                if (currentTimeMillis - binder.lastClickTime < binder.clickInterval) {
                    checkTagDebug(binder.logTag)
                } else {
                    // The time is recorded only for accepted clicks, so rejected taps do not push
                    // the throttle window forward.
                    binder.lastClickTime = currentTimeMillis
                    val fragment = binder.owner.fragment
                    // A false return from handleItemClick leads only to checkTagDebug with the
                    // fragment's log tag.
                    if (!fragment.handleItemClick(position, item)) {
                        checkTagDebug(fragment.logTag)
                    }
                }
            }
            1 -> {
                val binder = owner as FeedV3ItemBinder
                val item = payload as FeedV3ItemBean
                val fragment = binder.host.fragment
                // A host that is not an AppCompatActivity, or a null businessType or businessId,
                // drops the click with no feedback.
                val hostActivity = fragment.requireActivity() as? AppCompatActivity ?: return
                val businessType = item.businessType ?: return
                val businessId = item.businessId ?: return
                if (!fragment.userService.isAuthenticated()) {
                    fragment.userService.openLogin(hostActivity)
                } else if (!item.actionBusy) {
                    val isLiked = item.liked == true
                    val targetLiked = !isLiked
                    // When likeCount is null, the count is parsed from stats["likeCount"].
                    val likeCount = item.likeCount
                        ?: FeedV3Fragment.parseCount(item.stats?.get("likeCount"))
                    // The count moves by one toward the new state and is floored at zero: 5
                    // unliked becomes 6, and 0 liked stays 0.
                    val optimisticItem = item.copy(
                        liked = targetLiked,
                        likeCount = (likeCount + if (!isLiked) 1L else -1L).coerceAtLeast(0L),
                        actionBusy = true
                    )
                    fragment.insertItem(position, optimisticItem)
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = ToggleLikeCoroutine(
                            targetLiked,
                            fragment,
                            businessType,
                            businessId,
                            position,
                            optimisticItem,
                            item
                        )
                    )
                }
            }
            else -> {
                val adapter = owner as HomeListAdapter
                val item = payload as MediaBean
                adapter.listener.onItemClick(position, item)
            }
        }
    }
}
