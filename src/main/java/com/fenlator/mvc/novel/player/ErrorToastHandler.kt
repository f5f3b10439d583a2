package com.fenlator.mvc.novel.player

import com.fenlator.R
import kotlinx.coroutines.internal.x_2

internal class ErrorToastHandler(
    private val fragment: NovelPlayerFragment
) : (NovelChapterCacheResult) -> Unit {
    override fun invoke(it: NovelChapterCacheResult) {
        // Results arriving after the view is gone show nothing.
        if (fragment.view != null) {
            // limitExceeded is checked before notLoggedIn; a null or blank message falls back to
            // the generic string.
            when {
                it.limitExceeded -> x_2.h(fragment.getString(R.string.yitianzhizhi))
                it.notLoggedIn -> x_2.h(fragment.getString(R.string.zhixgmhu))
                else -> x_2.h(
                    it.message?.takeIf { m -> m.isNotBlank() } ?: fragment.getString(
                        R.string.huancunshibai
                    )
                )
            }
        }
    }
}
