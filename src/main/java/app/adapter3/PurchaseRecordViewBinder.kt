/*
 * Binds one purchase order to its row. It fills the name, cover, synopsis, content-type label,
 * purchased chapter count, the date part of the creation time and an update marker. A tap on the
 * content area goes to ItemOnClick along with this binder, the item and its position.
 */
package app.adapter3

import binder.ItemBinder
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.fenlator.R
import com.fenlator.databinding.AdapterStandardPurchaseRecordBinding
import com.fenlator.main.playlist.ItemOnClick
import com.fenlator.mvc.mine.home.PurchaseRecordFragment
import order.bean.BasicOrderInfoBean

class PurchaseRecordViewBinder(val callback: PurchaseRecordFragment.PurchaseCallback) : ItemBinder() {
    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        binding as AdapterStandardPurchaseRecordBinding
        item as BasicOrderInfoBean

        val container = binding.root
        // A null or blank businessName falls back to the video_giant string.
        val businessName: String = item.businessName?.ifBlank { null }
            ?: container.context.getString(R.string.video_giant)
        binding.contentLayout.apply {
            setOnClickListener(
                ItemOnClick(this@PurchaseRecordViewBinder, item, position, 4)
            )
            contentDescription = businessName
        }
        binding.iconImage.setDataSource(item.coverImgUrl)
        binding.iconImage.contentDescription = businessName
        binding.statusText.text = businessName
        val purchaseDate: String? = item.synopsis?.ifBlank { null }
        binding.dateText.apply {
            isVisible = !purchaseDate.isNullOrBlank()
            text = purchaseDate
        }
        binding.priceText.text = container.context.getString(
            when (item.businessType) {
                2 -> R.string.type_video
                3 -> R.string.type_audio
                else -> R.string.label_novel_tip
            }
        )
        // Only a positive count is shown. Zero, a negative value or null hides the view. Business
        // type 1 formats the count with buy_order_amount_placeholder, and every other type uses
        // label_amount_with_symbol.
        val chapterCount: Number? = item.purchasedChapterNum?.takeIf { it.toLong() > 0 }
        binding.titleText.apply {
            isVisible = chapterCount != null
            text = chapterCount?.let {
                container.context.getString(
                    when (item.businessType) {
                        1 -> R.string.buy_order_amount_placeholder
                        else -> R.string.label_amount_with_symbol
                    }, it.toLong()
                )
            }
        }
        val createTime: String = item.createTime?.trim().orEmpty()
        // Keep only the date part of "date[T| ]time".
        val amount: String? = if (createTime.isEmpty()) {
            null
        } else {
            // "YYYY-MM-DD HH:MM:SS" and "YYYY-MM-DDTHH:MM:SS" both keep "YYYY-MM-DD". A value that
            // starts with 'T' or a space leaves nothing, so the view is hidden.
            createTime.substringBefore('T').substringBefore(' ').ifEmpty { null }
        }
        binding.amountText.apply {
            isVisible = amount != null
            text = amount?.let {
                container.context.getString(R.string.label_author_works_count, it)
            }
        }
        // The marker is shown only when updateTag is exactly true.
        binding.countText.isVisible = item.lastChapterVo?.updateTag == true
    }
}
