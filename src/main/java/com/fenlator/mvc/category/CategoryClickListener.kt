/*
 * Handles taps for three screens, chosen by kind, and casts the untyped constructor slots to that
 * screen's objects inside each branch. Kind 0 selects one category label in CategoryChildFragment
 * and reloads the visible page with that category. Kind 1 selects one tab in a row and calls an
 * optional callback. Any other kind switches feed playback to the tapped chapter, reading and
 * writing FeedV3Fragment state.
 */
package com.fenlator.mvc.category

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.category.bean.CategoryData
import com.fenlator.mvc.feed.v3.FeedV3ChapterCard
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import com.fenlator.utils.songToMediaItem

/**
 * onClick 监听器 — 策略枚举
 *
 * kind=0 → CategoryChildFragment 分类标签点击
 * kind=1 → CategoryFragment2 标签点击切换选中状态
 * 其他 → FeedV3ItemBinder 章节切换
 */
class CategoryClickListener(
    val text1: Any,
    val text2: Any?,
    val text3: Int,
    val text4: Any?,
    val kind: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        // CategoryChildFragment 分类标签点击
        val host = text1 as CategoryChildFragment
        val targetView = text2 as TextView
        val categoryData = text4 as CategoryData
        // Every label is cleared first, so only the tapped one ends up selected.
        val count = host.binding.contentLayout.childCount
        for (j in 0 until count) {
          (host.binding.contentLayout.getChildAt(j) as TextView).isSelected = false
        }
        targetView.isSelected = true
        host.selectedIndex = text3
        // The chosen category, which a category list arriving later selects again (selectTab).
        host.categoryId = categoryData.classId
        // The ViewPager page decides which child fragment loads the category: pages 0, 1 and 2 map
        // to drama, book and comic, and any other index falls back to drama.
        val currentFragment = when (host.binding.viewPager.currentItem) {
          0 -> host.dramaFragment
          1 -> host.bookFragment
          2 -> host.comicFragment
          else -> host.dramaFragment
        }
        currentFragment.loadCategory(categoryData.classId)
      }
      1 -> {
        // CategoryFragment2 标签点击切换选中状态
        val targetB2 = text1 as ViewGroup
        val host = text4 as CategoryFragment2
        for (i in 0 until targetB2.childCount) {
          // Selection is by index: with text3 = 2 only the third child is selected, and every
          // TextView child is restyled by the host.
          targetB2.getChildAt(i).isSelected = (i == text3)
          (targetB2.getChildAt(i) as? TextView)?.let { host.styleTab(it) }
        }
        (text2 as ((Int) -> Unit)?)?.invoke(text3)
      }
      else -> {
        // FeedV3ItemBinder 章节切换
        val host = text1 as FeedV3ItemBinder
        val item = text2 as FeedV3ItemBean
        val chapter = text4 as FeedV3ChapterCard
        val targetFragment = FragmentManager.findFragment<FeedV3Fragment>(v)
        // Without a businessId the chapter list cannot be looked up, so the tap does nothing.
        val businessId = item.businessId ?: return
        val groupChapters = targetFragment.chaptersByBusinessId[businessId].orEmpty()
        val capturedItemIdx = groupChapters.indexOfFirst { it.chapterId == chapter.chapterId }
        // A chapter missing from the fragment's list is handed to playFallback with the item
        // position instead.
        if (capturedItemIdx < 0) {
          targetFragment.playFallback(text3, item)
          return
        }
        val targetChapter = groupChapters.getOrNull(capturedItemIdx) ?: return
        if (targetChapter.isAllowRead || FeedV3Fragment.isTrialChapter(targetChapter)) {
          // The search starts at the tapped chapter: with chapters [c1, c2, c3] and c2 tapped,
          // index 1 passes [c2, c3] to findChapterGroup.
          val chapterGroup = FeedV3Fragment.findChapterGroup(groupChapters.drop(capturedItemIdx))
          if (chapterGroup != null) {
            val clickedChapterData = chapterGroup.chapters
            val targetChapterData = clickedChapterData.first()
            targetFragment.prepareSwitch()
            // A readable chapter starts at 0, and a trial chapter starts at its tryListenTime.
            val startPositionMs = if (targetChapterData.isAllowRead) {
              0L
            } else if (FeedV3Fragment.isTrialChapter(targetChapterData)) {
              targetChapterData.tryListenTime
            } else {
              0L
            }
            // The player is positioned before the queue is replaced, and the same offset is passed
            // to replaceAll for the group's first chapter.
            targetFragment.playerController.seekTo(startPositionMs)
            targetFragment.playerController.replaceAll(
              clickedChapterData.map { it.songToMediaItem() },
              targetChapterData.songToMediaItem(),
              startPositionMs
            )
            targetFragment.currentBusinessId = item.businessId
            // If a group follows, it is stored as pending with its permission and the item's
            // position. Without one, the pending state is reset to null and -1.
            val nextTarget = chapterGroup.next
            if (nextTarget != null) {
              targetFragment.pendingItem = item.copy(permission = nextTarget.permission)
              targetFragment.pendingIndex = text3
            } else {
              targetFragment.pendingItem = null
              targetFragment.pendingIndex = -1
            }
            targetFragment.trackEvent(item, "chapter_switch", chapterId = targetChapterData.chapterId)
            targetFragment.updatePlayingChapter(chapterIdOverride = null)
          } else {
            // No playable group starts here, so the item only takes the tapped chapter's
            // permission.
            targetFragment.updateItem(text3, item.copy(permission = targetChapter.permission))
          }
        } else {
          // A locked chapter that is not a trial also just updates the item's permission, leaving
          // playback unchanged.
          targetFragment.updateItem(text3, item.copy(permission = targetChapter.permission))
        }
      }
    }
  }
}
