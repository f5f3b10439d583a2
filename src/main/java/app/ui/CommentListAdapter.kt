package app.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R
import com.fenlator.mvc.media.comment.MediaCommentPopup
import comment.CommentBean
import listeners.BaseAdapter
import me.hgj.jetpackmvvm.ext.c_2

/**
 * Rows of the media comment popup: each top-level comment with the replies the server sent with it
 * (its replyList), and, once expanded, the reply pages loaded so far. The rows are the adapter's data
 * ([currentList]), which the popup's load and send callbacks set and change in place. The row's taps go
 * to [itemListener]; the reply pages and likes that the popup's view model loads come back through
 * [attach]. Expanded state and loaded pages are kept here by comment id.
 */
class CommentListAdapter : BaseAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment_list) {

    /** Business type of the commented title, passed on with each request. */
    var sourceId = 0
    var itemListener: Companion.ItemListener? = null
    var layoutRes = R.layout.item_comment_list
        set(value) {
            field = value
            setItemLayout(value)
        }
    var host: MediaCommentPopup? = null

    private val replies = HashMap<Long, MutableList<CommentBean>>()
    private val replyPages = HashMap<Long, Int>()
    private val expandedIds = HashSet<Long>()
    private var dataPosition = 0

    /** The rows' comments. */
    val currentList: MutableList<CommentBean> get() = data

    /**
     * Takes the reply pages of [popup]'s view model, page 1 replacing what the comment showed, and its
     * likes: a like the server took marks the comment last tapped as liked, one more like on it.
     */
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
                notifyItemChanged(data.indexOfFirst { it.commentId == id }.coerceAtLeast(0))
            }
        }
        popup.viewModel.likeResult.observe(popup) { state ->
            c_2.a(state) {
                val item = data.getOrNull(dataPosition) ?: return@a Unit
                if (it != true || item.hasLiked == true) return@a Unit
                item.hasLiked = true
                item.likeCount = (item.likeCount ?: 0) + 1
                notifyItemChanged(dataPosition)
            }
        }
    }

    fun isExpanded(item: CommentBean): Boolean = item.commentId in expandedIds

    fun expand(item: CommentBean) {
        item.commentId?.let { expandedIds += it }
    }

    /** The last reply page loaded for [item], 0 before any. */
    fun repliesPage(item: CommentBean): Int = replyPages[item.commentId] ?: 0

    fun collapse(item: CommentBean) {
        val id = item.commentId ?: return
        expandedIds -= id
        replies.remove(id)
        replyPages.remove(id)
        notifyItemChanged(data.indexOfFirst { it.commentId == id }.coerceAtLeast(0))
    }

    /** Position of the comment last tapped, the one a like answers. */
    fun getDataPosition(): Int = dataPosition

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val context = holder.itemView.context
        val name = holder.getView<TextView>(R.id.comment_name)
        val content = holder.getView<TextView>(R.id.comment_content)
        val like = holder.getView<TextView>(R.id.comment_like)
        val reply = holder.getView<TextView>(R.id.comment_reply)
        val repliesView = holder.getView<LinearLayout>(R.id.comment_replies)
        val toggleReplies = holder.getView<TextView>(R.id.comment_toggle_replies)
        val moreReplies = holder.getView<TextView>(R.id.comment_more_replies)
        val collapse = holder.getView<TextView>(R.id.comment_collapse)
        name.text = item.userName.orEmpty()
        content.text = item.content.orEmpty()
        holder.setText(R.id.comment_time, item.createTime.orEmpty())
        like.text = (item.likeCount ?: 0).toString()
        like.isSelected = item.hasLiked == true
        val replyCount = item.replyNum ?: 0
        val expanded = isExpanded(item)
        // Collapsed, a comment shows the replies the server sent with it; expanded, the loaded pages too.
        val preview = item.replyList.orEmpty()
        val shown = if (expanded) (preview + replies[item.commentId].orEmpty()).distinctBy { it.commentId } else preview
        repliesView.removeAllViews()
        for (line in shown) {
            val row = TextView(context)
            row.text = context.getString(R.string.comment_reply_line, line.userName.orEmpty(), line.content.orEmpty())
            row.setOnClickListener { tap(holder, line) { itemListener?.onReply(it) } }
            repliesView.addView(row)
        }
        repliesView.visibility = if (shown.isNotEmpty()) View.VISIBLE else View.GONE
        toggleReplies.visibility = if (replyCount > shown.size && !expanded) View.VISIBLE else View.GONE
        toggleReplies.text = context.getString(R.string.comment_replies_format, replyCount)
        moreReplies.visibility = if (expanded && shown.size < replyCount) View.VISIBLE else View.GONE
        collapse.visibility = if (expanded) View.VISIBLE else View.GONE
        like.setOnClickListener { tap(holder, item) { itemListener?.onLike(it) } }
        reply.setOnClickListener { tap(holder, item) { itemListener?.onReply(it) } }
        content.setOnClickListener { tap(holder, item) { itemListener?.onReply(it) } }
        toggleReplies.setOnClickListener {
            // The state flips first: onQueryReply loads the replies of an expanded comment and
            // collapses any other.
            if (expanded) expandedIds -= item.commentId ?: 0L else expand(item)
            tap(holder, item) { itemListener?.onQueryReply(it) }
        }
        moreReplies.setOnClickListener { tap(holder, item) { itemListener?.onMoreReply(it) } }
        collapse.setOnClickListener { tap(holder, item) { itemListener?.onCollapse(it) } }
    }

    private fun tap(holder: BaseViewHolder, item: CommentBean, action: (CommentBean) -> Unit) {
        dataPosition = holder.bindingAdapterPosition.coerceAtLeast(0)
        action(item)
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
