package app.actions

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat as f0_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.base.v2.BaseBottomPopup
import com.fenlator.http.function.RetryWithDelay
import com.fenlator.main.AboutActivity
import com.fenlator.main.account.MemberInfoActivity
import com.fenlator.mvc.drama.home.DramaFragment
import com.fenlator.mvc.mine.home.ListenFragment
import com.fenlator.mvc.notice.NoticeFragment
import listener.OnPopupItemClickListener
import n.k_2
import v1.N1_2
import v1.n0_2
import v1.u0_2
import v1.v0_2
import androidx.media3.common.util.ListenerSet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener
import io.reactivex.ObservableSource
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.common.FlagSet
import androidx.core.view.ViewCompat

// Listener shared by many call sites; [kind] selects the call site and
// [target] is the value it captured.
class ListenerAdapter(
    val kind: Int,
    val target: Any?,
) : ListenerSet.Event, C9.b_2, Preference.OnPreferenceClickListener, o3.b_2, SwipeRefreshLayout.OnRefreshListener,
    OnApplyWindowInsetsListener, OnPopupItemClickListener, NestedScrollView.d_2, ListenerSet.IterationFinishedEvent, v0_2.a_2 {

    /**
     * The event time and value are not stored. The instance uses kind 11, whose b callback ignores
     * its argument.
     */
    constructor(eventTime: AnalyticsListener.EventTime, target: Any?, value: Long) : this(11, target)

    // Commits content from the input method to the target view.
    fun a(inputContentInfo: S.f_2, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Flag bit 1 asks for read permission on the content. On API 25 and up it is requested
        // first, and if that fails the method returns false without inserting anything.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.a.c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val contentInfo = inputContentInfo.a.e() as Parcelable
            // Copying the Bundle keeps the caller's extras free of the added key.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val description = inputContentInfo.a.a()
        val impl = inputContentInfo.a
        val clip = ClipData(description, ClipData.Item(impl.b()))
        val builder: androidx.core.view.h_2.b_2
        // API 31 and up use the platform-backed builder, while older versions fill the compat
        // builder's fields directly. Both use the same source value 2.
        if (sdkInt >= 31) {
            builder = androidx.core.view.h_2.a_2(clip, 2)
        } else {
            val compatBuilder = androidx.core.view.h_2.c_2()
            builder = compatBuilder
            compatBuilder.a = clip
            compatBuilder.b = 2
        }
        builder.p(impl.d())
        builder.o(extras)
        val payload = builder.n()
        // The method returns true only when the call hands nothing back.
        return ViewCompat.k(target as k_2, payload) == null
    }

    override fun apply_2(param0: Any): Any =
        when (kind) {
            // Kind 9 maps to a list. Every other kind maps to y9.e_2.
            9 -> (target as (Any) -> List<*>).invoke(param0)
            else -> (target as (Any) -> ObservableSource).invoke(param0)
        }

    override fun b(param0: Any?) {
        when (kind) {
            2 -> (param0 as Player.Listener).u0((target as androidx.media3.exoplayer.V_2).k())
            // the listener callback for this event does nothing
            11 -> param0 as AnalyticsListener
            13 -> (param0 as Player.Listener).G((target as u0_2.d_2).a.q)
            else -> (param0 as Player.Listener).w(target as PlaybackException)
        }
    }

    override fun c(param0: Any?, flags: FlagSet) {
        val listener = param0 as Player.Listener
        listener.q(Player.b_2(flags))
    }

    override fun onItemClick(
        popup: BaseBottomPopup,
        position: Int,
        action: Int,
        view: View,
        data: Any?,
    ) = MemberInfoActivity.onPopupItemClick(
        target as MemberInfoActivity,
        popup,
        position,
        action,
        view,
        data,
    )

    override fun g(param0: Any, param1: Any): Any {
        val throwable = param0 as Throwable
        val attempt = param1 as Int
        return RetryWithDelay.Attempt(attempt, throwable)
    }

    override fun h(preference: Preference) {
        (target as AboutActivity.AboutPreferenceFragment).openUrl("https://github.com/Binaryify/NeteaseCloudMusicApi")
    }

    override fun i() {
        when (kind) {
            6 -> DramaFragment.refreshContent(target as DramaFragment)

            else -> ListenFragment.refreshContent(target as ListenFragment)
        }
    }

    override fun k(controller: n0_2) {
        // A second connection result is rejected, and Z0().a() is called instead of overwriting
        // the state already set.
        if (controller.w != null) {
            m0.a_2.m(
                "MCImplBase",
                "Cannot be notified about the connection result many times. Probably a bug or malicious app.",
            )
            controller.Z0().a()
        } else {
            val result = target as v1.h_2
            controller.w = result.c
            controller.q = result.e
            controller.r = result.f
            controller.s = result.g
            // t is the intersection of r and s, and p is derived from o, q and t. r, s, o and q
            // must therefore be assigned first.
            val intersectedCommands = n0_2.U0(controller.r, controller.s)
            controller.t = intersectedCommands
            controller.o = result.k
            controller.p = v1.b_2.a(controller.o, controller.q, intersectedCommands)
            controller.n = result.j
            try {
                // If linking to the binder's death fails, setup stops before k is set and X0 is
                // never called.
                result.c.asBinder().linkToDeath(controller.g, 0)
            } catch (e: RemoteException) {
                controller.Z0().a()
                return
            }
            val token = controller.e
            val uid = token.a.b()
            val packageName = token.a.p()
            controller.k = N1_2(uid, result.a, result.b, packageName, result.c, result.h)
            controller.Z0().X0()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: f0_2): f0_2 {
        val fragment: Fragment = target as NoticeFragment
        val top = insets.a.g(1).b
        // Padding and height are rewritten only when the top inset changed.
        if (view.paddingTop != top) {
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // status bar inset plus a 56dp bar
            layoutParams.height = top + (56 * fragment.resources.displayMetrics.density + 0.5f).toInt()
            view.layoutParams = layoutParams
        }
        return insets
    }
}
