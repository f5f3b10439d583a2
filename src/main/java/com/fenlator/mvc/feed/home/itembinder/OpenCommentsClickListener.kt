package com.fenlator.mvc.feed.home.itembinder

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.mvc.feed.home.fragment.MarkIgnoreJob
import kotlinx.coroutines.launch
import app.model2.MediaBean

/**
 * Runs MarkIgnoreJob for the item at the resolved position, only for a logged-in user.
 */
class OpenCommentsClickListener(
    val binder: FeedItemBinder,
    val viewBinding: ItemFeedBinding,
    val fallbackPosition: Int,
    val item: MediaBean
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Current adapter position, or the bound position when the holder is detached
        val position = (binder.findViewHolder(viewBinding)?.adapterPosition ?: -1)
            .takeIf { it != -1 } ?: fallbackPosition
        // requireActivity throws when the fragment is detached; a host that is not AppCompatActivity
        // drops the click.
        val hostActivity = binder.owner.fragment.requireActivity() as? AppCompatActivity ?: return
        if (!binder.owner.fragment.userService.isAuthenticated()) {
            binder.owner.fragment.userService.openLogin(hostActivity)
            return
        }
        // Launched in the view lifecycle scope, so the job is cancelled when the fragment's view
        // is destroyed.
        binder.owner.fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = MarkIgnoreJob(
                binder.owner.fragment,
                position,
                item
            )
        )
    }

}
