/*
 * Binds a Playlist into an official-ranking row: click listeners, name, description, a cover image
 * with 6dp rounded corners, and up to three numbered song lines. The song rows are inflated into
 * infoLayout only when a binding is seen with an empty layout. They are then rebound by index on
 * every call, so recycled views reuse the same three rows.
 */
package ranking

import android.view.LayoutInflater
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.view.get
import androidx.viewbinding.ViewBinding
import app.click.ClickRouter
import app.model2.Playlist
import binder.ItemBinder
import com.fenlator.databinding.ItemOfficialRankingBinding
import com.fenlator.databinding.ItemOfficialRankingSongBinding
import com.fenlator.mvc.discover.ranking.RankingListener
import com.fenlator.utils.RoundedCornersTransform
import com.fenlator.utils.joinArtistNames
import com.blankj.utilcode.util.SizeUtils
import ext.context
import top.wangchenyan.common.ext.loadImage
import listeners.ViewClickListener
import top.wangchenyan.common.widget.CustomSpan

class OfficialRankingDelegate(val listener: RankingListener) :
    ItemBinder() {

    override val bindingClass = ItemOfficialRankingBinding::class

    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        val vb = binding as ItemOfficialRankingBinding
        val item = item as Playlist
        vb.rootLayout.setOnClickListener(ViewClickListener(this, item, position))
        vb.coverImage.setOnClickListener(ClickRouter(this, item, position))
        vb.titleText.text = item.name
        vb.subtitleText.text = item.description
        vb.rankImage.loadImage(item.coverUrl, RoundedCornersTransform(SizeUtils.dp2px(6f)))
        vb.initInfoLayouts()
        // Each of the three rows is reset on every call; a playlist with two songs shows rows 1
        // and 2 and hides the third.
        for (index in 0 until 3) {
            val episode = item.songs.getOrNull(index)
            val ivb = ItemOfficialRankingSongBinding.bind(vb.infoLayout[index])
            if (episode == null) {
                ivb.root.visibility = View.GONE
            } else {
                // Visibility is set back explicitly because a recycled row may have been hidden
                // for a shorter playlist.
                ivb.root.visibility = View.VISIBLE
                ivb.titleText.text = "${index + 1}"
                ivb.artistText.text = buildSpannedString {
                    CustomSpan.appendStyle(this, episode.name, null, true, null, 54)
                    append(" - ")
                    append(episode.joinArtistNames())
                }
            }
        }
    }

    private fun ItemOfficialRankingBinding.initInfoLayouts() {
        // Guarding on an empty layout keeps repeated binds from adding more than three rows.
        if (infoLayout.childCount == 0) {
            repeat(3) {
                ItemOfficialRankingSongBinding.inflate(
                    LayoutInflater.from(this.context),
                    infoLayout,
                    true
                )
            }
        }
    }
}
