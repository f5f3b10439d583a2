/*
 * ViewPager2 adapter for the comic player in which position 0 is the info page and position n
 * shows chapters[n - 1]. Item ids are chapter ids, with Long.MAX_VALUE reserved for the info page.
 * getItemId and containsItem must agree, because FragmentStateAdapter uses them to decide which
 * fragments to keep or drop when chapters changes. Each created chapter fragment is recorded by id
 * so that reloadFragment can reach it later.
 */
package com.fenlator.mvc.comic.player

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model4.DetailChapterItem

/**
 * 漫画播放器里承载信息页和章节 Fragment 的 ViewPager2 适配器。
 */
class ChapterPagerAdapter(
  fragment: Fragment,
) : FragmentStateAdapter(fragment) {

  val fragmentsById = mutableMapOf<Long, ComicChapterFragment>()
  var chapters: List<DetailChapterItem> = emptyList()
  override fun getItemCount(): Int = chapters.size + 1

  override fun getItemId(position: Int): Long = if (position == 0) {
    Long.MAX_VALUE
  } else {
    chapters.getOrNull(position - 1)?.chapterId ?: position.toLong()
  }

  override fun containsItem(itemId: Long): Boolean {
    if (itemId == Long.MAX_VALUE) return true
    return chapters.any { it.chapterId == itemId }
  }

  override fun createFragment(position: Int): Fragment {
    if (position == 0) {
      return ComicInfoFragment()
    }

    val chapterId = chapters.getOrNull(position - 1)?.chapterId ?: 0L
    val fragment = ComicChapterFragment()
    fragment.arguments = Bundle().apply { putLong("chapterId", chapterId) }

    // Id 0 stands for a missing chapter, so that fragment is not recorded.
    if (chapterId > 0) {
      fragmentsById[chapterId] = fragment
    }

    return fragment
  }

  /**
   * 恢复已创建章节 Fragment 的阅读位置并刷新该章节。
   */
  fun reloadFragment(chapterId: Long) {
    val fragment = fragmentsById[chapterId] ?: return
    if (fragment.chapterContent == null || fragment.view == null) return
    fragment.restoringScroll = true
    // A saved position of zero or less scrolls to the top and clears the flag here; otherwise
    // restoreScrollPosition runs with restoringScroll still set.
    if (fragment.savedScrollPosition() <= 0) {
      fragment.requireBinding().recyclerView.scrollToPosition(0)
      fragment.restoringScroll = false
    } else {
      fragment.restoreScrollPosition()
    }
    fragment.refreshChapter()
  }
}
