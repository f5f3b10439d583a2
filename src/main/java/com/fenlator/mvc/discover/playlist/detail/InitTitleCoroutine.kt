/*
 * Refreshes the playlist once, then always clears the loading indicator and toasts a fixed string
 * resource on success or the result's message on failure.
 */
package com.fenlator.mvc.discover.playlist.detail

import com.blankj.utilcode.util.ToastUtils

/**
 * 初始化标题栏相关的协程任务.
 */
class InitTitleCoroutine(
    private val fragment: PlaylistDetailFragment,
) {
    suspend operator fun invoke() {
        fragment.setRefreshing(true)
        val result = fragment.playlistViewModel.fetchPlaylist()
        fragment.dismissLoading()
        if (result.isSuccess()) {
            ToastUtils.showShort(fragment.getString(2131953155))
        } else {
            ToastUtils.showShort(result.msg)
        }
    }
}
