/*
 * Binds one drama row of a home list: cover, titles, play and collect counts, a horizontal tag
 * strip and an update-count text. A row tap is forwarded to an ActionClickListener built from this
 * binder, the item and its position.
 */
package com.fenlator.mvc.drama.detail.item

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.api.SpacingItemDecoration
import binder.ItemBinder
import listener.ItemClickListener
import com.fenlator.databinding.AdapterHomeListBinding
import app.ui.common.UiUtils
import app.context.ApplicationHolder
import goods.TagAdapter
import app.model4.HomeInfoBean
import app.ui.listeners.ActionClickListener
import app.text.TextFormatter

class HomeListItemBinder(
    internal val itemClickListener: ItemClickListener<HomeInfoBean>,
) : ItemBinder() {
    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int) {
        val binding = viewBinding as AdapterHomeListBinding
        val item = data as HomeInfoBean

        binding.root.setOnClickListener(ActionClickListener(this, item, position, 4))

        // setPadding takes pixels, so these values do not scale with screen density.
        binding.root.setPadding(19, 8, 19, 8)
        binding.coverImage.setCornerRadius(4f)
        binding.coverImage.setDataSource(item.coverImgUrl)
        binding.maxTitle.text = item.businessName

        binding.minTitle.text = item.synopsis

        binding.listPlayNum.text = item.playNum.toString()
        binding.listCollectNum.text = item.collectNum.toString()
        val recyclerView = binding.scrollTag
        UiUtils.addDecorationOnce(
            recyclerView,
            SpacingItemDecoration(
                ApplicationHolder.application,
                0,
                12
            )
        )
        // A new horizontal manager is set on every bind, while the adapter is reused when it is
        // already a TagAdapter.
        recyclerView.layoutManager =
            LinearLayoutManager(
                ApplicationHolder.application,
                LinearLayoutManager.HORIZONTAL, false
            )
        // Each row keeps its own TagAdapter, and each bind replaces its list.
        val tagAdapter = recyclerView.adapter as? TagAdapter ?: TagAdapter()
        recyclerView.adapter = tagAdapter
        // Null labels are dropped, and a null labelList passes null to setList.
        tagAdapter.setList(item.labelList?.filterNotNull())

        // Needs updateStatus, lastChapterVo and lastChapterNum to be non-null; otherwise
        // the text is cleared.
        val updateStatus = item.updateStatus
        val lastChapterNum = item.lastChapterVo?.lastChapterNum
        // The total passed here is lastChapterNum, not totalChapterNum as in the grid cell.
        if (updateStatus != null && lastChapterNum != null) {
            TextFormatter.setCountText(
                binding.updateStatus,
                updateStatus,
                lastChapterNum
            )
        } else {
            binding.updateStatus.text = ""
        }
    }
}
