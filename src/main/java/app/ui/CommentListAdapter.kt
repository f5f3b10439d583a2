package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import com.fenlator.mvc.media.comment.MediaCommentPopup
import comment.CommentBean
import me.hgj.jetpackmvvm.ext.c_2

/**
 * Rows of the media comment popup: each top-level comment, and under it the replies loaded so far.
 * The row's taps go to [itemListener]; the reply pages that the popup's view model loads come back
 * through [attach]. Expanded state and loaded pages are kept here by comment id.
 */
class CommentListAdapter : RecyclerView.Adapter<CommentListAdapter.Holder>() {

    /** Business type of the commented title, passed on with each request. */
    var sourceId = 0
    var itemListener: Companion.ItemListener? = null
    var layoutRes = R.layout.item_comment_list
    var host: MediaCommentPopup? = null

    private val items = ArrayList<CommentBean>()
    private val replies = HashMap<Long, MutableList<CommentBean>>()
    private val replyPages = HashMap<Long, Int>()
    private val expandedIds = HashSet<Long>()
    private val sentReplies = HashMap<Long, Int>()
    private var dataPosition = 0

    /** How many comments the list holds. */
    val total: Int get() = items.size

    /** Takes the reply pages of [popup]'s view model, page 1 replacing what the comment showed. */
    fun attach(popup: MediaCommentPopup) {
        host = popup
        popup.viewModel.repliesResult.observe(popup) { (parent, page, state) ->
            c_2.a(state) { list ->
                val id = parent.commentId ?: return@a Unit
                val shown = replies.getOrPut(id) { ArrayList() }
                if (page <= 1) shown.clear()
                shown.addAll(list.rows.orEmpty())
                replyPages[id] = page
                expandedIds += id
                notifyItemChanged(items.indexOf(parent).coerceAtLeast(0))
            }
        }
    }

    fun setItems(list: List<CommentBean>) {
        items.clear()
        items.addAll(list)
        replies.clear()
        replyPages.clear()
        expandedIds.clear()
        sentReplies.clear()
        notifyDataSetChanged()
    }

    fun appendItems(list: List<CommentBean>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun prependItem(item: CommentBean) {
        items.add(0, item)
        notifyItemInserted(0)
    }

    fun isExpanded(item: CommentBean): Boolean = item.commentId in expandedIds

    fun expand(item: CommentBean) {
        item.commentId?.let { expandedIds += it }
    }

    /** The last reply page loaded for [item], 0 before any. */
    fun repliesPage(item: CommentBean): Int = replyPages[item.commentId] ?: 0

    /** Counts one more reply to [item], sent from this popup. */
    fun addReply(item: CommentBean) {
        val id = item.commentId ?: return
        sentReplies[id] = (sentReplies[id] ?: 0) + 1
    }

    fun collapse(item: CommentBean) {
        val id = item.commentId ?: return
        expandedIds -= id
        replies.remove(id)
        replyPages.remove(id)
        notifyItemChanged(items.indexOf(item).coerceAtLeast(0))
    }

    /** Position of the comment last tapped, the one a sent reply answers. */
    fun getDataPosition(): Int = dataPosition

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.name.text = item.userName.orEmpty()
        holder.content.text = item.content.orEmpty()
        holder.time.text = item.createTime.orEmpty()
        holder.like.text = (item.likeCount ?: 0).toString()
        holder.like.isSelected = item.hasLiked == true
        val replyCount = (item.replyNum ?: 0) + (sentReplies[item.commentId] ?: 0)
        val expanded = isExpanded(item)
        val shown = replies[item.commentId].orEmpty()
        holder.replies.removeAllViews()
        if (expanded) {
            for (reply in shown) {
                val line = TextView(context)
                line.text = context.getString(R.string.comment_reply_line, reply.userName.orEmpty(), reply.content.orEmpty())
                line.setOnClickListener { tap(holder, reply) { itemListener?.onReply(it) } }
                holder.replies.addView(line)
            }
        }
        holder.replies.visibility = if (expanded && shown.isNotEmpty()) View.VISIBLE else View.GONE
        holder.toggleReplies.visibility = if (replyCount > 0 && !expanded) View.VISIBLE else View.GONE
        holder.toggleReplies.text = context.getString(R.string.comment_replies_format, replyCount)
        holder.moreReplies.visibility = if (expanded && shown.size < replyCount) View.VISIBLE else View.GONE
        holder.collapse.visibility = if (expanded) View.VISIBLE else View.GONE
        holder.like.setOnClickListener { tap(holder, item) { itemListener?.onLike(it) } }
        holder.reply.setOnClickListener { tap(holder, item) { itemListener?.onReply(it) } }
        holder.content.setOnClickListener { tap(holder, item) { itemListener?.onReply(it) } }
        holder.toggleReplies.setOnClickListener {
            // The state flips first: onQueryReply loads the replies of an expanded comment and
            // collapses any other.
            if (expanded) expandedIds -= item.commentId ?: 0L else expand(item)
            tap(holder, item) { itemListener?.onQueryReply(it) }
        }
        holder.moreReplies.setOnClickListener { tap(holder, item) { itemListener?.onMoreReply(it) } }
        holder.collapse.setOnClickListener { tap(holder, item) { itemListener?.onCollapse(it) } }
    }

    private fun tap(holder: Holder, item: CommentBean, action: (CommentBean) -> Unit) {
        dataPosition = holder.bindingAdapterPosition.coerceAtLeast(0)
        action(item)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.comment_name)
        val content: TextView = view.findViewById(R.id.comment_content)
        val time: TextView = view.findViewById(R.id.comment_time)
        val like: TextView = view.findViewById(R.id.comment_like)
        val reply: TextView = view.findViewById(R.id.comment_reply)
        val replies: LinearLayout = view.findViewById(R.id.comment_replies)
        val toggleReplies: TextView = view.findViewById(R.id.comment_toggle_replies)
        val moreReplies: TextView = view.findViewById(R.id.comment_more_replies)
        val collapse: TextView = view.findViewById(R.id.comment_collapse)
    }

    companion object {
        /** What a row's taps ask of the popup. */
        interface ItemListener {
            fun onLike(item: CommentBean)
            fun onQueryReply(item: CommentBean)
            fun onMoreReply(item: CommentBean)
            fun onCollapse(item: CommentBean)
            fun onReply(item: CommentBean)
        }
    }
}
