package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DataSource
import binding.DefaultDataSource
import com.fenlator.mvc.category.RoundItemClickListener

/**
 * The pages of a text pager: one line of text per item, styled by [dataSource]. In loop mode the
 * items carry two padding pages at each end, so a tap reports the index among the real pages.
 */
class BannerAdapter : RecyclerView.Adapter<BannerAdapter.PageHolder>() {
    var isLoop = false
    val items = mutableListOf<Any>()
    var dataSource: DataSource = DefaultDataSource()
    var clickListener: RoundItemClickListener? = null

    class PageHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textView.maxLines = 1
        return PageHolder(textView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val context = holder.textView.context
        holder.textView.text = items[position].toString()
        holder.textView.gravity = dataSource.gravity
        holder.textView.setTextColor(ContextCompat.getColor(context, dataSource.textColor))
        holder.textView.setBackgroundColor(ContextCompat.getColor(context, dataSource.backgroundColor))
        holder.textView.setOnClickListener { clickListener?.onItemClick(realIndex(holder.bindingAdapterPosition)) }
    }

    override fun getItemCount() = items.size

    /** With 3 real pages in loop mode (7 items), position 2 is page 0 and position 0 is page 1. */
    private fun realIndex(position: Int): Int {
        val realCount = items.size - 4
        return if (isLoop && realCount > 0) (position - 2).mod(realCount) else position
    }
}
