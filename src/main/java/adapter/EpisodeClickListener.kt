package adapter

import android.view.View
import app.model2.MediaChapterBean
import com.fenlator.mvc.drama.detail.item.EpisodeGridItemBinder

/**
 * A tap on a row of the episode list; kind 1 is the row itself, which hands the chapter and its
 * position to the binder's listener.
 */
class EpisodeClickListener(
    private val binder: EpisodeGridItemBinder,
    private val item: MediaChapterBean,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> binder.listener.onEpisodeClick(item, position)
        }
    }
}
