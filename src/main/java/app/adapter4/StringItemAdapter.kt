/*
 * Shows each string item as the text of attentionIssue in an item_attention_issue row.
 */
package app.adapter4

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listeners.BaseAdapter

class StringItemAdapter : BaseAdapter<String, BaseViewHolder>(R.layout.item_attention_issue) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.attentionIssue, item)
    }
}
