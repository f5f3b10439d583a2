/*
 * Binds one comment row: avatar, name, time, content, like state and up to four inline replies.
 * Its click listeners hand this binder, the comment and, for the like button, its position to
 * handler classes. The like color and count are read straight from hasLiked and likeCount, so a
 * row shows a changed like state once it is bound again. Replies go to a nested vertical list with
 * its own CacheKey adapter, and a label with the full reply count has its own click handler.
 * LiveDataObserver wraps a lambda as a LiveData Observer whose equality follows the wrapped
 * function.
 */
package com.fenlator.mvc.drama.detail.item

import android.content.res.ColorStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import binder.ItemBinder
import app.click.ClickDispatcher
import app.click.ClickRouter
import com.fenlator.R
import com.fenlator.databinding.AdapterCommentListBinding
import com.fenlator.mvc.comment.CommentRequest
import com.fenlator.mvc.drama.detail.fragment.DramaCommentListFragment
import comment.CommentBean
import app.ui.common.UiUtils
import decoration.GridSpacingDecoration
import kotlin.jvm.internal.FunctionAdapter
import app.listener.MultiListener
import app.ui.listeners.ActionClickListener
import androidx.core.content.ContextCompat
import app.text.TextFormatter
import ui.CacheKey

class CommentListItemBinder(
    val activity: FragmentActivity,
    val fragment: DramaCommentListFragment,
    val listener: MultiListener,
) : ItemBinder() {

    val tag: String = this::class.java.simpleName
    val commentStore: CommentRequest = CommentRequest()

    /**
     * Equality and hash both follow the wrapped function, so two wrappers of the same lambda are
     * equal.
     */
    class LiveDataObserver(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) { function(value) }

        override fun getFunctionDelegate(): Function<*> { return function }

        // Any Observer that is also a FunctionAdapter can match, including other wrapper classes,
        // as long as its delegate equals this function.
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return this.function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int { return function.hashCode() }
    }

    internal var viewType = 1

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int) {
        val binding = viewBinding as AdapterCommentListBinding
        val item = data as CommentBean

        binding.commHeader.setDataSource(item.avatar)
        // The tag holds hasLiked as given, possibly null, so the like state can be read back from
        // the view.
        binding.commLink.setTag(item.hasLiked)
        binding.commLink.setOnClickListener(ActionClickListener(this, item, position, 3))
        binding.commContent.text = item.content
        binding.commContent.setOnClickListener(ClickRouter(this, 7, item))
        binding.commTimer.text = item.createTime
        binding.commName.text = item.userName

        // With a null memberIdentity neither the name color nor the identity icon is set.
        item.memberIdentity?.let { identity ->
            TextFormatter.setTextColorByState(binding.commName, identity)
            UiUtils.updateTipIcon(binding.commIdentity, identity)
        }

        // A null hasLiked is treated as not liked and gets the grey tint.
        val colorRes = if (item.hasLiked == true) {
            R.color.cpl00ED8D
        } else {
            R.color.c7f7f7f
        }
        val tintColor = ContextCompat.getColor(activity, colorRes)
        binding.commLinkIcon.backgroundTintList = ColorStateList.valueOf(tintColor)
        binding.commLinkNum.setTextColor(tintColor)
        val likeCount = item.likeCount
        // A null or zero count hides the number. Its text is then left as it was, since only a
        // visible count is rewritten.
        val hasLikeCount = likeCount != null && likeCount > 0
        binding.commLinkNum.visibility = if (hasLikeCount) android.view.View.VISIBLE else android.view.View.GONE
        if (hasLikeCount) {
            binding.commLinkNum.text = item.likeCount.toString()
        }

        val replyList = item.replyList
        if (replyList != null && replyList.isNotEmpty()) {
            binding.commItem.visibility = android.view.View.VISIBLE
            val recyclerView = binding.commItemList
            UiUtils.addDecorationOnce(
                recyclerView,
                GridSpacingDecoration(1, 8, false)
            )
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. A new manager and a new
            // CacheKey adapter replace the old ones on every bind.
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                1, false
            )
            val adapter = CacheKey()
            recyclerView.adapter = adapter
            // Show at most the first four replies inline
            if (replyList.size >= 4) {
                adapter.setList(replyList.subList(0, 4))
            } else {
                adapter.setList(replyList)
            }
            // The label uses the full size, so seven replies show four rows under a label counting
            // seven.
            binding.commListNum.text = activity.getString(R.string.view_all_replies, replyList.size)
            binding.commListNum.setOnClickListener(ClickDispatcher(this, 4, item))
        } else {
            // A null or empty reply list hides the whole reply block, and the nested list is left
            // as it was.
            binding.commItem.visibility = android.view.View.GONE
        }
    }
}
