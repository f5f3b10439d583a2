/*
 * Runs one of many small UI actions against `target`, with the integer `i` choosing the action.
 * Each branch casts `target` to the type it needs, so if `i` and `target` do not match, `run`
 * throws ClassCastException. The branches cover quitting a handler thread, calling a stored
 * function, moving a lifecycle registry to pause or stop, checking the visible window frame
 * against the navigation bar height, focusing or hiding input, restoring a chapter's scroll
 * position and animating a tip view away. The instance holds only `i` and `target`, so each run
 * reads the target's state as it is at that moment.
 */
package app.dispatch2

import android.graphics.Rect
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.G_2
import androidx.lifecycle.LifecycleRegistry
import com.fenlator.common.unit.CommentContentUnit
import com.blankj.utilcode.util.ActivityUtils
import com.fenlator.customer.service.v3.CustomerServiceConversationV3Fragment
import com.fenlator.databinding.PopupComicCommentBinding
import com.fenlator.main.MainActivity
import com.fenlator.main.goods.BuyActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.comic.player.DelayedRunnable
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import com.fenlator.mvc.novel.player.NovelPlayerChapterFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.ui.popup.fragment.ProductShelfFragment
import com.fenlator.utils.DisplayUtils
import kotlin.jvm.internal.Ref.ObjectRef
import top.wangchenyan.common.lrcview.LrcView
import kotlin.jvm.functions.Function0
import kotlin.math.roundToInt
import androidx.lifecycle.Lifecycle

/**
 * `i` picks the branch, and `target` must have the type that branch casts to.
 */
class IndexedRunnable(val i: Int, val target: Any) : Runnable {
    override fun run() { // java.lang.Runnable
        when (this.i) {
            0 -> {
                (this.target as HandlerThread).quit()
            }
            1 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            2 -> {
                // Nothing to run for this kind.
            }
            3 -> {
                LrcView.b(this.target as LrcView)
            }
            4 -> {
                (this.target as ComponentActivity).invalidateMenu()
            }
            5 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            6 -> {
                val ref = this.target as ObjectRef<*>
                // A null element means nothing is invoked.
                val element = ref.element as Function0<*>?
                element?.invoke()
            }
            7 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            8 -> {
                val owner = this.target as G_2
                val count = owner.b
                val registry: LifecycleRegistry = owner.f
                // If `b` is 0, `c` is set before ON_PAUSE is dispatched. As a result, when `a` is
                // also 0, the check below fires ON_STOP in the same run, so pause always comes
                // first.
                if (count == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Example: `b`=0 and `a`=0 gives ON_PAUSE and then ON_STOP; `b`=1, `a`=0 and `c`
                // false gives no event.
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            9 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            10 -> {
                val value = this.target as CommentContentUnit
                val result = value.getActivity()
                val result2 = result.window
                val rect = Rect()
                result2.decorView.getWindowVisibleDisplayFrame(rect)
                val height = result2.decorView.height
                // The height hidden below the visible frame; for example, a decor view 2400 high
                // with a frame bottom of 2280 gives 120.
                val height2 = height - rect.bottom
                var navigationBarHeight = 0
                // The navigation bar height comes from the top activity, not the comment's
                // activity; a null top activity leaves it at 0.
                val activity = ActivityUtils.getTopActivity()
                if (activity == null) {
                    Log.e("SystemUtil", "Activity is null in getNavigationBarHeight, returning 0")
                } else {
                    try {
                        val resources = activity.resources
                        // If the dimen is not found, `getIdentifier` returns 0 and the lookup
                        // throws Resources.NotFoundException, which the catch handles, leaving 0.
                        val result3 = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        navigationBarHeight = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(result3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The input is reset only when the hidden strip is no taller than the navigation
                // bar; for example 120 − 120 = 0 resets it, while 900 − 120 = 780 leaves it as it
                // is.
                if (height2 - navigationBarHeight <= 0) {
                    value.resetInput()
                    return
                }
                return
            }
            11 -> {
                (this.target as CustomerServiceConversationV3Fragment).showKeyboard()
                return
            }
            12 -> {
                (this.target as MainActivity).selectingTab = false
                return
            }
            13 -> {
                val result2 = this.target as BuyActivity
                // Does nothing if the pager is null.
                result2.viewPager?.setCurrentItem(result2.pageType)
                return
            }
            14 -> {
                val result3 = this.target as PhoneLoginFragment
                // The field takes focus before the keyboard is shown for that same field.
                result3.binding.editText3.requestFocus()
                result3.showKeyboardFor(result3.binding.editText3)
                return
            }
            15 -> {
                val result4 = this.target as DramaEpisodeListFragment
                result4.getRecyclerView().scrollToPosition(0)
                return
            }
            16 -> {
                val result5 = this.target as MediaCommentPopup
                // Default focus is applied first, then the comment field loses focus and the soft
                // keyboard is hidden from its window.
                result5.defaultFocus(result5.binding as PopupComicCommentBinding)
                val activity1 = result5.context
                val commentEdit = (result5.binding as PopupComicCommentBinding).commentEdit
                commentEdit.clearFocus()
                val result8 = activity1.getSystemService("input_method") as InputMethodManager
                result8.hideSoftInputFromWindow(commentEdit.windowToken, 2)
                return
            }
            17 -> {
                val value2 = this.target as ContactGuardPopup
                val tipView = value2.tipView
                // Animates only when the tip view exists, there are at least two phones and the
                // popup is attached.
                if (tipView != null && value2.phoneList.size >= 2 && value2.isAttachedToWindow) {
                    val result9 = tipView.height
                    val result10: Int?
                    if (result9 > 0) result10 = result9 else result10 = null
                    val result11: Int
                    // Uses the measured height when it is positive and 20dp otherwise; for
                    // example, a height of 0 before layout gives the dp fallback.
                    if (result10 != null) result11 = result10 else result11 = DisplayUtils.dpToPx(value2.context, 20.0f)
                    // Slides the tip up by that distance while it fades out over 160ms; the end
                    // action gets the same distance.
                    tipView.animate()
                        .translationY(-result11.toFloat())
                        .alpha(0.0f)
                        .setDuration(160L)
                        .withEndAction(DelayedRunnable(value2, tipView, result11))
                        .start()
                    return
                }
                return
            }
            18 -> {
                val value3 = this.target as NovelPlayerChapterFragment
                val parent = value3.parentFragment
                val result12: NovelPlayerFragment?
                if (parent is NovelPlayerFragment) result12 = parent else result12 = null
                var result13 = 0f
                if (result12 != null) {
                    result13 = result12.chapterProgress(value3.chapterId())
                }
                // A progress of 0 or less skips scrolling, but the save below still runs.
                if (!(result13 <= 0.0f)) {
                    // Scroll to the saved percentage of the scrollable range.
                    var scrollRange = value3.binding.linearLayout.height - value3.binding.scrollView.height
                    if (scrollRange < 0) {
                        scrollRange = 0
                    }
                    if (scrollRange > 0) {
                        // Example: progress 50, content 3000 and viewport 1000 give a range of
                        // 2000 and an offset of 1000; a progress of 150 is clamped to 100 and
                        // gives 2000.
                        val offset = (result13.coerceIn(0.0f, 100.0f) * scrollRange / 100.0f).roundToInt()
                        value3.binding.scrollView.scrollTo(0, offset.coerceIn(0, scrollRange))
                    }
                }
                // Runs on every path through this branch, whether or not it scrolled.
                value3.saveScrollProgress()
                return
            }
            19 -> {
                (this.target as NovelPlayerFragment).refresh()
                return
            }
            20 -> {
                val value4 = this.target as ProductShelfFragment
                val it = value4.productAdapter
                // `m(0)` runs only when the adapter exists and its `b` collection is not empty.
                if (it != null && it.b.isNotEmpty() == true) {
                    it.m(0)
                }
                return
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
                return
            }
        }
    }
}
