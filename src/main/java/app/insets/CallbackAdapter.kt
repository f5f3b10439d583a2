/*
 * One object serves many unrelated callback interfaces: each override casts the stored target (and
 * sometimes its argument) to the type it expects and forwards the call. The kind value picks the
 * branch in accept, b and i, and the other overrides ignore it. So kind and target must be paired
 * to match the interface the object is registered for, or the casts throw ClassCastException. The
 * insets override reads the enable flags of an EdgeToEdgeInsets target. It pads that target's view
 * and copies the same four insets into its scrim drawable.
 */
package app.insets

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fenlator.customer.service.v3.CustomerServiceConversationFragment
import com.fenlator.main.AboutActivity
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.mvc.drama.detail.fragment.DramaCommentListFragment
import com.fenlator.mvc.home.v3.HomeV3Fragment
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.mine.home.HistoryFragment
import com.fenlator.mvp.model.bean.RankPageBean
import com.fenlator.mvp.presenter.RankPageErrorFallback
import com.fenlator.mvp.presenter.DramaPageTimingAction
import com.google.common.collect.ImmutableList

import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException

import java.io.IOException

import kotlinx.coroutines.launch

import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet

import app.ui.listener2.OnSelectedListener
import v1.F1_2
import androidx.media3.session.MediaSession
import v1.O0_2
import v1.a1_2
import v1.z1_2
import androidx.activity.result.ActivityResultCallback
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.common.AudioAttributes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Shared callback object; [kind] selects which behaviour runs for the wrapped [target].
 */
class CallbackAdapter(val kind: Int, val target: Any) :
    OnApplyWindowInsetsListener, ListenerSet.Event<Any?>, ActivityResultCallback<Any?>, Preference.OnPreferenceClickListener,
    OnSelectedListener, SwipeRefreshLayout.OnRefreshListener, R2.b_2,
    R2.a_2, C9.d_2<Any?>, C9.c_2<Any?, Any?>, Consumer<Any?>, a1_2.g_2, z1_2.e_2 {

    /**
     * EventTime is dropped and only the counters are kept under kind 12, which b() reads back as
     * DecoderCounters for an AnalyticsListener.
     */
    constructor(
        source: AnalyticsListener.EventTime,
        payload: DecoderCounters,
    ) : this(12, payload)

    /**
     * Only payload is stored, under kind 13, which b() reads back as MediaLoadData.
     */
    constructor(
        source: AnalyticsListener.EventTime,
        info: LoadEventInfo,
        payload: MediaLoadData,
        error: IOException,
        canceled: Boolean,
    ) : this(13, payload)

    /**
     * The result must be a non-null Boolean for the cast to succeed. True starts recording, and
     * false shows a long toast built from the given resource id.
     */
    override fun E(result: Any?) {
        val granted = result as Boolean
        val target = target as CustomerServiceConversationFragment
        if (granted) {
            target.startRecording()
        } else {
            Toast.makeText(target.requireContext(), 2131952151, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Any code other than 100003 is ignored. The id and message are handed to the action that runs
     * after login succeeds.
     */
    override fun onItemUpdated(code: Int, message: String, id: Long?) {
        val target = target as DramaCommentListFragment
        // Code 100003 opens the login flow.
        if (code == 100003) {
            target.userService.openLogin(
                activity = target.requireActivity(),
                runOnLoginSuccess = DramaCommentListFragment.SubmitCommentAction(target, id, message),
            )
        }
    }

    /**
     * Kind 11 appends the incoming cue to the builder held as target. Kinds other than 10 and 11
     * expect t to be an F1_2 and pass it the target Surface.
     */
    override fun accept(t: Any?) {
        when (kind) {
            10 -> (target as DramaPageTimingAction).invoke(t)
            11 -> (target as ImmutableList.Builder<CuesWithTiming>).c(t as CuesWithTiming)
            else -> (t as F1_2).o(target as Surface)
        }
    }

    /**
     * Whatever the fallback returns is cast to RankPageBean, so any other result type throws.
     */
    override fun apply_2(t: Any?): Any? {
        return (target as RankPageErrorFallback).invoke(t) as RankPageBean
    }

    override fun b(t: Any?) {
        // Kinds 1, 2, 12, 13 and 15 have their own branch; every other kind falls through to the
        // PlaybackException branch.
        when (kind) {
            1 -> (t as Player.Listener).T(target as Tracks)
            2 -> (t as Player.Listener).b(target as VideoSize)
            // Kinds 12 and 13 cast the listener to AnalyticsListener, matching the two secondary
            // constructors. The other named kinds expect a Player.Listener.
            12 -> (t as AnalyticsListener).f(target as DecoderCounters)
            13 -> (t as AnalyticsListener).a(target as MediaLoadData)
            15 -> (t as Player.Listener).k0(target as AudioAttributes)
            else -> (t as Player.Listener).w(target as PlaybackException)
        }
    }

    override fun c(
        source: O0_2,
        key: MediaSession.ControllerInfo,
        index: Int,
    ): Any? {
        // Index is not used. The single target MediaItem is wrapped in a one-element immutable
        // list and passed to l together with the controller key.
        return source.l(key, ImmutableList.of(target as MediaItem))
    }

    override fun d(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HistoryFragment.onRecordItemClick(target as HistoryFragment, adapter, view, position)
    }

    /**
     * The controller key is forwarded to g with the flag true.
     */
    override fun e(key: MediaSession.ControllerInfo) {
        (target as a1_2).g.g(key, true)
    }

    override fun f(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = target as MineFragment
        // The position indexes the adapter's list b directly, so a position outside that list
        // throws.
        val item = target.adapter.b[position]
        // The task is launched in the fragment's lifecycleScope, so it is tied to that fragment's
        // lifecycle.
        target.lifecycleScope.launch(block = MineFragment.ItemClickTask(target, item, null))
    }

    fun g(source: RefreshLayout) {
        val fragment = target as top.wangchenyan.common.ui.fragment.BaseFragment
        // Nothing happens unless the fragment is added, not detached, and has a current view
        // lifecycle owner.
        if (fragment.isAdded && !fragment.isDetached) {
            val owner = fragment.viewLifecycleOwnerLiveData.d() as LifecycleOwner?
            if (owner != null) {
                // Both stored handles get e(null) before a new job is launched in the view owner's
                // scope. The new job is then stored in f_4, so f_4 holds the job from the latest
                // refresh.
                fragment.e_4?.e(null)
                fragment.f_4?.e(null)
                val lifecycleScope = owner.lifecycleScope
                val handler = top.wangchenyan.common.ui.fragment.c_2(fragment, null)
                val job = lifecycleScope.launch(block = handler)
                fragment.f_4 = job
            }
        }
    }

    override fun h(preference: Preference) {
        (target as AboutActivity.AboutPreferenceFragment)
            .openUrl("${preference.j()}")
    }

    override fun i() {
        // Only kind 6 reloads the home feed. Every other kind treats the target as a
        // CommentInfoActivity.
        if (kind == 6) {
            (target as HomeV3Fragment).reloadFeed()
        } else {
            CommentInfoActivity.refreshComments(target as CommentInfoActivity)
        }
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The kind is not checked here, so the target must be an EdgeToEdgeInsets.
        val owner = target as EdgeToEdgeInsets
        // Status alone gives mask 1, both flags give 3, neither gives 0.
        var typeMask = if (owner.statusInsetEnabled) 1 else 0
        if (owner.navigationInsetEnabled) {
            typeMask = typeMask or 2
        }
        // Pad the content view by the selected insets and hand them to the scrim drawable.
        val insets = windowInsets.a.g(typeMask)
        // Insets fields a, b, c and d are used as left, top, right and bottom, matching
        // setPadding's parameter order.
        owner.view.setPadding(insets.a, insets.b, insets.c, insets.d)
        val drawable = owner.scrimDrawable
        drawable.leftInset = insets.a
        drawable.topInset = insets.b
        drawable.rightInset = insets.c
        drawable.bottomInset = insets.d
        // The received insets are returned unaltered.
        return windowInsets
    }
}
