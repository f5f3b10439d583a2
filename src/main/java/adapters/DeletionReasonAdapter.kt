package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.R

/** The rows of the account deletion screens: one entry or reason per row. */
class DeletionReasonAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_deletion_reason) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.deletion_text, item)
    }
}
