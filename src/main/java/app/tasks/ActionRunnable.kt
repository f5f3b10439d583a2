/*
 * Carries one deferred UI action, chosen by kindA, to be run later on targetA. run casts targetA
 * to the type that kind expects, so a target of the wrong type throws ClassCastException. Kinds
 * 1–5 and any unlisted kind do nothing. The other kinds animate an artwork skin change, restart a
 * settings screen, show login content, focus the phone field with the keyboard, load the first
 * home page, replay the first feed item, refresh a feed, or restart a purchase screen.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.SettingsActivity
import com.fenlator.main.goods.BuyActivity
import com.fenlator.main.playing.artwork.PlayerArtworkView
import com.fenlator.mvc.account.login.LoginRouteFragment
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.discover.home.HomeFragment
import com.fenlator.mvc.feed.home.fragment.FeedChildFragment
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.DisposableHandle
import contract.IHomePresenter
import java.lang.reflect.Method

/**
 * Runs one of several deferred actions, chosen by [kindA], on [targetA].
 */
class ActionRunnable(val kindA: Int, val targetA: Any?) : Runnable {

    override fun run() {
        when (kindA) {
            0 -> with(PlayerArtworkView) { (targetA as PlayerArtworkView).animateSkinChange() }
            1, 2, 3, 4, 5 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            6 -> {
                val fragment = targetA as SettingsActivity.SettingsFragment
                try {
                    // If the fragment has no activity, the safe call skips the recreate and
                    // nothing happens. If recreate throws, the fallback below relaunches the
                    // screen instead.
                    fragment.activity?.recreate()
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.activity?.let {
                        val intent = Intent(it, SettingsActivity::class.java)
                        // CLEAR_TOP clears any activities above an existing SettingsActivity, and
                        // NEW_TASK lets the launch start a task. The current activity then
                        // finishes, and the fade replaces the default transition for this switch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.startActivity(intent)
                        it.finish()
                        it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
            }
            7 -> (targetA as LoginRouteFragment).showContent()
            8 -> {
                val flag = PhoneLoginFragment.DEFAULT_FLAG
                val fragment = targetA as PhoneLoginFragment
                // Focus is requested first so the keyboard opened next is bound to editText2.
                fragment.binding.editText2.requestFocus()
                fragment.showKeyboardFor(fragment.binding.editText2)
            }
            9 -> {
                val index = HomeFragment.START_INDEX
                // When the presenter is null, the safe call skips loading. Otherwise it loads with
                // the fragment's firstPage and pageSize.
                val homeFragment = targetA as HomeFragment
                (homeFragment.presenter as IHomePresenter?)?.loadDramaPage(homeFragment.firstPage, homeFragment.pageSize)
            }
            10 -> {
                val fragment = targetA as FeedChildFragment
                // Runs only while the view is alive and the adapter holds at least one item. It
                // selects index 0 and then replays it.
                if (fragment.isViewAlive() && fragment.adapter.items.size > 0) {
                    checkTagDebug(fragment.logTag)
                    fragment.selectedIndex = 0
                    fragment.replaySelected()
                }
            }
            11 -> {
                val fragment = targetA as FeedV3Fragment
                fragment.refresh()
            }
            12 -> {
                val activity = targetA as BuyActivity
                // A finishing or destroyed activity is left alone, so no restart is started from
                // it.
                if (activity.isFinishing || activity.isDestroyed) return
                 // Copying the current intent keeps its extras for the new instance. NO_ANIMATION,
                 // finish and overridePendingTransition(0, 0) together hide the swap, so the
                 // screen appears to reload in place.
                 val intent = Intent(activity.intent)
                    .setClass(activity, BuyActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.startActivity(intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
            }
        }
    }
}
