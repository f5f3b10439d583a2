package com.fenlator.mvc.feed.v3

import app.model2.MediaChapterBean

/**
 * Chapters that play one after another from a chosen one: the readable chapters in a row, ending
 * with a trial chapter when one comes next. [next] is the chapter after them, which needs buying.
 */
class FeedV3ChapterGroup(val chapters: List<MediaChapterBean>, val next: MediaChapterBean?) {
    companion object {
        /** For rows [free, free, trial, locked] gives [free, free, trial] with the locked one next. */
        fun of(rows: List<MediaChapterBean>): FeedV3ChapterGroup? {
            val chapters = ArrayList<MediaChapterBean>()
            for (chapter in rows) {
                if (chapter.isAllowRead) {
                    chapters.add(chapter)
                    continue
                }
                if (FeedV3Fragment.isTrialChapter(chapter)) chapters.add(chapter)
                break
            }
            if (chapters.isEmpty()) return null
            return FeedV3ChapterGroup(chapters, rows.getOrNull(chapters.size))
        }
    }
}
