/*
 * Handles the like tap on a feed item. It requires login and skips items that already have a
 * request in flight. It then puts an optimistic copy into the list, with the flipped like state
 * and an adjusted count, and launches toggleLikeCoroutine in the view lifecycle scope to confirm
 * or roll back.
 */
package com.fenlator.mvc.feed.home.itembinder

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.mvc.feed.home.fragment.toggleLikeCoroutine
import kotlinx.coroutines.launch
import app.model2.MediaBean

class LikeClickListener(
    val binder: FeedItemBinder,
    val viewBinding: ItemFeedBinding,
    val fallbackPosition: Int,
    val item: MediaBean
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Current adapter position, or the bound position when the holder is detached
        val position = (binder.findViewHolder(viewBinding)?.adapterPosition ?: -1)
            .takeIf { it != -1 } ?: fallbackPosition
        val hostActivity = binder.owner.fragment.requireActivity() as? AppCompatActivity ?: return
        // Unauthenticated users are sent to login, and the tap is not replayed afterwards.
        if (!binder.owner.fragment.userService.isAuthenticated()) {
            binder.owner.fragment.userService.openLogin(hostActivity)
            return
        }
        if (item.isActionBusy == true) {
            return
        }
        // A missing businessType defaults to 1.
        val businessType = item.businessType ?: 1
        val targetLiked = !(item.isLike == true)
        // With likeCount 3 and isLike false, the copy shows 4. A null count starts from 0, and
        // unliking at 0 stays 0.
        val optimisticItem = item.copy(
            isLike = targetLiked,
            likeCount = ((item.likeCount ?: 0L) + if (targetLiked) 1L else -1L).coerceAtLeast(0L),
            isActionBusy = true
        )
        binder.owner.fragment.insertItem(position, optimisticItem)
        binder.owner.fragment.viewLifecycleOwner.lifecycleScope.launch {
            binder.owner.fragment.toggleLikeCoroutine(
                targetLiked = targetLiked,
                businessType = businessType,
                item = item,
                position = position,
                optimisticItem = optimisticItem
            )
        }
    }

}
