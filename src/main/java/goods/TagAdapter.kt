package goods

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R

/** The label chips of a title in a list row, one text chip per label. */
class TagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_drama_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
