/*
 * Handles clicks in the novel player with one listener class whose integer action picks the
 * behavior. Action 0 reads a single snapshot of the view model state and builds a detail dialog
 * for the novel, colored from the reader settings, whose buttons call back into the fragment to
 * toggle the menu or open comments. Any other action picks up to five readable chapters after the
 * current one and caches them in a coroutine on the view model's scope. The outcome, including
 * early failures, is passed to a CountToastHandler.
 */
package com.fenlator.mvc.novel.player

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.fenlator.mvc.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ReaderClickListener(
    private val fragment: NovelPlayerFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The state is read once, so the dialog shows values from the moment of the click
                // and does not refresh if the state changes while it is open.
                val state = fragment.viewModel.state.value
                val detail = state.detail
                val content = fragment.layoutInflater.inflate(R.layout.dialog_novel_detail, null, false)
                val readerSettings = state.settings
                content.setBackgroundColor(readerSettings.backgroundColor)
                val accentColor = ContextCompat.getColor(fragment.requireContext(), com.fenlator.mvc.R.color.novel_accent)
                val surfaceColor = ContextCompat.getColor(fragment.requireContext(), com.fenlator.mvc.R.color.novel_surface)
                // Alpha values are out of 255: 26 is about 10% for the soft button fill, 179 about
                // 70% and 153 about 60% for the dimmer text tiers.
                val accentSoftColor = ColorUtils.setAlphaComponent(accentColor, 26)
                val primaryTextColor = readerSettings.textColor
                val secondaryTextColor = ColorUtils.setAlphaComponent(primaryTextColor, 179)
                val tertiaryTextColor = ColorUtils.setAlphaComponent(primaryTextColor, 153)
                // Stats are loaded anew on each open, so the read time and open count reflect
                // whatever the store holds at click time.
                val readerStats = NovelReaderStatsStore.loadStats(state.businessId)
                // Only 1 and 0 have their own labels; any other value, including a missing detail,
                // shows the unknown status.
                val statusText = when (detail?.updateStatus) {
                    1 -> fragment.getString(R.string.novel_completed)
                    0 -> fragment.getString(R.string.novel_serializing)
                    else -> fragment.getString(R.string.novel_status_unknown)
                }
                // When the detail or its total is null, the count falls back to the size of the
                // chapter list already loaded in state.
                val chapterCount = detail?.totalChapterNum ?: state.chapters.size
                val lastReadChapterName = detail?.lastPlayedChapterVo?.lastPlayedChapterName
                    ?: state.currentChapter?.chapterName

                // The holder lets click lambdas built before the dialog exists dismiss it later;
                // it stays null until the dialog is shown, and until then the safe calls do
                // nothing.
                val dialogRef = Ref.ObjectRef<AlertDialog?>()
                // If the layout has no cover view this step is skipped; a null or failing URL
                // shows the book drawable instead.
                content.findViewById<ImageView>(R.id.detailCover)?.let { coverView ->
                    Glide.with(coverView)
                        .load(detail?.coverImgUrl)
                        .placeholder(com.fenlator.mvc.R.drawable.ic_novel_book)
                        .error(com.fenlator.mvc.R.drawable.ic_novel_book)
                        .centerCrop()
                        .into(coverView)
                }
                NovelPlayerFragment.findTextView(R.id.detailTitle, content).apply {
                    text = detail?.businessName ?: ""
                    setTextColor(primaryTextColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailAuthor, content).apply {
                    text = detail?.authorName
                        ?.takeIf { it.isNotBlank() }
                        ?.let { fragment.getString(R.string.novel_detail_author_format, it) }
                        ?: fragment.getString(R.string.novel_detail_author_unknown)
                    setTextColor(secondaryTextColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailCategory, content).apply {
                    text = detail?.categoryName
                        ?.takeIf { it.isNotBlank() }
                        ?.let { fragment.getString(R.string.book_category_format, it) }
                        ?: fragment.getString(R.string.book_category_unknown)
                    setTextColor(secondaryTextColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailWordCount, content).apply {
                    // Integer division truncates: 12,345 words shows 12 and 999 words shows 0,
                    // while zero or a missing count shows the unknown text.
                    text = detail?.wordCount?.takeIf { it > 0 }?.let { words ->
                        fragment.getString(R.string.novel_word_count_k, words / 1000)
                    } ?: fragment.getString(R.string.novel_word_count_unknown)
                    setTextColor(secondaryTextColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailProgressSummary, content).apply {
                    text = fragment.getString(R.string.novel_detail_progress_format, statusText, chapterCount)
                    setTextColor(tertiaryTextColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailLastReadChapter, content).apply {
                    // The row is hidden when neither the detail nor the current chapter gives a
                    // non-blank name.
                    isVisible = !lastReadChapterName.isNullOrBlank()
                    text = lastReadChapterName?.let {
                        fragment.getString(R.string.novel_last_selected_chapter, it)
                    }.orEmpty()
                    setTextColor(accentColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailStats, content).apply {
                    // Whole minutes are truncated and negatives clamp to zero; for example
                    // 7,500,000 ms gives 125 minutes, shown as 2 hours 5 minutes, while 59 minutes
                    // or less uses the minutes-only string.
                    val readMinutes = (readerStats.totalReadMillis / 60000L).coerceAtLeast(0L)
                    val readHours = readMinutes / 60L
                    val restMinutes = readMinutes % 60L
                    val readDuration = if (readHours > 0L) {
                        fragment.getString(R.string.book_reading_duration_hours, readHours, restMinutes)
                    } else {
                        fragment.getString(R.string.book_reading_duration_minutes, restMinutes)
                    }
                    text = fragment.getString(
                        R.string.book_reading_stats_format,
                        readerStats.openCount,
                        readDuration,
                        state.cachedChapterIds.size
                    )
                    setTextColor(tertiaryTextColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailLabels, content).apply {
                    // Labels are joined with a middle dot; visibility is set after the text so an
                    // empty or missing list hides the row.
                    text = detail?.labelList
                        ?.takeIf { it.isNotEmpty() }
                        ?.joinToString(" · ")
                        ?: ""
                    isVisible = text.isNotBlank()
                    setTextColor(accentColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailSynopsis, content).apply {
                    text = detail?.synopsis?.takeIf { it.isNotBlank() } ?: fragment.getString(R.string.novel_empty)
                    setTextColor(primaryTextColor)
                }
                NovelPlayerFragment.findTextView(R.id.detailPrimaryAction, content).apply {
                    background = NovelPlayerFragment.roundedBackground(accentColor, fragment.dpToPx(8))
                    setTextColor(surfaceColor)
                    // The menu is toggled before the dialog closes; dismiss is a no-op if the
                    // dialog reference is still unset.
                    setOnClickListener {
                        fragment.toggleMenu()
                        dialogRef.element?.dismiss()
                    }
                }
                // The secondary action is always hidden in this dialog.
                NovelPlayerFragment.findTextView(R.id.detailSecondaryAction, content).isVisible = false
                NovelPlayerFragment.findTextView(R.id.detailCancel, content).apply {
                    background = NovelPlayerFragment.roundedBackground(accentSoftColor, fragment.dpToPx(8))
                    setTextColor(accentColor)
                    setOnClickListener { dialogRef.element?.dismiss() }
                }
                NovelPlayerFragment.findTextView(R.id.detailComment, content).apply {
                    background = NovelPlayerFragment.roundedBackground(accentSoftColor, fragment.dpToPx(8))
                    setTextColor(accentColor)
                    // A zero or missing count shows the guide text instead of a count.
                    val commentCount = state.detailCount?.getCommentCount()?.takeIf { it > 0 }
                    text = commentCount?.let { fragment.getString(R.string.book_comment_view, it) }
                        ?: fragment.getString(R.string.book_comment_guide)
                    setOnClickListener {
                        // The dialog is closed first so the comments open without it on top.
                        dialogRef.element?.dismiss()
                        fragment.openComments()
                    }
                }
                // show() builds and displays the dialog and returns it, filling the holder the
                // button lambdas read; the null negative-button listener still closes the dialog
                // on tap.
                dialogRef.element = AlertDialog.Builder(fragment.requireContext())
                    .setView(content)
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
            }

            else -> {
                val viewModel = fragment.viewModel
                // Caching starts after the current chapter; a negative result is treated as 0.
                val readableStartIndex = fragment.chapterIndex + 1
                // The handler is called like a function with a NovelChapterCacheResult, both for
                // early failures here and for the coroutine's outcome.
                val reachedMaxCached = CountToastHandler(fragment)
                val state = viewModel._uiState.value
                // Without a positive business id or any chapters nothing is launched and a failure
                // result is reported at once.
                if (state.businessId <= 0L || state.chapters.isEmpty()) {
                    reachedMaxCached(NovelChapterCacheResult(false, 0, false, "empty chapters"))
                    return
                }
                // For example with chapterIndex 3 the first four chapters are skipped, chapters
                // marked not readable or with a null or non-positive id are dropped, and the first
                // five left are kept; a null isAllowRead counts as readable.
                val readableChapters = state.chapters
                    .drop(readableStartIndex.takeIf { it >= 0 } ?: 0)
                    .filter { chapter ->
                        chapter.isAllowRead != false && (chapter.chapterId ?: 0L) > 0L
                    }
                    .take(5)
                if (readableChapters.isEmpty()) {
                    reachedMaxCached(NovelChapterCacheResult(false, 0, false, "no readable chapters"))
                    return
                }
                // The work runs on the view model's scope, not the fragment's, and receives the
                // same state snapshot used to choose the targets.
                viewModel.viewModelScope.launch {
                    CacheReadableChaptersCoroutine(
                        targets = readableChapters,
                        onResult = reachedMaxCached,
                        viewModel = viewModel,
                        snapshot = state
                    )()
                }
            }
        }
    }
}
