/*
 * Runs one of several unrelated click actions chosen by kind, casting target and argument to the
 * types that branch expects, so a mismatched pair throws ClassCastException on click. The
 * secondary constructor always uses kind 4 with the feed item as argument and ignores marker.
 */
package com.fenlator.customer.service.v3

import android.app.Dialog
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import com.fenlator.mvc.category.CategoryChildFragment
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.mine.local.LocalCacheAdapter
import com.fenlator.mvc.mine.local.MineLocalCacheItem
import com.fenlator.mvc.mine.message.MineMessageAdapter
import com.fenlator.mvc.mine.message.MineMessageListItem
import com.fenlator.offline.OfflineCacheGroup
import com.fenlator.offline.OfflineTaskItemBinder
import kotlin.math.roundToInt
import app.prefs.AppSettings

class SwitchClickListener(val target: Any?, val kind: Int, val argument: Any?) : View.OnClickListener {
    constructor(binder: FeedV3ItemBinder, item: FeedV3ItemBean, marker: Int) : this(binder, 4, item)
    
    override fun onClick(view: View): Unit {
        // Kind 5 and any other unlisted value reach the else branch, which finishes the argument
        // as an activity.
        when (this.kind) {
            // Stores the field key as the pending attachment key before launching the picker for
            // images.
            0 -> {
                val key = (this.argument as CustomerServiceFormField).key
                CustomerServiceConversationFragment.setPendingFormAttachmentKey((this.target as CustomerServiceConversationFragment?)!!, key)
                CustomerServiceConversationFragment.getFormAttachmentPicker((this.target as CustomerServiceConversationFragment?)!!).launch("image/*")
            }
            // Dismisses the dialog before opening customer service from the floating entry.
            1 -> {
                (this.target as Dialog).dismiss()
                (this.argument as CustomerServiceEntryCoordinator).openFromFloatingEntry()
            }
            2 -> {
                val type = (this.argument as CustomerServiceEntryItem).type
                // Starts the activity with the entry item's type and a fixed 2.
                CustomerServiceV3Activity.start((this.target as CustomerServiceV3Activity?)!!, type, 2)
            }
            3 -> {
                val targetFragment = (this.target as CategoryChildFragment)
                val targetSubTabView = (this.argument as TextView)
                val binding = targetFragment.getBinding()
                val childCount = binding.subTabLayout.childCount
                var i = 0
                // Every sub-tab child must be a TextView; all are deselected before the clicked
                // one is selected.
                while (i < childCount) {
                    (binding.subTabLayout.getChildAt(i) as TextView).isSelected = false
                    i++
                }
                targetSubTabView.isSelected = true
                targetFragment.selectedIndex = 0
                val currentPosition = targetFragment.getBinding().viewPager.currentItem
                // Only the fragment for pager page 0, 1 or 2 reloads; any other position falls
                // back to drama.
                if (currentPosition == 0) {
                    targetFragment.dramaFragment!!.reload()
                } else if (currentPosition == 1) {
                    targetFragment.bookFragment!!.reload()
                } else if (currentPosition == 2) {
                    targetFragment.comicFragment!!.reload()
                } else {
                    targetFragment.dramaFragment!!.reload()
                }
            }
            4 -> {
                // Holds the FeedV3Fragment owning the clicked view, not an activity.
                val hostActivity = androidx.fragment.app.FragmentManager.findFragment<FeedV3Fragment>(view)
                val speedStep = 0.25f
                // Snaps the stored speed to the nearest 0.25: 1.37 times 4 is 5.48, which rounds
                // to 5, giving 1.25.
                val roundedSpeed = (AppSettings.instance.playbackSpeed2 * (1.0f / speedStep)).roundToInt() / (1.0f / speedStep)
                // With the clamp to 1..3, a stored 0.5 steps to 1.25 and 2.75 steps to 3.0.
                val baseSpeed = roundedSpeed.coerceIn(1.0f, 3.0f)
                // Once the maximum speed is reached, cycle back to 1x
                val newSpeed = if (baseSpeed >= 3.0f) 1.0f else (baseSpeed + speedStep).let { if (it > 3.0f) 3.0f else it }
                // The new speed goes to the controller, then the item is reported as speed_change
                // and the controls refresh.
                hostActivity.playbackController().setPlaybackSpeed(newSpeed)
                hostActivity.reportItemEvent((this.argument as FeedV3ItemBean), "speed_change")
                hostActivity.refreshControls(null)
            }
            6 -> {
                // Calls the adapter's onItemClick callback with the message item through an
                // unchecked function cast.
                val onItemClick = (this.target as MineMessageAdapter).onItemClick
                val action = this.argument as MineMessageListItem
                (onItemClick as (MineMessageListItem) -> Unit)(action)
            }
            else -> {
                (this.argument as AppCompatActivity).finish()
            }
        }
    }
}
