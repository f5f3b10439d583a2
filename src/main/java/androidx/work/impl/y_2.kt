/*
 * Dispatches by a stored code and target object. As an item-click listener, it treats the target
 * as a SearchFragment and opens the tapped search result. As a lyric-view seek callback, code 4
 * treats the target as a PlayingActivity and any other code as a FeedItemBinder. The chosen player
 * is then seeked to the requested position.
 */
package androidx.work.impl

import android.app.Activity
import android.view.View
import com.fenlator.FmApp
import com.fenlator.ext.ToastKt
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.service.PlayerState
import com.fenlator.utils.BusinessRouter
import top.wangchenyan.common.lrcview.LrcView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.menu.SeekSearchInfoBean

/**
 * 统一分发处理码
 */
class y_2(@JvmField val a: Int, @JvmField val b: Any?) :
    LrcView.c_2,
    com.chad.library.adapter.base.listener.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast assumes the target is a SearchFragment; any other target throws
        // ClassCastException.
        val fragment = b as SearchFragment
        // Tapped items that are not SeekSearchInfoBean are ignored.
        val info = adapter.data[i] as? SeekSearchInfoBean
        if (info != null) {
            // The results view is hidden and its visibility state cleared before navigating away.
            ToastKt.hide(fragment.binding.recyclerView)
            fragment.viewModel.showResultMutableState.value = false
            val activity: Activity? = fragment.requireActivity()
            if (activity != null) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity.window)
            }
            val context = fragment.requireContext()
            BusinessRouter.open(
                context,
                info.businessType?.takeIf { it > 0 } ?: fragment.viewModel
                    .pageNoState.value.takeIf { it > 0 },
                info.businessId
            )
        }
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
                // A seek happens only in Paused or Playing; any other state returns false and
                // leaves the player untouched.
                if (state is PlayerState.Paused || state is PlayerState.Playing) {
                    activity.getPlayerService().seekTo(l)
                    // Playback restarts only if it was playing before, so a paused player stays
                    // paused at the new position.
                    if (state is PlayerState.Playing)
                    //seek后播放
                        activity.getPlayerService().play()
                    return true
                }
                return false
            }
            else -> {
                val binder = target as FeedItemBinder
                // Only the feed item currently playing may seek, and it uses the app-wide music
                // service.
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
}
