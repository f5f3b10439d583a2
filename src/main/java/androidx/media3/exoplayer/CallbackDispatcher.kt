/*
 * Routes callbacks from many unrelated interfaces to the object stored in `target`, casting it to
 * whatever type the called method expects. Where one interface method serves several cases
 * (`accept`, `b`, `onApplyWindowInsets`), `kind` picks the branch. The object keeps no state
 * beyond its two fields. The creator must pair a `kind` and a `target` whose runtime type fits the
 * method that will actually be called, or the cast throws ClassCastException.
 */
package androidx.media3.exoplayer

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.common.unit.MinBannerUnit
import com.fenlator.databinding.ActivityMainBinding
import com.fenlator.main.AboutActivity
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.mvc.drama.home.DramaFragmentV2
import com.fenlator.mvc.mine.home.HistoryFragment
import com.fenlator.mvc.mine.home.MineTabsFragment
import com.fenlator.mvp.model.bean.DramaPageBean
import com.google.android.material.tabs.TabLayout
import com.zhpan.bannerview.BannerViewPager
import v1.F1_2
import androidx.media3.session.MediaSession
import v1.O0_2
import v1.u0_2
import v1.z1_2
import androidx.media3.common.util.ListenerSet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.Consumer
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.google.common.collect.ImmutableList
import androidx.media3.common.MediaItem
import androidx.media3.common.Format
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.view.WindowInsetsCompat

/**
 * Both fields are fixed at construction. Methods that ignore `kind` always treat `target` as one
 * specific type.
 */
class CallbackDispatcher(@JvmField val kind: kotlin.Int, @JvmField val target: kotlin.Any) :
    ListenerSet.Event<kotlin.Any?>, BannerViewPager.b_2, Preference.OnPreferenceClickListener, OnApplyWindowInsetsListener,
    ActivityResultCallback<kotlin.Any?>, SwipeRefreshLayout.OnRefreshListener, R2.a_2,
    com.google.android.material.tabs.d_2.b_2, C9.c_2<kotlin.Any?>, C9.d_2<kotlin.Any?, kotlin.Any?>,
    z1_2.e_2, Consumer<kotlin.Any?>, z1_2.b_2, z0.p_2.f_2<kotlin.Any?> {

    override fun E(o: kotlin.Any?) {
        // The result is unboxed with `!!` below, so a null result throws NullPointerException when
        // `e0()` is true.
        val granted = o as kotlin.Boolean?
        val fragment = target as PhoneLoginFragment
        // Nothing happens when `e0()` is false. When it is true, a denied result always shows the
        // toast, while a granted one shows the same message only if `X()` is also true.
        if (fragment.e0()) {
            if (granted!!) {
                if (fragment.X()) {
                    com.blankj.utilcode.util.ToastUtils.showShort(fragment.getString(2131952529))
                }
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(fragment.getString(2131952529))
            }
        }
    }

    /**
     * Only the controller is forwarded to the wrapped Consumer, and the controller info is
     * dropped.
     */
    override fun a(controller: F1_2, info: MediaSession.ControllerInfo) {
        (target as Consumer<F1_2>).accept(controller)
    }

    override fun accept(o: kotlin.Any?) {
        // Kinds 8 and 11 hand the value to the wrapped function, and 9 only checks its type. Any
        // other kind reverses the roles: the argument is the receiver, and `target` is passed to
        // `r0` as MediaMetadata.
        when (kind) {
            8 -> (target as (kotlin.Any?) -> kotlin.Unit).invoke(o)
            9 -> {
                // the wrapped callback does nothing with the page
                o as DramaPageBean
            }
            11 -> (target as (kotlin.Any?) -> kotlin.Unit).invoke(o)
            else -> (o as F1_2).r0(target as MediaMetadata)
        }
    }

    override fun apply_2(o: kotlin.Any?): kotlin.Any? {
        // The function's result must be a List. A null or non-list result makes the cast throw.
        return (target as (kotlin.Any?) -> kotlin.Any?).invoke(o) as kotlin.collections.List<*>
    }

    override fun b(o: kotlin.Any?) {
        val listener = o as Player.Listener
        // Kind 0 passes field `L` of the outer instance, and any other kind passes field `c` of
        // `target`.
        when (kind) {
            0 -> listener.O((target as B_2.b_2).`this$0`.L)
            else -> listener.h0((target as u0_2.d_2).c)
        }
    }

    override fun c(session: O0_2, info: MediaSession.ControllerInfo, index: kotlin.Int): kotlin.Any? {
        // The single MediaItem in `target` is wrapped in a one-element immutable list, and `index`
        // is not used.
        return session.l(info, ImmutableList.of(target as MediaItem))
    }

    override fun d(position: kotlin.Int, view: View) {
        val unit = target as MinBannerUnit
        // `position` indexes the list returned by `a()`, so a position past its end throws
        // IndexOutOfBoundsException.
        val banner = (unit.data as h4.e_2).a()[position] as h4.a_2
        b5.d_2.h(unit.context, unit.source, banner)
    }

    override fun e(o: kotlin.Any?): kotlin.Int {
        val codecInfo = o as z0.l_2
        val format = target as Format
        val mimeType = format.m
        val codecMimeType = codecInfo.b
        // Scores 1 only when the codec's `b` equals either the format's `m` or the value from
        // `p_2.b(format)`, and `c(format, false)` also accepts the format. Otherwise it scores 0;
        // for example, matching strings with `c` returning false still give 0.
        return if ((codecMimeType == mimeType || codecMimeType == z0.p_2.b(format)) && codecInfo.c(format, false)) 1 else 0
    }

    override fun f(adapter: BaseQuickAdapter<*, *>, view: View, position: kotlin.Int) {
        HistoryFragment.onItemClick(target as HistoryFragment, adapter, view, position)
    }

    override fun h(preference: Preference) {
        val fragment: Fragment = target as AboutActivity.AboutFragment
        // Builds a plain-text ACTION_SEND share. The text is one formatted resource filled with
        // two other strings, and it is wrapped in a chooser so the user picks the receiving app.
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra(
            "android.intent.extra.TEXT",
            fragment.getString(2131953590, fragment.getString(2131951697), fragment.getString(2131951646))
        )
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(2131953589)))
    }

    override fun i() {
        DramaFragmentV2.refreshData(target as DramaFragmentV2)
    }

    override fun j(tab: TabLayout.Tab, position: kotlin.Int) {
        val fragment = target as MineTabsFragment
        // `tabList` must have an entry for every tab position the mediator asks about.
        tab.setText(fragment.tabList[position] as kotlin.CharSequence)
    }

    override fun onApplyWindowInsets(v: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both branches return the insets unchanged, so views further down still receive them.
        when (kind) {
            3 -> {
                val self = target as com.fenlator.main.MainActivity
                val systemBarsInsets = insets.a.g(7)
                val binding = self.getViewBinding() as ActivityMainBinding
                // The existing params object is mutated and then assigned back, because assigning
                // `layoutParams` is what makes the view request a new layout with the new height.
                val lp = (self.getViewBinding() as ActivityMainBinding).statusBar.layoutParams.apply { height = systemBarsInsets.b }
                binding.statusBar.layoutParams = lp; return insets
            }
            else -> {
                (target as top.wangchenyan.common.widget.b_2).b(insets); return insets
            }
        }
    }
}
