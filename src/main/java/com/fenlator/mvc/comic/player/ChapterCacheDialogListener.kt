/*
 * Handles a dialog button for either reader. Action 0 starts a comic chapter download, and any
 * other action tries to cache the current novel chapter. The novel path checks access against the
 * cache state, then checks id, content and access again against the UI state. Each failed check is
 * reported and returns early. Caching is launched only after every check passes, with an
 * ErrorToastHandler for the result.
 */
package com.fenlator.mvc.comic.player

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.mvc.novel.player.ErrorToastHandler
import com.fenlator.mvc.novel.player.NovelChapterCacheResult
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import kotlinx.coroutines.launch

class ChapterCacheDialogListener(private val target: BaseUserPrefsFragment, private val action: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                // Action 0 assumes the target is a ComicPlayerFragment; any other fragment type
                // throws ClassCastException here.
                val self = target as ComicPlayerFragment
                dialog.dismiss()
                self.downloadChapter(null)
            }
            else -> {
                val self = target as NovelPlayerFragment
                dialog.dismiss()
                val state = self.getViewModel().cacheState.value
                val chapterId = state.chapterId
                // A null chapter id makes this unreadable, but a missing chapter or cache entry
                // counts as allowed (?: true), so only an explicit false blocks.
                val readable = chapterId != null && (state.currentChapter()?.isAllowRead ?: true) && (state.contentCache[chapterId]?.isAllowRead ?: true)
                if (!readable) {
                    toastMessage(self.getString(R.string.novel_cache_chapter_unauthorized))
                    return
                }
                val vm = self.getViewModel()
                val handler = ErrorToastHandler(self)
                // This single snapshot of uiState is the one checked below and passed to
                // cacheChapter.
                val uiState = vm.uiState.value
                val currentChapterId = uiState.chapterId
                if (currentChapterId == null || currentChapterId <= 0L || uiState.businessId <= 0L) {
                    handler.invoke(NovelChapterCacheResult(false, message = "invalid chapter"))
                    return
                }
                val chapterContent = uiState.contentCache[currentChapterId]
                if (chapterContent == null || chapterContent.content.isNullOrEmpty()) {
                    handler.invoke(NovelChapterCacheResult(false, message = "empty content"))
                    return
                }
                // Using != false treats a null flag as allowed, matching the ?: true rule above.
                val chapterAllowRead = uiState.currentChapter()?.isAllowRead != false
                val contentAllowRead = chapterContent.isAllowRead != false
                if (!chapterAllowRead || !contentAllowRead) {
                    handler.invoke(NovelChapterCacheResult(false, message = "当前章节暂无阅读权限，无法缓存"))
                    return
                }
                // Because it runs in viewModelScope, the cache call outlives the dismissed dialog
                // and is cancelled only when the ViewModel is cleared.
                vm.viewModelScope.launch {
                    vm.cacheChapter(uiState, chapterContent, handler)
                }
            }
        }
    }
}
