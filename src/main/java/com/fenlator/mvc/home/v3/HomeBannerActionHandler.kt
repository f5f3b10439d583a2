package com.fenlator.mvc.home.v3

import android.view.View
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.zhpan.bannerview.BannerViewPager
import app.dispatch5.ActionRunnable
import util.DataUtils
import v1.DefaultAction
import v1.ItemHandler
import v1.OfflineSource
import v1.RecoveryOptions

internal class HomeBannerActionHandler(
    val receiver: Any,
    val parent: Any,
    val payload: Any
) : AsyncFunction<Any, Any?>, BannerViewPager.b_2 {

    /**
     * The result is handed back unfinished. It completes through work posted to the receiver's
     * handler.
     */
    override fun apply(input: Any): ListenableFuture<Any?> {
        val offlineStateTable = input as List<Any?>
        val workDatabaseMigrations = receiver as RecoveryOptions
        val taskExecutor = workDatabaseMigrations.handler
        val inputMergerId = parent as OfflineSource.Info
        // The casts assume the apply-side constructor arguments. The banner-side arguments throw
        // ClassCastException here.
        val scheduler = androidx.work.impl.p_2(workDatabaseMigrations, payload as ItemHandler.Callback, inputMergerId, offlineStateTable)
        val workerRunnable = ActionRunnable(workDatabaseMigrations, inputMergerId, scheduler)
        val taskMetaData = DefaultAction(0)
        val currentThread = DataUtils.version
        val future = com.google.common.util.concurrent.SettableFuture.create<Any?>()
        DataUtils.runOnHandler(taskExecutor, androidx.media3.exoplayer.N_2(future, workerRunnable, taskMetaData, 5))
        return future
    }

    /**
     * position is zero-based here. The callback receives position + 1. A position past columnsData
     * is ignored.
     */
    override fun d(position: Int, view: View) {
        val bannerViewHolder = receiver as HomeV3Adapter.BannerViewHolder
        val owner = parent as HomeV3Adapter
        val section = payload as HomeV3Column
        val banner = bannerViewHolder.columnsData.getOrNull(position)
        if (banner != null) {
            owner.onColumnAction.onClick(banner, section, position + 1)
        }
    }
}
