/*
 * Fills the episode more-menu dialog with a rounded cover, a header showing the episode title and
 * name, and one row per callback in the EpisodeMenu. It is handed to the dialog as its binding
 * function and reads the menu's items only when it runs. Each row's click goes through
 * ClickHandler together with the dialog and that row's callback.
 */
package com.fenlator.common.dialog.dramamenu

import android.view.LayoutInflater
import com.fenlator.databinding.DialogSongMoreMenuBinding
import com.fenlator.databinding.ItemSongMoreMenuBinding
import com.fenlator.utils.RoundedCornersTransform
import app.ui.dialog.ViewBindingDialog
import top.wangchenyan.common.ext.loadImage
import app.tasks.ClickHandler
import com.blankj.utilcode.util.SizeUtils

/**
 * icon + 剧名 + 操作列表（类似歌曲更多菜单）
 */
class EpisodeMenuBinder(
    private val menu: EpisodeMenu
) : (ViewBindingDialog, DialogSongMoreMenuBinding) -> Unit {
    override fun invoke(dialog: ViewBindingDialog, viewBinding: DialogSongMoreMenuBinding) {
        menu.episodeData?.let { ep ->
            viewBinding.imageView.loadImage(
                ep.fullCoverImgUrl,
                RoundedCornersTransform(SizeUtils.dp2px(4f))
            )
            // 剧名为空白时退回到名称
            val dramaName = ep.chapterName?.takeIf { it.isNotBlank() } ?: ep.name ?: ""
            viewBinding.actionText.text = dramaName
            viewBinding.labelText.text = ep.name ?: ""
        }
        viewBinding.container.removeAllViews()
        menu.items.forEach { item ->
            val itemView = ItemSongMoreMenuBinding.inflate(
                LayoutInflater.from(menu.activity), viewBinding.container, true
            )
            itemView.rootView.text = item.getTitle(menu.activity)
            itemView.rootView.setOnClickListener(ClickHandler(dialog, 1, item))
        }
    }
}
