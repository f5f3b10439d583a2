package binder

import android.view.View
import app.notice.NoticeBean
import com.bumptech.glide.Glide
import com.fenlator.databinding.ItemNoticeBinding
import listener.ItemClickListener

/** One notice row: type, title, time and synopsis, its picture, and a mark while it is unread; a tap goes to [listener]. */
class NoticeItemBinder(
    val listener: ItemClickListener<NoticeBean>
) : recycler.ItemBinder<NoticeBean, ItemNoticeBinding>() {

    override fun bind(binding: ItemNoticeBinding, item: NoticeBean, position: Int) {
        binding.titleText.text = item.noticeTitle
        binding.timeText.text = item.createTime
        binding.descriptionText.text = item.synopsis
        binding.descriptionText.visibility = if (item.synopsis.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.actionButton.text = item.noticeTypeName
        binding.actionButton.visibility = if (item.noticeTypeName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // isRead is text ("true"), see NoticeBean.markRead
        binding.secondaryButton.visibility = if (item.isRead.toBoolean()) View.GONE else View.VISIBLE
        val image = item.coverImg?.takeIf { it.isNotEmpty() } ?: item.logoImg
        binding.iconImage.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!image.isNullOrEmpty()) Glide.with(binding.iconImage).load(image).into(binding.iconImage)
        binding.root.setOnClickListener { listener.onItemClick(position, item) }
    }
}
