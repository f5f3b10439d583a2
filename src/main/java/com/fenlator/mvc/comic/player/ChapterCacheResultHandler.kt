/*
 * Acts as the onResult callback for deleting a chapter's offline data and shows a toast with the
 * outcome, doing nothing once the fragment has no view.
 */
package com.fenlator.mvc.comic.player

import com.fenlator.mvc.R
import com.blankj.utilcode.util.ToastUtils

class ChapterCacheResultHandler(
    private val fragment: ComicPlayerFragment
) : (ComicOfflineDeleteResult) -> Unit {
    override fun invoke(result: ComicOfflineDeleteResult) {
        /**
         * 拿不到view
         * 界面销毁 -> 当前页面不可见 -> 不执行操作
         * 说明不在界面上 不需要显示UI
         */
        if (fragment.view == null) return
        // On success the toast shows the deleted file count and the formatted byte size. On
        // failure it shows the result's own message, or the generic failure string if that message
        // is null or blank.
        if (result.success) {
            fragment.getString(
                R.string.comic_player_cache_deleted_files,
                result.deletedFiles,
                fragment.formatBytes(result.deletedBytes)
            ).let { ToastUtils.showShort(it) }
        } else {
            (result.errorMessage?.takeIf { it.isNotBlank() }
                ?: fragment.getString(R.string.comic_player_cache_delete_failed)).let { ToastUtils.showShort(it) }
        }
    }
}
