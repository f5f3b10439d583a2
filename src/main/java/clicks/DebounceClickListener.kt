package clicks

import android.view.View
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder

/**
 * A feed card's rewind tap (kind 5, the lyric line's second half; the first half goes forward through
 * listeners.ActionClickListener): the feed page seeks the card's episode back 15 s, or starts it when
 * another one plays.
 */
class DebounceClickListener(
    private val binder: FeedV3ItemBinder,
    private val item: FeedV3ItemBean,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 5) FeedV3Fragment.handleItemClick(view, item, -15000L)
    }
}
