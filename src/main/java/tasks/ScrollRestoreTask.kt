/*
 * Only kind 11 does anything: it scrolls a novel chapter's scroll view to its saved progress,
 * which is a percentage of the height that can scroll.
 */
package tasks

import com.fenlator.mvc.novel.player.NovelPlayerChapterFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment

/**
 * Kind 11 scrolls a re-rendered novel chapter back to the progress saved for it.
 */
class ScrollRestoreTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind != 11) return
        val fragment = target as NovelPlayerChapterFragment
        // Returns when the fragment has no view, so the binding is never read.
        if (fragment.view == null) return
        val chapterId = fragment.requireArguments().getLong("chapter_id")
        // A parent that isn't a NovelPlayerFragment gives 0, which scrolls to the top.
        val progress = (fragment.parentFragment as? NovelPlayerFragment)?.chapterProgress(chapterId) ?: 0f
        val scrollView = fragment.binding.scrollView
        val scrollable = (fragment.binding.linearLayout.height - scrollView.height).coerceAtLeast(0)
        // For example, content 5000 px in a 1000 px view gives 4000 px that can scroll, and
        // progress 25 scrolls to 1000.
        scrollView.scrollTo(0, (scrollable * progress / 100f).toInt())
    }
}
