/*
 * Renders the player state onto the fragment's views while its view lifecycle is at least STARTED.
 * Each state updates, in order, the open-count stats, the subscription icon and toast, the chapter
 * pager and its position, the title, a deferred progress restore, the progress text, the
 * navigation buttons, the one-shot offline and member prompts, and auto scroll. Fragment fields
 * such as cachedFlag, lastSeenChapterId and pendingRestore carry memory between states, so
 * one-shot actions don't repeat on every emission.
 */
package com.fenlator.mvc.comic.player

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs
import com.blankj.utilcode.util.ToastUtils

internal suspend fun ComicPlayerFragment.observeData() {
    // 界面处于 STARTED 时收集播放器状态
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.stateFlow.collectLatest { state -> applyState(state) }
    }
}
/**
 * Step order matters because later checks read fields that earlier steps reset.
 */
private fun ComicPlayerFragment.applyState(state: ComicPlayerState) {

    // 记录作品打开次数（仅在作品 ID 变更时记录，避免重复写入）
    val progressChapterId = state.businessId.takeIf { it > 0L }
    // An open is counted only for a positive businessId that differs from the last one recorded,
    // so re-emitting the same comic doesn't raise openCount.
    if (progressChapterId != null && (lastProgressChapterId == null || lastProgressChapterId != progressChapterId)) {
        lastProgressChapterId = progressChapterId
        if (progressChapterId > 0L) {
            val stats = ComicReaderStatsStore.load(progressChapterId)
            val updated = stats.copy(openCount = stats.openCount + 1, lastReadAt = System.currentTimeMillis())
            ComicReaderStatsStore.save(progressChapterId, updated)
        }
    }

    val isSubscribed = state.subscribed
    titleIcon?.isSelected = isSubscribed
    titleIcon?.contentDescription = getString(if (isSubscribed) R.string.status_subscribed else R.string.status_unsubscribed)

    // 仅在粘性状态下对订阅状态变化提供反馈
    if (sticky && cachedFlag != null && cachedFlag != isSubscribed) {
        // 订阅状态变化，提供用户反馈
        val message = if (isSubscribed) getString(R.string.comic_followed) else getString(R.string.action_canceled)
        ToastUtils.showShort(message)
        // Clearing sticky means only the first change after it was set gets a toast.
        sticky = false
    }
    // Updated on every state, so the check above compares with the previous emission; while it is
    // still null, no toast shows.
    cachedFlag = isSubscribed

    val chapters = state.chapters
    // The adapter is created once, on the first state that has chapters, and kept afterwards.
    if (readerCache == null && chapters.isNotEmpty()) {
        readerCache = ChapterPagerAdapter(this)
        binding.w.adapter = readerCache
    }
    readerCache?.let { adapter ->
        val oldIds = adapter.chapters.map { it.chapterId }
        val newIds = chapters.map { it.chapterId }

        // List equality is per element, so reordered chapters also count as a change.
        if (oldIds == newIds) {
            // 章节集合没变，只更新数据
            adapter.chapters = chapters
        } else {
            // 章节集合变化
            adapter.chapters = chapters

            // 获取所有章节 ID
            val validIds = chapters.mapNotNull { it.chapterId }.toSet()

            // 清理已不存在的 fragments
            adapter.fragmentsById.keys.retainAll(validIds)

            // 通知数据已变化
            adapter.notifyDataSetChanged()
        }
    }

    val index = state.currentChapterIndex
    // pageChanging is set here and not cleared in this function, so the pager is only moved while
    // it is false.
    if (!pageChanging && chapters.isNotEmpty() && index >= 0) {
        pageChanging = true
        binding.w.post {
            val currentItem = binding.w.currentItem
            // Chapter i sits at pager position i + 1, after the info page.
            val needSmoothScroll = abs(currentItem - (index + 1)) == 1
            binding.w.setCurrentItem(index + 1, needSmoothScroll)
        }

    }

    val chapterName = state.detail?.businessName
    // With no current chapter (index < 0) the title falls back to the comic's businessName.
    val currentChapterName = if (index >= 0) state.currentChapter()?.chapterName else chapterName
    titleLayout?.setTitleText(currentChapterName ?: "")

    // 计算进度（1-base 章节索引）
    val chapterNumber = if (index >= 0) index + 1 else 0
    val totalChapters = chapters.size
    val cache = state.contentCache

    val currentChapterId = state.currentChapterId
    val currentCache = currentChapterId?.let { cache[it] }

    // The target is the chapter with the saved id, or else the saved index if it is in range. The
    // restore is consumed only when that chapter is loaded, readable and has images; otherwise it
    // waits for a later state.
    pendingRestore?.let { restore ->
        val targetIndex = chapters.indexOfFirst { it.chapterId == restore.chapterId }.takeIf { it >= 0 }
            ?: restore.chapterIndex.takeIf { it in chapters.indices }
        if (targetIndex != null) {
            val cached = cache[restore.chapterId]
            if (cached != null && !cached.isLoading && cached.isAllowRead && cached.images.isNotEmpty()) {
                pendingRestore = null
                pendingChapterId = null
                // Posted after the pager move queued above, so the restore runs once the position
                // is set.
                binding.w.post {
                    restoreReadingProgress(targetIndex, restore)
                }
            }
        }
    }

    val progress = currentChapterId?.let { state.chapterImageProgress[it] } ?: 0
    // Prefers a positive imgTotal, then the loaded image count; for example, imgTotal 0 with 12
    // images gives 12.
    val total = currentCache?.imgTotal?.takeIf { total -> total > 0 } ?: currentCache?.images?.size ?: 0
    // A chapter with no cache yet isn't treated as locked.
    val isVipLocked = currentCache != null && !currentCache.isAllowRead
    val hasContent = total > 0 && !isVipLocked
    if (hasContent) {
        updatePageIndicator(progress, total)
    } else {
        // Example: index 2 of 10 chapters shows "3/10".
        val chapterProgressText = if (totalChapters > 0 && chapterNumber > 0)
            "$chapterNumber/$totalChapters"
        else
            getString(R.string.empty)
        binding.v.text = chapterProgressText
        binding.o.visibility = View.GONE
        updateStatusText(state)
    }
    binding.i.visibility = View.GONE

    // Previous needs index ≥ 1 and next needs index ≤ size − 2; with 5 chapters, next is off at
    // index 4. Disabled buttons are dimmed to 0.35.
    binding.m.isEnabled = index > 0
    binding.l.isEnabled = index >= 0 && index < chapters.size - 1
    binding.m.alpha = if (binding.m.isEnabled) 1f else 0.35f
    binding.l.alpha = if (binding.l.isEnabled) 1f else 0.35f


    // On a chapter switch, the per-chapter markers are reset so that the offline toast can show
    // again; the member marker is kept only if it already names the new chapter.
    if (lastSeenChapterId != currentChapterId) {
        lastSeenChapterId = currentChapterId
        pendingChapterId = null
        lastSyncedChapterId = null
        if (lastMemberPromptChapterId != currentChapterId) {
            lastMemberPromptChapterId = null
        }
    }
    if (currentChapterId != null && currentCache != null && currentCache.fromOfflineCache && lastSyncedChapterId != currentChapterId) {
        // 每个章节仅提示一次离线同步
        lastSyncedChapterId = currentChapterId
        ToastUtils.showShort(getString(R.string.offline_synced))
    }
    // Permission falls back to 0 when the current chapter is missing.
    if (currentChapterId != null && lastMemberPromptChapterId != currentChapterId && canBuyChapter(state, currentChapterId, currentCache)) {
        // 进入可购买章节后弹出会员购买提示
        showMemberBuyDialog(state.currentChapter()?.permission ?: 0, false)
    }
    // Runs after all views reflect the new state.
    startOrStopAutoScroll()
}
