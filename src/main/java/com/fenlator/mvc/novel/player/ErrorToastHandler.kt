/*
 * Uses the same toast mapping as CountToastHandler, except that the limit-exceeded string takes no
 * count argument.
 */
package com.fenlator.mvc.novel.player

import com.fenlator.R
import com.blankj.utilcode.util.ToastUtils

internal class ErrorToastHandler(
    private val fragment: NovelPlayerFragment
) : (NovelChapterCacheResult) -> Unit {
    override fun invoke(it: NovelChapterCacheResult) {
        // Requiring a view keeps getString from running on a detached fragment.
        if (fragment.view != null) {
            when {
                // limitExceeded wins over notLoggedIn; otherwise a non-blank message is shown,
                // else the generic fallback string.
                it.limitExceeded -> ToastUtils.showShort(fragment.getString(R.string.yitianzhizhi))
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
