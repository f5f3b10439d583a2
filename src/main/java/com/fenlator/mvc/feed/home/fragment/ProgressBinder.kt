/*
 * Pushes one progress value into a feed item's views: a LrcLineUpdate goes to the lyric view only
 * when lrcView.h() holds, and the seek bar and the title text, shown as mm:ss, are always updated.
 */
package com.fenlator.mvc.feed.home.fragment

import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import app.common.CommonUtils
import app.ui3.LrcLineUpdate

class ProgressBinder(
    private val position: Int,
    private val progress: Long
) : Function2<FeedItemBinder, ItemFeedBinding, Unit> {
    override fun invoke(binder: FeedItemBinder, viewBinding: ItemFeedBinding) {

        val lrcView = viewBinding.lrcView
        if (lrcView.h()) {
            lrcView.k(LrcLineUpdate(0, progress, lrcView))
        }
        //时间进度
        viewBinding.seekBar.setProgress(progress.toInt())
        viewBinding.titleText.setText(CommonUtils.formatDuration(progress, "mm:ss"))
    }
}
