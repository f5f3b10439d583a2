package plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.privilege.Privilege
import com.fenlator.R

/**
 * The privilege grid of the VIP purchase page (item_privilege rows: icon, title, description and
 * an optional tag); a tap on a row goes to [onItemClick] with the privilege and its position.
 */
class PlanAdapter(private val items: List<Privilege>) : RecyclerView.Adapter<PlanAdapter.ViewHolder>() {

    var onItemClick: ((Privilege, Int) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon_03fe)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val description: TextView = itemView.findViewById(R.id.artist_text_0893)
        val tag: TextView = itemView.findViewById(R.id.tv_tag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_privilege, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.iconRes)
        holder.title.text = item.title
        holder.description.text = item.description
        // The tag line shows only for privileges that carry one.
        holder.tag.text = item.tag.orEmpty()
        holder.tag.visibility = if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
