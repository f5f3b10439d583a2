package ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R
import comment.CommentBean

/** The first replies of a comment, shown under it in the comment list: the replier's name and the reply. */
class CacheKey : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.adapter_comment_list_item) {
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        holder.setText(R.id.item_name, item.userName.orEmpty())
        holder.setText(R.id.item_content, item.content.orEmpty())
    }
}
