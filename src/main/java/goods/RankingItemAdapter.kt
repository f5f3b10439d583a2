package goods

import android.view.View
import app.model4.HomeInfoBean
import app.text.TextFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R
import com.fenlator.widget.view.ImageView
import listeners.BaseAdapter

/**
 * The rows of the ranking screen (MoreRankingActivity): place, cover, name, synopsis, plays,
 * favourites and the update line. In [hotMode] (the hot list, ranked by plays) the favourite count
 * is left out. The second constructor argument is not used.
 */
class RankingItemAdapter(layoutResId: Int, unused: Int) :
    BaseAdapter<HomeInfoBean, BaseViewHolder>(layoutResId, unused) {

    @JvmField
    var hotMode = false

    override fun convert(holder: BaseViewHolder, item: HomeInfoBean) {
        holder.setText(R.id.more_serial_text, (holder.bindingAdapterPosition - headerLayoutCount + 1).toString())
        val cover = holder.getView<ImageView>(R.id.more_cover)
        cover.setCornerRadius(4f)
        cover.setDataSource(item.coverImgUrl)
        holder.setText(R.id.more_title, item.businessName)
        holder.setText(R.id.more_synopsis, item.synopsis)
        holder.setText(R.id.more_play_num, (item.playNum ?: 0).toString())
        holder.setText(R.id.more_collect_num, (item.collectNum ?: 0).toString())
        holder.getView<View>(R.id.more_collect_num).visibility = if (hotMode) View.GONE else View.VISIBLE
        TextFormatter.setCountText(holder.getView(R.id.more_update), item.updateStatus ?: 0, item.lastChapterVo?.lastChapterNum ?: 0)
    }
}
