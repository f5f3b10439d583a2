/*
 * Collects the view model's detail flow and binds each non-null MediaBean into the fragment's
 * views: title bar, cover, play count, name, update status, synopsis, play bar, header and
 * status-bar colors, and tab titles. Every emission re-binds all of these from the new value.
 * invoke suspends inside collect, so binding lasts as long as the calling coroutine does. When the
 * last played chapter is not the one now playing and no auto-play is pending, the binder sets
 * pendingRefresh and launches autoPlayLastChapter in the view's lifecycle scope, so later
 * emissions do not start it again while that flag stays true.
 */
package com.fenlator.mvc.drama.detail

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.model2.MediaBean
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.CountFormatter
import com.fenlator.utils.RoundedCornersTransform
import com.fenlator.utils.parseIdFromMediaId
import app.util.AppUtils.resolveFragmentColor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.statusbar.StatusBarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class DramaDetailDataObserver(private val fragment: DramaDetailFragment) {
    /**
     * FlowCollector that binds one MediaBean into the fragment's views per emit call.
     */
    class DramaDetailInfoBinder(
        private val fragment: DramaDetailFragment
    ) : FlowCollector<MediaBean?> {
        override suspend fun emit(value: MediaBean?) {
            // A null detail is ignored, so the views keep whatever the previous emission bound.
            if (value == null) return
            checkTagDebug(fragment.logTag)
            // 更新标题和标题栏
            fragment.titleLayout?.setTitleText(value.name)
            fragment.updateIconVisibility()

            // 更新封面图片
            Glide.with(fragment.binding.ivCover)
                .load(value.getDisplayCoverUrl())
                .apply(RequestOptions().also(RoundedCornersTransform(SizeUtils.dp2px(6f))))
                .into(fragment.binding.ivCover)
            fragment.binding.tvPlayNum.text = CountFormatter.format(value.playNum)

            // 更新详细信息
            fragment.binding.tvName.text = value.name
            // 设置更新状态及总集数
            fragment.binding.tvUpdateStatus.text = value.updateStatus.toString().let {
                // Only the strings "0" and "1" are formatted with totalChapterNum; any other
                // status is shown as its raw string, so a status of 2 displays "2".
                when (it) {
                    "0" -> fragment.getString(R.string.update_status_ongoing, value.totalChapterNum.toString())
                    "1" -> fragment.getString(R.string.update_status_completed, value.totalChapterNum.toString())
                    else -> it
                }
            }
            // 更新简介
            fragment.binding.tvSynopsis.setShrinkText(
                fragment.binding.tvSynopsis.expandedLines,
                value.synopsis ?: fragment.getString(R.string.no_synopsis)
            )
            /**播放条*/
            fragment.binding.playBar.setOnPlayChapterListener(fragment)
            val chapterInfo = value.getLastPlayedChapterVo()
            // The bar is reset when there is no last-played chapter or it has no id; otherwise it
            // shows the drama with that chapter.
            if (chapterInfo == null ||
                chapterInfo.lastPlayedChapterId == null
            ) {
                fragment.binding.playBar.reset()
            } else {
                fragment.binding.playBar.showDrama(
                    dramaId = value.businessId,
                    title = value.name ?: "",
                    coverUrl = value.getDisplayCoverUrl(),
                    chapter = chapterInfo
                )
                val pendingAutoPlay =
                    fragment.dramaViewModel.pendingRefresh
                val playingSongId = fragment.playerController.playbackStateLiveData.value
                    ?.parseIdFromMediaId()
                // An id of 0 or below counts as absent, so the bar still shows the chapter but no
                // auto-play is started.
                val chapterId = chapterInfo.lastPlayedChapterId?.takeIf { it > 0L }
                // Auto-play needs all four conditions, and it also runs when nothing is playing.
                // If the player is already on chapter 42 and the last played chapter is 42,
                // nothing is launched.
                if (chapterId != null &&
                    fragment.showTitleBar &&
                    ! pendingAutoPlay &&
                    (playingSongId == null || playingSongId != chapterId)
                ) {
                    // The flag is set before launching, so an emission that arrives before the
                    // coroutine runs sees it and does not launch a second time.
                    fragment.dramaViewModel.pendingRefresh = true
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        autoPlayLastChapter(fragment, chapterInfo)
                    }
                }
            }

            // 按背景色亮度设置状态栏前景色
            fragment.activity?.let { activity ->
                val shapeDrawableBuilder =
                    fragment.binding.layoutHeader.shapeDrawableBuilder
                val startColor =
                    fragment.resolveFragmentColor(R.color.colorBackgroundGrey)
                val endColor =
                    fragment.resolveFragmentColor(R.color.colorBackgroundMint)
                val tagBackgroundColor =
                    fragment.resolveFragmentColor(R.color.colorQuaternaryText)
                val tagTextColor =
                    fragment.resolveFragmentColor(R.color.colorOnSurface)
                // Weighted luma is scaled to 0..1. A start color of (128, 128, 128) gives 128 ×
                // 1.0 / 255 ≈ 0.502, just above the 0.5 threshold used next.
                val brightness = startColor.let {
                    val red = Color.red(it)
                    val green = Color.green(it)
                    val blue = Color.blue(it)

                    // 使用相对亮度公式计算亮度
                    (red * 0.299 + green * 0.587 + blue * 0.114) / 255
                }
                val isDarkStatusBarForeground = brightness < 0.5
                fragment.applyTitleBarStyle()
                // The header gradient colors, tag colors and this MediaBean travel together in a
                // PlaylistTagsUpdater, all built from the colors resolved above.
                StatusBarUtils.applyStatusBar(
                    activity,
                    0,
                    isDarkStatusBarForeground,
                    PlaylistTagsUpdater(
                        fragment = fragment,
                        secondaryContentColor = tagBackgroundColor,
                        contentColor = tagTextColor,
                        mediaInfo = value,
                        shapeBuilder = shapeDrawableBuilder,
                        startColor = startColor,
                        endColor = endColor,
                    )
                )
            }

            /**标签*/
            val tabList = fragment.binding.tabLayout
            /**章节*/
            tabList.getTabAt(0)?.let {
                // Tabs that getTabAt does not return are skipped. Tab 0 takes the chapter count
                // and tab 1 takes the comment count.
                fragment.bindTabTitle(
                    it,
                    position = 0,
                    episodeCount = value.totalChapterNum
                )
            }
            /**评论*/
            tabList.getTabAt(1)?.let {
                fragment.bindTabTitle(
                    it,
                    position = 1,
                    episodeCount = value.commentCount
                )
            }
            // The third tab is always bound with a count of 0.
            tabList.getTabAt(2)?.let {
                fragment.bindTabTitle(
                    it,
                    position = 2,
                    episodeCount = 0
                )
            }
        }
    }

    /**
     * A fresh binder is built on each call, and the call returns only when collection ends.
     */
    suspend fun invoke() {
        fragment.dramaViewModel.detail.collect(
            DramaDetailInfoBinder(fragment)
        )
    }
}
