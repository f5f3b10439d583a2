package runnables

import androidx.recyclerview.widget.RecyclerView
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import kotlin.jvm.internal.Ref

/**
 * Work posted to the main thread by several screens; [kind] picks it. Kind 4: the comic catalog
 * dialog is laid out, so its list scrolls to the chapter being read.
 */
class SharedRunnable(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            4 -> {
                val adapter = (target as Ref.ObjectRef<ComicPlayerFragment.ChapterAdapter>).element ?: return
                val list = (argument as Ref.ObjectRef<RecyclerView>).element ?: return
                ComicPlayerFragment.scrollCatalogToCurrent(adapter, list)
            }
        }
    }
}
