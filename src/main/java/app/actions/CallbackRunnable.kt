/*
 * Runs one UI follow-up chosen by the kind given at construction, casting target to the type that
 * kind expects, so a mismatched target throws ClassCastException when run() executes. Kinds 3 and
 * 10 raise the soft keyboard for a view. Kind 6 restores a saved ViewPager tab, 8 swaps in and
 * fades up an invite ticker line, 11 refreshes a novel player fragment, and 12 gives a zero-height
 * list a fallback height and posts a TaskRunnable. Every other kind does nothing.
 */
package app.actions

import androidx.lifecycle.Lifecycle
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.databinding.ActivityUserInviteV3LayoutBinding
import com.fenlator.databinding.PopupComicCommentBinding
import com.fenlator.main.MainActivity
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.mvp.viewbinder.find.DramaPageBinder
import app.dispatch.TaskRunnable

/**
 * Same dispatch pattern as DelayedAction. The target must match the cast of its kind.
 */
class CallbackRunnable(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0, 1, 2, 4, 13, 14, 15 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            3 -> {
                val relation = target as View
                val inputManager = relation.getContext().getSystemService("input_method") as InputMethodManager
                // Flag 0 is a plain explicit request. Kind 10 passes 1 (SHOW_IMPLICIT) instead.
                inputManager.showSoftInput(relation, 0)
            }
            6 -> {
                val activity = target as MainActivity
                // Returns early unless the activity is at least RESUMED and its binding is
                // available, so a run arriving after pause or teardown never touches the binding.
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !activity.isBindingAvailable()) return
                // Passing false turns off smooth scrolling, so the saved tab appears at once
                // without an animated swipe.
                activity.binding.viewPager.setCurrentItem(activity.savedTabIndex, false)
            }
            8 -> {
                val activity = target as InvitationActivity
                val playerUi = activity.getMDatabind() as ActivityUserInviteV3LayoutBinding
                // tickerIndex must be a valid index into tickerItems or this throws. The text is
                // replaced first, and then the ticker is animated to alpha 1 over 180 ms.
                playerUi.inviteTicker.setText(activity.tickerItems[activity.tickerIndex])
                (activity.getMDatabind() as ActivityUserInviteV3LayoutBinding).inviteTicker.animate().alpha(1f).setDuration(180L).start()
            }
            10 -> {
                val pop = target as MediaCommentPopup
                val context: Context = pop.getContext()
                val commentEdit: View = (pop.binding as PopupComicCommentBinding).commentEdit
                // Focus goes to the edit field before the keyboard request, because the input
                // method attaches to the focused view.
                commentEdit.requestFocus()
                val subscriberCount = context.getSystemService("input_method")
                (subscriberCount as InputMethodManager).showSoftInput(commentEdit, 1)
            }
            11 -> {
                val viewModel = target as NovelPlayerFragment
                // refresh() runs before updateChrome(), in that order, on the same fragment.
                viewModel.refresh()
                viewModel.updateChrome()
            }
            12 -> {
                val holder = target as DramaPageBinder.DramaPageViewHolder
                val rv: RecyclerView = holder.recyclerView
                // A zero-height list gets a 600 px minimum height and a layout request, then
                // TaskRunnable kind 9 is posted for the holder.
                if (rv.getHeight() == 0) {
                    rv.setMinimumHeight(600)
                    rv.requestLayout()
                    // post() queues kind 9 on the view's message queue, so it runs later and not
                    // inside this call, after the layout request has been made.
                    rv.post(TaskRunnable(9, holder))
                }
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
            }
        }
    }
}
