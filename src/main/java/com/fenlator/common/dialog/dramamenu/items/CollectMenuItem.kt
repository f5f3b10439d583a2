/*
 * Provides the favorite toggle row for the episode menu. A click sends the chapter id to the
 * save-or-cancel endpoint inside the given lifecycle scope and reports the outcome as a short
 * toast.
 */
package com.fenlator.common.dialog.dramamenu.items

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.fenlator.R
import com.fenlator.common.dialog.dramamenu.DramaMenuCallback
import com.fenlator.mvc.mine.subscribe.FavoriteChapterApi
import com.fenlator.mvc.mine.subscribe.FavoriteChapterSaveBody
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.model2.MediaChapterBean
import top.wangchenyan.common.CommonApp

/**
 * 收藏 / 取消收藏当前剧集，点击后调用保存或取消接口
 */
class CollectMenuItem(
    private val scope: LifecycleCoroutineScope,
    private val episodeData: MediaChapterBean
) : DramaMenuCallback {

    override fun getTitle(context: FragmentActivity): String {
        return CommonApp.a().getString(R.string.favorite)
    }

    override fun onClick(view: View) {
        val chapterId = episodeData.chapterId
        // Ids of zero or below send no request and show no toast.
        if (chapterId <= 0L) return
        scope.launch {
            // runCatching turns any thrown error other than cancellation into a failed result, so
            // the message code below still runs.
            val result = runCatching {
                FavoriteChapterApi.ServiceHolder.getService().saveOrCancel(FavoriteChapterSaveBody(chapterId))
            }.onFailure { if (it is CancellationException) throw it }
            // A message is built only when the call returned and f() on the response is true; the
            // favorited flag from c() then picks the added or the removed string.
            val favoriteMessage = result.getOrNull()
                ?.takeIf { it.f() }
                ?.let { it.c().favorited }
                ?.let { favorited ->
                    view.context.getString(
                        if (favorited) R.string.favorite_added else R.string.favorite_removed
                    )
                }
            if (favoriteMessage != null) {
                ToastUtils.showShort(favoriteMessage)
                return@launch
            }
            // Otherwise the toast shows d() of the response, else the exception message, else an
            // empty string.
            ToastUtils.showShort(result.getOrNull()?.d() ?: result.exceptionOrNull()?.message ?: "")
        }
    }
}
