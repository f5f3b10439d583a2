package app.statusbar

import android.view.View
import app.conversation.ConversationDetail
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.feed.v3.FeedV3ItemBean

/**
 * Runnable that dispatches on [kind]:
 * 0 restores a view's height and then runs an optional callback,
 * 1 loads the chapter cards of a feed item and clears the loading flag,
 * anything else selects an entry of a conversation.
 */
internal class DeferredTask(
    val target: Any?,
    val payload: Any?,
    val extra: Int,
    val kind: Int,
) : Runnable {

    /** Kind 0: restores [view] to [height], then runs [callback]. */
    constructor(view: View, height: Int, callback: (() -> Unit)?) :
        this(target = view, payload = callback, extra = height, kind = 0)

    /**
     * Each kind casts target and payload to a fixed type, so a mismatched pair throws
     * ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val v = target as View
                val h = extra
                val dialog = payload as Function0<*>?
                if (v.height != h) {
                    val layoutParams = v.layoutParams
                    // With null layout params the height is left alone, but the callback below
                    // still runs.
                    if (layoutParams != null && layoutParams.height != h) {
                        layoutParams.height = h
                        v.layoutParams = layoutParams
                        v.requestLayout()
                    }
                }
                dialog?.invoke()
            }
            1 -> {
                val f = target as FeedV3Fragment
                val chapterId = extra
                val author = payload as FeedV3ItemBean
                f.loadChapterCards(chapterId, author)
                // Cleared only after loadChapterCards returns; if that call throws, the flag stays
                // set.
                f.chapterCardsLoading = false
            }
            else -> {
                val le = target as ConversationDetail.Entry
                val item = le.first
                val cm = payload as ConversationDetail
                // extra goes through unchanged as the third argument.
                cm.selectEntry(item, le.second, extra)
            }
        }
    }
}
