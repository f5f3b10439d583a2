/*
 * Binds one MediaBean to a home list row, filling its cover, titles, counts, label strip and
 * update status, and attaching a click listener built from this binder, the item and its position.
 */
package home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.api.SpacingItemDecoration
import app.context.ApplicationHolder
import app.model2.MediaBean
import app.text.TextFormatter.setCountText
import binder.ItemBinder
import com.fenlator.databinding.AdapterHomeListBinding
import listener.OnItemClickListener
import com.fenlator.mvc.feed.home.itembinder.ActionClickListener
import goods.TagAdapter
import app.ui.common.UiUtils

class HomeListAdapter(
    val listener: OnItemClickListener<MediaBean>,
) : ItemBinder() {

    override fun bind(viewBinding: ViewBinding, item: Any, position: Int) {
        val binding = viewBinding as AdapterHomeListBinding
        item as MediaBean
        binding.root.setOnClickListener(ActionClickListener(this, item, position, 2))
        // View.setPadding takes raw pixels, so these values are not scaled by screen density.
        binding.root.setPadding(38, 8, 38, 8)
//        img
        binding.coverImage.setCornerRadius(4.0f)
        binding.coverImage.setDataSource(item.coverImgUrl)
//            标题
        binding.maxTitle.text = item.name
//            简介
        binding.minTitle.text = item.synopsis
//        观看次数
        binding.listPlayNum.text = item.playNum.toString()
//        收藏次数
        binding.listCollectNum.text = "0"
        UiUtils.addDecorationOnce(binding.scrollTag, SpacingItemDecoration(ApplicationHolder.application, 0, 12))
        // A new LinearLayoutManager is set on every bind and replaces the one used for the row's
        // earlier item.
        binding.scrollTag.layoutManager =
            LinearLayoutManager(ApplicationHolder.application, RecyclerView.HORIZONTAL, false)
        // Each row keeps its own label adapter, so a row shows its own title's labels.
        val itemAdapter = binding.scrollTag.adapter as? TagAdapter ?: TagAdapter()
        binding.scrollTag.adapter = itemAdapter
        itemAdapter.setList(item.labelList)
        setCountText(
            binding.updateStatus,
            item.updateStatus,
            item.lastChapterVo?.lastChapterNum ?: 0,
        )
    }
}
