package app.tasks

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.I_2
import androidx.fragment.app.FragmentManager as y_2
import chat.ChatMessage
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
import compat.RecreateCompat
import compat.TokenRunnable
import compat.UnregisterRunnable
import dispatch.Dispatcher
import kotlinx.coroutines.DisposableHandle as k0_2
import presenter.HomePresenter
import java.lang.reflect.Method

/**
 * Runs one of several deferred actions, chosen by [kindA], on [targetA].
 */
class ActionRunnable(val kindA: Int, val targetA: Any?) : Runnable {

    /**
     * Each kind casts targetA to one fixed type, so a mismatched kind and target throws
     * ClassCastException here. Kinds above 14, and negative ones, all fall into the else branch.
     */
    override fun run() {
        when (kindA) {
            0 -> PlayerArtworkView.animateSkinChange(targetA as PlayerArtworkView)
            1 -> {
                val activity = targetA as Activity
                // A finishing activity is left alone, so a screen that is already closing is not
                // restarted.
                if (activity.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                val hostClass = RecreateCompat.hostClass
                // API 28 and up use plain recreate(). Lower levels try the reflective path first,
                // and any false result falls back to recreate().
                if (sdk >= 28) {
                    activity.recreate()
                } else {
                    val needsRelaunch =
                        if (sdk == 26 || sdk == 27) 1 else 0
                    val relaunchMethod = RecreateCompat.relaunchMethod
                    if (!tryPatchActivity(activity, sdk, needsRelaunch, relaunchMethod)) {
                        activity.recreate()
                    }
                }
            }
            2 -> (targetA as TextInputLayout).d.requestLayout()
            3 -> I_2.c(targetA as ArrayList<*>, 4)
            4 -> {
                val owner = targetA as y_2
                for (entry in owner.n) entry.javaClass
            }
            5 -> {
                val handle = targetA as k0_2?
                handle?.e(null)
            }
            6 -> {
                val fragment = targetA as SettingsActivity.SettingsFragment
                // If recreate() throws, the settings screen is relaunched instead as a new task
                // with CLEAR_TOP, and the old one finishes with a fade.
                try {
                    fragment.activity?.recreate()
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.activity?.let {
                        val intent = Intent(it, SettingsActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.startActivity(intent)
                        it.finish()
                        it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
            }
            7 -> LoginRouteFragment.showContent(targetA as LoginRouteFragment)
            8 -> {
                val flag = PhoneLoginFragment.DEFAULT_FLAG
                val fragment = targetA as PhoneLoginFragment
                fragment.getBinding().inputView.requestFocus()
                fragment.showKeyboardFor(fragment.getBinding().inputView)
            }
            9 -> {
                val index = HomeFragment.START_INDEX
                val homeFragment = targetA as HomeFragment
                (homeFragment.presenter as HomePresenter?)?.loadPage(homeFragment.firstPage, homeFragment.pageSize)
            }
            10 -> {
                val fragment = targetA as FeedChildFragment
                // Selecting index 0 needs at least one adapter item and a live view; otherwise
                // nothing happens.
                if (fragment.isViewAlive() && fragment.adapter.items.size > 0) {
                    checkTagDebug(fragment.feedView)
                    fragment.selectedIndex = 0
                    fragment.replaySelected()
                }
            }
            11 -> {
                val fragment = targetA as FeedV3Fragment
                fragment.reload(null)
            }
            12 -> {
                val activity = targetA as BuyActivity
                // Relaunching a finishing or destroyed activity would start a second copy, so this
                // returns early instead.
                if (activity.isFinishing || activity.isDestroyed) return
                 // The copied intent keeps the original extras. NO_ANIMATION plus
                 // overridePendingTransition(0, 0) after finish() makes the swap invisible.
                 val intent = Intent(activity.intent)
                    .setClass(activity, BuyActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.startActivity(intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            13 -> (targetA as com.google.android.material.timepicker.c_2).h()
            14 -> (targetA as ChatMessage).refresh()
            else -> {
                val execution = targetA as Dispatcher.Execution
                // The done flag makes a repeated run a no-op. If onResult throws, the execution
                // stays in the list and is not marked done.
                if (execution.done) return
                execution.callback?.onResult(execution.value)
                execution.outer.executions.remove(execution)
                execution.done = true
            }
        }
    }

    /**
     * Recreates the activity through reflection on API levels below 28.
     * Returns false when the caller should fall back to [Activity.recreate].
     */
    private fun tryPatchActivity(activity: Activity, apiLevel: Int, needsRelaunch: Int, relaunchMethod: Method?): Boolean {
        // Without a relaunch method on 26 and 27, or without either stop method, this returns
        // false before touching the activity.
        if (!((needsRelaunch == 0 || relaunchMethod != null) &&
                (RecreateCompat.stopMethod != null || RecreateCompat.altStopMethod != null))
        ) {
            return false
        }
        try {
            // A null token or receiver returns false before any callback is registered, so nothing
            // needs undoing.
            val token = RecreateCompat.tokenField.get(activity) ?: return false
            val receiver = RecreateCompat.receiverField.get(activity) ?: return false
            val application = activity.application
            val callback = RecreateCompat.RecreateCallbacks(activity)
            // The callbacks are registered before the relaunch so they observe it. Both exit paths
            // post the unregister after TokenRunnable, so it runs after that runnable on the same
            // handler.
            application.registerActivityLifecycleCallbacks(callback)
            try {
                val handler = RecreateCompat.mainHandler
                handler.post(TokenRunnable(callback, token))
                try {
                    if (apiLevel == 26 || apiLevel == 27) {
                        // The arguments must match the reflected signature exactly. A mismatch
                        // throws, which is caught and yields false.
                        relaunchMethod?.invoke(
                            receiver,
                            token,
                            null, null, 0, false, null, null, false, false,
                        )
                    } else {
                        activity.recreate()
                    }
                } catch (t: Throwable) {
                    handler.post(UnregisterRunnable(application, callback))
                    return false
                }
                handler.post(UnregisterRunnable(application, callback))
                return true
            } catch (t: Throwable) {
                return false
            }
        } catch (t: Throwable) {
            return false
        }
    }
}
