package androidx.work.impl

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlator.FmApp
import com.fenlator.ext.ToastKt
import com.fenlator.main.AboutActivity.AboutPreferenceFragment
import com.fenlator.main.SettingsActivity.SettingsFragment
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import com.fenlator.mvc.mine.home.HistoryFragment
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.mvp.model.bean.DramaPageBean
import com.fenlator.mvp.presenter.DramaPageDataExtractor
import com.fenlator.mvp.presenter.RankPageTimingAction
import com.fenlator.service.PlayerState
import com.fenlator.utils.BusinessRouter
import com.fenlator.widget.tab.TabButtonGroup
import top.wangchenyan.common.lrcview.LrcView
import androidx.media3.session.MediaSession as H0_2
import v1.O0_2
import androidx.media3.session.MediaLibraryService.LibraryParams as w0_2
import androidx.media3.session.MediaLibraryService.MediaLibrarySession as z0_2
import v1.z1_2
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.common.VideoSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import androidx.media3.common.Player
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import com.google.common.collect.ImmutableList
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import com.google.common.util.concurrent.Futures

/**
 * 统一分发处理码
 */
class y_2(@JvmField val a: Int, @JvmField val b: Any?) :
    F1.c_2.c_3,
    Preference.OnPreferenceClickListener,
    TabButtonGroup.Listener,
    LrcView.c_2,
    SwipeRefreshLayout.OnRefreshListener,
    com.chad.library.adapter.base.listener.OnItemClickListener,
    C9.c_2,
    C9.d_2,
    ListenerSet.Event,
    z1_2.e_2 {

    /**
     * Fixes the dispatch code at 10, so b(listener) hands value to an s0.b_2 listener; owner is
     * not kept.
     */
    constructor(owner: AnalyticsListener.EventTime, value: VideoSize) : this(10, value)

    /**
     * b must hold a Context here. A null or empty database name is rejected with
     * IllegalArgumentException.
     */
    override fun a(configuration: F1.c_2.b_2): F1.c_2 {
        val context = b as Context
        val callback: F1.c_2.a_2 = configuration.c
        val name = configuration.b
        if (name != null && name.isNotEmpty()) {
            return androidx.sqlite.db.framework.d_2(
                context,
                name,
                callback,
                true,
                true
            )
        }
        throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
    }

    override fun accept(p0: Any?) {
        val action = b as RankPageTimingAction
        action.invoke(p0)
    }

    override fun apply_2(p0: Any): DramaPageBean {
        val extractor = b as DramaPageDataExtractor
        return extractor.invoke(p0) as DramaPageBean
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val fragment = b as SearchFragment
        // An item of any other type makes the click do nothing.
        val info = adapter.data[i] as? n4.d_2
        if (info != null) {
            ToastKt.hide(fragment.searchInput)
            fragment.viewModel().showSuggest.value = false
            val activity: Activity? = fragment.requireActivity()
            if (activity != null) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity.window)
            }
            val context = fragment.requireContext()
            BusinessRouter.open(
                context,
                info.c()?.takeIf { it > 0 } ?: fragment.viewModel()
                    .searchType.value.takeIf { it > 0 },
                info.a()
            )
        }
    }

    override fun b(listener: Any?) {
        val target = b
        // b must match the code: 10 needs j0.O_2, 12 needs j0.t_2, any other code j0.y_2, or the
        // cast throws ClassCastException.
        when (this.a) {
            10 ->
                (listener as AnalyticsListener).b(target as VideoSize)
            12 ->
                (listener as Player.Listener).N(target as MediaMetadata)
            else ->
                (listener as Player.Listener).d(target as PlaybackException)
        }
    }

    override fun i() {
        val target = b
        HistoryFragment.refresh(target as HistoryFragment?)
    }

    /**
     * Code 4 seeks the PlayingActivity player; any other code goes through a FeedItemBinder.
     * Returns true only when a seek was issued.
     */
    override fun d(l: Long): Boolean {
        val target = b
        when (a) {
            4 -> {
                val activity = target as PlayingActivity
                val state = activity.getPlayerService().stateFlow.value
                // Seeking is allowed only in the Paused or Playing state; any other state returns
                // false untouched.
                if (state is PlayerState.Paused || state is PlayerState.Playing) {
                    activity.getPlayerService().seekTo(l)
                    if (state is PlayerState.Playing)
                    //seek后播放
                        activity.getPlayerService().play()
                    return true
                }
                return false
            }
            else -> {
                val binder = target as FeedItemBinder
                // A binder whose item is not the one playing never seeks the shared player.
                if (binder.isPlayingItem()) {
                    val app =
                        binder.context.applicationContext as FmApp
                    val controller = app.musicService
                    val state = controller.stateFlow.value
                    if (state is PlayerState.Paused || state is PlayerState.Playing) {
                        controller.seekTo(l)
                        if (state is PlayerState.Playing)
                        //seek后播放
                            controller.play()
                        return true
                    }
                    return false
                }
                return false
            }
        }
    }

    override fun h(preference: Preference) {
        val target = b

        // Code 1 forwards the preference key to the About screen; every other code opens the
        // offline cache route from Settings.
        when (a) {
            1 -> {
                val fragment = target as AboutPreferenceFragment
                fragment.handleClick(preference.j().toString())
            }
            else -> {
                val fragment: Fragment = target as SettingsFragment
                val builder = me.wcy.router.CRouter.with(fragment.requireContext())
                builder.url("/offline/cache")
                builder.start()
            }
        }

    }

    override fun c(
        session: O0_2,
        controller: H0_2.ControllerInfo,
        i: Int
    ): Any? {
        val target = b
        return when (a) {
            // Code 14 passes target as a single-item list.
            14 ->
                session.l(controller, ImmutableList.of(target as MediaItem))
            else -> {
                val librarySession = session as z0_2
                val params = target as w0_2?
                if (params != null && params.b && O0_2.k(controller)) {
                    // Without h.m the future carries a result built from code -6 instead of an
                    // item.
                    val future = if (librarySession.h.m != null) {
                        val clipping = MediaItem.ClippingConfiguration.Builder()
                        val live = MediaItem.LiveConfiguration.Builder()
                        val metadataBuilder = MediaMetadata.Builder()
                        metadataBuilder.q = true
                        metadataBuilder.r = false
                        val metadata = MediaMetadata(metadataBuilder)
                        // The item uses the fixed id "androidx.media3.session.recent.root".
                        val item = MediaItem(
                            "androidx.media3.session.recent.root",
                            MediaItem.ClippingProperties(clipping),
                            null,
                            MediaItem.LiveConfiguration(live),
                            metadata,
                            MediaItem.RequestMetadata.EMPTY
                        )
                        LibraryResult.c(item)
                        Futures.immediateFuture(
                            LibraryResult<Any?>(
                                0,
                                SystemClock.elapsedRealtime(),
                                params,
                                null,
                                item,
                                2
                            )
                        )
                    } else {
                        Futures.immediateFuture(LibraryResult.ofError(-6))
                    }
                    future
                } else {
                    librarySession.u(controller)
                    throw NullPointerException()
                }
            }
        }
    }


}
