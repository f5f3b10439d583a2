/*
 * Adapts one pair of untyped values, first and second, to several callback interfaces. Each
 * override casts them to the types its own callback needs, so an instance only works for the
 * interface it was built for.
 */
package com.fenlator.mvc.feed.home.itembinder

import app.adapter.DramaAdapter
import android.os.RemoteException
import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenlator.mvp.viewbinder.find.ArticleBinder
import com.fenlator.mvp.model.bean.DramaBean
import event.ListenerGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import media.Song
import media.SongPlayer
import session.RemoteController
import session.SessionHost
import top.wangchenyan.common.lrcview.LrcView

class ItemCallbackBridge(
    val first: Any,
    val second: Any
) : LrcView.d_2, OnItemClickListener, ListenerGroup.Event, SessionHost.ControllerTask {
    /**
     * Here first is the Song and second is the Int handed to onSongChanged.
     */
    override fun sendTo(listener: Any?) {
        (listener as SongPlayer.Listener).onSongChanged(second as Int, first as Song)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        val binder = first as ArticleBinder
        val dramaAdapter = second as DramaAdapter
        // position indexes the DramaAdapter held in second, not the adapter passed in.
        val item = dramaAdapter.data[position]
        binder.onItemClick(item as DramaBean)
    }

    @Throws(RemoteException::class)
    override fun run(controller: RemoteController, seq: Int) {
        val host = first as SessionHost
        // The song is sent as a bundle that includes its local configuration, together with the
        // host's session stub and the caller's seq.
        val bundle = (second as Song).toBundleIncludeLocalConfiguration()
        controller.sendSong(host.sessionStub, seq, bundle, true)
    }

}
