package app.dispatch2

import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import app.tasks.ActionRunnable as TaskRunnable
import com.fenlator.main.SettingsActivity
import com.fenlator.main.playing.artwork.PlayerArtworkView
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.home.v3.HomeV3Fragment
import com.fenlator.mvc.media.comment.MediaCommentPopup
import com.fenlator.widget.view.ImageView
import java.lang.ref.WeakReference
import androidx.lifecycle.Lifecycle

/** Runs one of several deferred actions, selected by [type], on [target]. */
class ActionRunnable(@JvmField val type: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        // 0 to 18 are matched explicitly; the other kinds are library internals.
        when (type) {
            0 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            1 -> with(PlayerArtworkView) { (target as PlayerArtworkView).refreshState() }
            2, 3, 4 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            5 -> (target as com.fenlator.common.NightModeManager).onTimeChanged()
            7 -> {
                val fragment = target as SettingsActivity.SettingsFragment
                // The follow-up task is posted 300 ms later on the list view.
                fragment.listView.postDelayed(TaskRunnable(6, fragment), 300L)
            }
            8 -> {
                val activity = target as LoginContainerActivity
                // A finishing activity is not animated.
                if (!activity.isFinishing) activity.animatedContent.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            9 -> {
                val fragment = target as PhoneLoginFragment
                fragment.binding.editText2.requestFocus()
                fragment.showKeyboardFor(fragment.binding.editText2)
            }
            10 -> {
                val fragment = target as com.fenlator.mvc.category.CategoryChildFragment
                fragment.binding.scrollView.smoothScrollTo(0, 0)
            }
            12 -> {
                (target as com.fenlator.mvc.feed.v3.FeedV3Fragment).refresh()
            }
            13 -> {
                val fragment = target as HomeV3Fragment
                // Only a fragment whose lifecycle is at least RESUMED is touched.
                if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    val adapter = fragment.adapter
                    val column = adapter.columns.getOrNull(0)
                    // A banner carousel in the first column is rebound at position 0. Otherwise
                    // null is posted to onBannerShown.
                    if (column?.sourceType == "banner_carousel") adapter.notifyItemChanged(0)
                    else adapter.onBannerShown.invoke(null)
                }
            }
            14 -> (target as MediaCommentPopup).loadComments()
            15 -> (target as com.fenlator.widget.SlideCaptchaView).reset()
            16 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            17 -> {
                val view = target as ImageView
                view.requestLayout()
                view.invalidate()
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
            }
        }
    }
}
