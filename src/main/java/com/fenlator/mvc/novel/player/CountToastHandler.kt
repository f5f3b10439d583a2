/*
 * Turns a failed chapter-cache result into one short toast, and does nothing once the fragment's
 * view is gone.
 */
package com.fenlator.mvc.novel.player

import com.fenlator.R
import com.blankj.utilcode.util.ToastUtils

internal class CountToastHandler(
    private val fragment: NovelPlayerFragment
) : (NovelChapterCacheResult) -> Unit {
    override fun invoke(it: NovelChapterCacheResult) {
        // A non-null view means the fragment is still attached, so getString below can resolve its
        // resources.
        if (fragment.view != null) {
            when {
                // limitExceeded is checked before notLoggedIn, and only this branch formats the
                // result's count into its string; a null or blank message falls back to the
                // generic string.
                it.limitExceeded -> ToastUtils.showShort(
                    fragment.getString(R.string.yitianzhizhi2, it.count)
                )

                it.notLoggedIn -> ToastUtils.showShort(fragment.getString(R.string.zhixgmhu))
                else -> ToastUtils.showShort(
                    it.message?.takeIf { m -> m.isNotBlank() } ?: fragment.getString(
                        R.string.huancunshibai
                    )
                )
            }
        }
    }
}
