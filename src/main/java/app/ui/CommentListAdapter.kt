package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import comment.CommentBean
import top.wangchenyan.common.ext.loadImage

/**
 * The comment list of MediaCommentPopup: one row per top-level comment (avatar, name, text, time,
 * like count, reply), with the replies loaded for it shown under it while it is expanded. Taps go
 * to itemListener; the row last tapped is the data position the popup's results update.
 */
class CommentListAdapter : RecyclerView.Adapter<CommentListAdapter.Holder>() {

    /** The business type the comments belong to (1 audio drama, 2 novel, 3 comic). */
    var sourceId = 0
    var itemListener: ItemListener? = null
    @LayoutRes
    var layoutRes = R.layout.item_comment_list
    /** The popup that shows the list; the list is dropped when it is destroyed. */
    var host: LifecycleOwner? = null

    val currentList: MutableList<CommentBean> = ArrayList()
    private val expanded = HashSet<Long>()
    private val replies = HashMap<Long, MutableList<CommentBean>>()
    private val repliesPages = HashMap<Long, Int>()
    private var dataPosition = RecyclerView.NO_POSITION

    /** How many comments are loaded, compared with the server's total to stop paging. */
    val total get() = currentList.size

    fun attach(owner: LifecycleOwner) {
        host = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && host === owner) {
                host = null
                setItems(emptyList())
            }
        })
    }

    fun setItems(items: List<CommentBean>) {
        currentList.clear()
        currentList.addAll(items)
        expanded.clear()
        replies.clear()
        repliesPages.clear()
        dataPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun setList(items: List<CommentBean>) = setItems(items)

    fun appendItems(items: List<CommentBean>) {
        val start = currentList.size
        currentList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /** Puts a comment just posted first. */
    fun prependItem(item: CommentBean) {
        currentList.add(0, item)
        if (dataPosition != RecyclerView.NO_POSITION) dataPosition++
        notifyItemInserted(0)
    }

    /** The position of the comment last tapped (liked, replied to, expanded). */
    fun getDataPosition(): Int = dataPosition

    fun isExpanded(item: CommentBean) = item.commentId in expanded

    /** The last page of replies loaded for item, 0 before any. */
    fun repliesPage(item: CommentBean) = repliesPages[item.commentId] ?: 0

    /** Shows a page of item's replies under it; page 1 replaces those shown before. */
    fun addReplies(item: CommentBean, page: Int, list: List<CommentBean>) {
        val id = item.commentId ?: return
        val shown = replies.getOrPut(id) { ArrayList() }
        if (page <= 1) shown.clear()
        shown.addAll(list)
        repliesPages[id] = page
        expanded.add(id)
        notifyRow(item)
    }

    /** Hides item's replies; they are loaded again from page 1 when it is expanded next. */
    fun collapse(item: CommentBean) {
        val id = item.commentId ?: return
        expanded.remove(id)
        replies.remove(id)
        repliesPages.remove(id)
        notifyRow(item)
    }

    private fun notifyRow(item: CommentBean) {
        val index = currentList.indexOf(item)
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = currentList[position]
        val context = holder.itemView.context
        holder.avatar.loadImage(item.avatar)
        holder.name.text = item.userName.orEmpty()
        holder.content.text = item.content.orEmpty()
        holder.time.text = item.createTime.orEmpty()
        holder.like.text = context.getString(R.string.comment_list_like, item.likeCount ?: 0)
        holder.like.isSelected = item.hasLiked == true
        holder.like.setOnClickListener { onRowAction(holder) { itemListener?.onLike(it) } }
        holder.reply.setOnClickListener { onRowAction(holder) { itemListener?.onReply(it) } }
        holder.content.setOnClickListener { onRowAction(holder) { itemListener?.onReply(it) } }

        val open = isExpanded(item)
        val shown = if (open) replies[item.commentId].orEmpty() else emptyList()
        holder.replies.removeAllViews()
        for (reply in shown) {
            val line = TextView(context)
            line.setPadding(16, 8, 16, 8)
            line.text = "${reply.userName.orEmpty()}: ${reply.content.orEmpty()}"
            line.setOnClickListener { onRowAction(holder) { itemListener?.onReply(reply) } }
            holder.replies.addView(line)
        }
        holder.replies.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        // Before expanding the row offers its reply count; expanded, it offers the next page while
        // fewer replies are shown than the comment has.
        val count = item.replyNum ?: 0
        holder.more.visibility = if (count > shown.size) View.VISIBLE else View.GONE
        holder.more.text = if (open) context.getString(R.string.comment_list_more_replies)
        else context.getString(R.string.comment_list_replies, count)
        holder.more.setOnClickListener {
            onRowAction(holder) {
                if (isExpanded(it)) {
                    itemListener?.onMoreReply(it)
                } else {
                    // Marked expanded first, so the listener loads the first page.
                    it.commentId?.let { id -> expanded.add(id) }
                    itemListener?.onQueryReply(it)
                }
            }
        }
        holder.collapse.visibility = if (open) View.VISIBLE else View.GONE
        holder.collapse.setOnClickListener { onRowAction(holder) { itemListener?.onCollapse(it) } }
    }

    /** Records the tapped row as the data position, then hands its comment on. */
    private fun onRowAction(holder: Holder, action: (CommentBean) -> Unit) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        dataPosition = position
        action(currentList[position])
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.comment_list_avatar)
        val name: TextView = view.findViewById(R.id.comment_list_name)
        val content: TextView = view.findViewById(R.id.comment_list_content)
        val time: TextView = view.findViewById(R.id.comment_list_time)
        val reply: TextView = view.findViewById(R.id.comment_list_reply)
        val like: TextView = view.findViewById(R.id.comment_list_like)
        val replies: LinearLayout = view.findViewById(R.id.comment_list_replies)
        val more: TextView = view.findViewById(R.id.comment_list_more)
        val collapse: TextView = view.findViewById(R.id.comment_list_collapse)
    }

    companion object {
        /** What MediaCommentPopup does when a row is tapped. */
        interface ItemListener {
            fun onLike(item: CommentBean)
            fun onQueryReply(item: CommentBean)
            fun onMoreReply(item: CommentBean)
            fun onCollapse(item: CommentBean)
            fun onReply(item: CommentBean)
        }
    }
}
