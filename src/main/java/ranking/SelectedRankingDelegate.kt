/*
 * Binds a Playlist into a square cell of side ITEM_SIZE. The cell is aligned left, center or right
 * by its column in a three-wide grid counted from the first official ranking.
 */
package ranking

import android.view.Gravity
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.click.ClickDispatcher
import app.model2.Playlist
import app.ui.listener.DispatchClickListener
import binder.ItemBinder
import com.fenlator.databinding.ItemSelectedRankingBinding
import com.fenlator.mvc.discover.ranking.RankingSelectListener
import com.fenlator.utils.RoundedCornersTransform
import com.blankj.utilcode.util.SizeUtils
import top.wangchenyan.common.ext.loadImage

class SelectedRankingDelegate(
    val ITEM_SIZE: Int,
    val listener: RankingSelectListener,
) : ItemBinder() {

    override val bindingClass = ItemSelectedRankingBinding::class

    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        val vb = binding as ItemSelectedRankingBinding
        val item = item as Playlist
        vb.frameLayout.setOnClickListener(ClickDispatcher(this, item, position, 1))
        vb.badgeIcon.setOnClickListener(DispatchClickListener(this, item, position))
        // Index of the first Playlist with an empty tag in the view model's list, or -1 when the
        // list is null or has none.
        val OFFICIAL_RANKING_INDEX_FIELD =
            (listener.fragment.viewModel.rankingList.value as List<*>?)
                ?.indexOfFirst { it is Playlist && it.tag.isEmpty() } ?: -1
        // With that index at 2, position 7 gives 5 % 3 = 2, so END; positions before it give a
        // negative remainder and fall to START.
        val idx = (position - OFFICIAL_RANKING_INDEX_FIELD) % 3
        val gravity = when (idx) {
            0 -> Gravity.START
            1 -> Gravity.CENTER_HORIZONTAL
            2 -> Gravity.END
            else -> Gravity.START
        }
        val p = vb.frameLayout.layoutParams as FrameLayout.LayoutParams
        // Layout params are reassigned only when something differs, since setting them asks for a
        // new layout.
        if (p.width != ITEM_SIZE || p.height != ITEM_SIZE || p.gravity != gravity) {
            p.width = ITEM_SIZE
            p.height = ITEM_SIZE
            p.gravity = gravity
            vb.frameLayout.layoutParams = p
        }
        vb.rankText.text = item.name
        vb.scoreText.text = item.description
        vb.rankIcon.loadImage(item.coverUrl, RoundedCornersTransform(SizeUtils.dp2px(6f)))
    }
}
