/*
 * Replays each emission of the view model's state flow onto the reader screen. It counts a book
 * open, rebinds the pager, shows or hides the empty text, syncs the favorite icon and a one-shot
 * toast, makes the first scroll, finishes a pending unlock once its content is readable, and saves
 * progress when the chapter changes. Fragment fields such as lastStatsBusinessId, pagerReady,
 * initialScrollDone, lastSubscribed, pendingUnlock and lastRequestedChapter carry memory between
 * emissions, so the order of the steps below matters.
 */
package com.fenlator.mvc.novel.player

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.fenlator.mvc.R
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.max
import com.blankj.utilcode.util.ToastUtils

internal suspend fun NovelPlayerFragment.ObserveDataCoroutine() {
        viewModel.state.collectLatest { state ->
          val statsBusinessId = state.businessId.takeIf { it > 0L }
          // Comparing with lastStatsBusinessId counts one open per book change rather than per
          // emission; for example, three emissions for id 42 add only 1 to openCount.
          if (statsBusinessId != null && lastStatsBusinessId != statsBusinessId) {
            lastStatsBusinessId = statsBusinessId
            if (statsBusinessId > 0L) {
              val current = NovelReaderStatsStore.loadStats(statsBusinessId)
              // Keeps the accumulated read time, stamps the current wall-clock time and increments
              // openCount.
              val stats = NovelReaderStats(current.totalReadMillis, System.currentTimeMillis(), current.openCount + 1)
              NovelReaderStatsStore.saveStats(statsBusinessId, stats)
            }
          }
          val chapters = state.chapters
          val contentCache = state.contentCache
          if (chapters.isEmpty() && state.loading) {
            // 加载中且暂无章节时不刷新分页
          } else {
            // Before the first scroll the pager starts at the state's index clamped at 0, so -1
            // becomes 0; after that the adapter keeps its own position so the user's paging is not
            // reset.
            val position = if (initialScrollDone) pagerAdapter.position else max(state.currentChapterIndex, 0)
            pagerAdapter.bind(chapters, position)
            // pagerReady makes the cache push happen once, and post runs it after the bind on the
            // UI thread.
            if (pagerReady.not() && chapters.isNotEmpty()) {
              pagerReady = true
              viewBinding.pager.post { pagerAdapter.updateCache(contentCache) }
            }
          }
          // The empty text appears only when loading is finished and there are neither chapters
          // nor cached content; a non-blank error replaces the default title.
          if (state.loading.not() && chapters.isEmpty() && contentCache.isEmpty()) {
            val message = state.error?.takeIf { it.isNotBlank() } ?: getString(R.string.fenlator_item_empty_title)
            viewBinding.emptyText.isVisible = message.isNotBlank()
            viewBinding.emptyText.text = message
            // An alpha of 153 out of 255 shows the reader's text colour at about 60% opacity.
            viewBinding.emptyText.setTextColor(
              ColorUtils.setAlphaComponent(state.settings.textColor, 153)
            )
          } else {
            hideEmptyState()
          }
          val subscribed = state.subscribed
          favoriteIcon?.isSelected = subscribed
          favoriteIcon?.contentDescription = getString(
            if (subscribed) R.string.fenlator_novel_action_favorite_remove_desc else R.string.fenlator_novel_action_favorite_desc
          )
          // lastSubscribed is null on the first emission, so the initial value never raises a
          // toast; a toast needs a request flag and a real flip.
          if (subscriptionToastPending && lastSubscribed != null && lastSubscribed != subscribed) {
            ToastUtils.showShort(
              if (subscribed) {
                getString(R.string.fenlator_novel_action_favorite_add)
              } else {
                getString(R.string.fenlator_novel_action_favorite_removed)
              }
            )
            subscriptionToastPending = false
          }
          lastSubscribed = subscribed
          // A negative target index leaves initialScrollDone false, so a later emission retries.
          if (initialScrollDone.not() && chapters.isNotEmpty()) {
            val targetIndex = state.currentChapterIndex
            if (targetIndex >= 0) {
              initialScrollDone = true
              openChapter(targetIndex)
            }
          }
          val selectedIndex = resolveSelectedIndex(state)
          applyReaderState(state, selectedIndex)
          updateProgress(selectedIndex, chapters.size)
          val unlockRequest = pendingUnlock
          if (unlockRequest != null) {
            // Matches by chapterId first and falls back to the stored index only when it is in
            // range; an unknown id with index 5 and 3 chapters gives null, and the request stays
            // pending.
            val targetIndex = chapters.indexOfFirst { it.chapterId == unlockRequest.chapterId }.takeIf { it >= 0 }
              ?: unlockRequest.chapterIndex.takeIf { it in chapters.indices }
            if (targetIndex != null) {
              val chapter = chapters.getOrNull(targetIndex)
              // Requires cached content; an isAllowRead of null counts as allowed, and only an
              // explicit false blocks.
              val isAllowed = chapter?.let { chapter ->
                val cache = contentCache[unlockRequest.chapterId]
                cache != null && (chapter.isAllowRead != false) && cache.isAllowRead != false
              } == true
              if (isAllowed) {
                pendingUnlock = null
                lastRequestedChapter = null
                unlockState[unlockRequest.chapterId] = unlockRequest.state
                viewBinding.pager.post { pagerAdapter.unlockChapter(targetIndex, null) }
              }
            }
          }
          val newChapterId = state.currentChapterId
          // Forces a progress save and drops a request mark left for another chapter, so content
          // can be asked for again.
          if (currentChapterId != newChapterId) {
            currentChapterId = newChapterId
            saveReadingProgress(force = true)
            if (lastRequestedChapter != newChapterId) {
              lastRequestedChapter = null
            }
          }
          val currentCache = newChapterId?.let { contentCache[it] }
          // Asks onChapterReady only when the cached entry explicitly forbids reading and this
          // chapter was not already requested.
          val currentNeedsContent = newChapterId != null && currentCache?.isAllowRead == false
          if (currentNeedsContent && lastRequestedChapter != newChapterId) {
            val currentChapter = state.currentChapter
            onChapterReady(currentChapter)
          }
          // Runs last so the chrome sees everything applied above.
          updateChrome()
        }
      }
