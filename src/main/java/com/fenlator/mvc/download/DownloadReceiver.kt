/*
 * Shows a short toast when a DownloadManager completion broadcast carries an id with a
 * DownloadTask registered in downloads. Any other id is ignored.
 */
package com.fenlator.mvc.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import task.DownloadTask
import com.blankj.utilcode.util.ToastUtils

class DownloadReceiver : BroadcastReceiver() {

    // 下载的表示id
    val downloads = LongSparseArray<DownloadTask>()

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the extra yields 0, so only a task stored under key 0 would match it.
        val completeDownloadId =
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

        val enqueue = downloads[completeDownloadId]
        if (enqueue != null) {
            ToastUtils.showShort(context.getString(2131952282, null))
        }
    }
}
