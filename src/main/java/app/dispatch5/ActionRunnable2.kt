/*
 * Defers one of four UI actions behind a Runnable: the constructor stores a target, a kind code
 * and an argument, and run casts target and arg by that kind before acting. Kind 6 hands an Intent
 * to PaymentLauncher with the popup's context, kind 8 moves the comic player to the state's
 * current chapter, kind 9 puts a string into a TextView's content description, and kind 11 applies
 * a banner gradient color.
 */
package app.dispatch5

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.RemoteException
import android.util.Pair
import android.view.Surface
import android.widget.TextView
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.common.popup.BuyConfirmPopup
import com.fenlator.customer.service.v3.CustomerServiceEntryRule
import com.fenlator.ext.ToastKt
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.ComicPlayerState
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import com.fenlator.service.MusicService
import com.fenlator.service.PlayerManager
import com.fenlator.storage.db.MusicDatabase
import com.fenlator.ui.payment.PaymentLauncher
import kotlin.jvm.internal.Ref.ObjectRef

/** Runs one of several deferred actions, selected by [kind]. */
class ActionRunnable2(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : Runnable {
    override fun run() {
        // Any kind other than 6, 8, 9 or 11 falls through and run does nothing; a target or arg of
        // the wrong type throws ClassCastException when run.
        when (kind) {
            6 -> {
                val popup = target as BuyConfirmPopup
                val intent = arg as Intent
                PaymentLauncher.startActivityWhenWindowFocused(popup.context, intent)
            }
            8 -> {
                val fragment = target as ComicPlayerFragment
                val state = arg as ComicPlayerState
                fragment.jumpToPage(state.currentChapterIndex, false)
            }
            9 -> {
                val titleView = target as TextView
                val title = arg as String
                titleView.text = ""
                titleView.contentDescription = title
            }
            11 -> {
                val holder = target as BannerViewHolder
                val color = arg as Int
                holder.setBackgroundColorGradient(color)
            }
        }
    }
}
