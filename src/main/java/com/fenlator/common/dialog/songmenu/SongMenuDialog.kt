/*
 * Builds and shows the song more-menu dialog for either an offline SongEntity or an online
 * Episode, depending on which constructor was used. show2 wraps a binding function in
 * ViewBindingParams together with the binding class, and the dialog runs that function to fill the
 * header and one row per callback in items. Callers should add to items before the binding runs,
 * because the list is read at that point and not at construction.
 */
package com.fenlator.common.dialog.songmenu

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.click.ClickRouter
import com.fenlator.R
import com.fenlator.databinding.DialogSongMoreMenuBinding
import com.fenlator.databinding.ItemSongMoreMenuBinding
import com.fenlator.utils.RoundedCornersTransform
import com.fenlator.utils.joinArtistNames
import app.imageurl.withWidth
import app.ui.dialog.ViewBindingDialog
import app.ui.dialog.ViewBindingParams
import app.offline.SongEntity
import top.wangchenyan.common.ext.loadImage
import app.model2.Episode
import com.blankj.utilcode.util.SizeUtils

class SongMenuDialog {
    private val context: FragmentActivity
    /**
     * Only one of songEntity and songData is set, by whichever constructor ran, and the other
     * stays null.
     */
    private var songEntity: SongEntity? = null
    private var songData: Episode? = null

    val items = arrayListOf<SongMenuCallback>()

    constructor(context: FragmentActivity, songEntity: SongEntity) {
        this.context = context
        this.songEntity = songEntity
    }

    constructor(context: FragmentActivity, songData: Episode) {
        this.context = context
        this.songData = songData
    }

    fun show2() {
        val binder: ViewBindingParams = ViewBindingParams(context)
        val binder2: Function2<ViewBindingDialog, DialogSongMoreMenuBinding, Unit> =
            object : Function2<ViewBindingDialog, DialogSongMoreMenuBinding, Unit> {
                override fun invoke(
                    viewBindingDialog: ViewBindingDialog,
                    viewbinding: DialogSongMoreMenuBinding
                ) {
                    val context = this@SongMenuDialog.context
                    val labelText = viewbinding.labelText
                    val actionText = viewbinding.actionText
                    val cover = viewbinding.imageView
                    val entity = this@SongMenuDialog.songEntity
                    // The entity branch runs whenever songEntity is set, and songData is read only
                    // otherwise.
                    if (entity == null) {
                        this@SongMenuDialog.songData?.let { songData ->
                            val coverPath = songData.album.picUrl
                            cover.loadImage(
                                coverPath,
                                RoundedCornersTransform(SizeUtils.dp2px(4f))
                            )
                            // Both branches fill the header the same way: add_title formats the
                            // name into actionText, and the artists go to labelText.
                            actionText.text = context.getString(R.string.add_title, songData.name)
                            labelText.text = songData.joinArtistNames()
                        }
                    } else {
                        val song = entity
                        // 非本地歌曲的封面需要先解析地址
                        val isLocal = song.type == 0
                        val cover1 = song.albumCover
                        // Type 0 loads albumCover as it is; any other type passes it through
                        // withWidth with 800 first.
                        val coverPath1 = if (isLocal) cover1 else withWidth(800, cover1)
                        cover.loadImage(
                            coverPath1,
                            RoundedCornersTransform(SizeUtils.dp2px(4f))
                        )
                        actionText.text = context.getString(R.string.add_title, song.title)
                        labelText.text = song.artist
                    }
                    val container = viewbinding.container
                    // Clearing first keeps rows from doubling if the binding runs again on the
                    // same view.
                    container.removeAllViews()
                    this@SongMenuDialog.items.forEach { item ->
                        val view = ItemSongMoreMenuBinding.inflate(
                            LayoutInflater.from(
                                this@SongMenuDialog.context
                            ), container, true
                        )
                        view.rootView.text = item.getTitle(this@SongMenuDialog.context)
                        view.rootView.setOnClickListener(ClickRouter(viewBindingDialog, 2, item))
                    }
                }
            }
        binder.bindingClass = DialogSongMoreMenuBinding::class
        // The cast is unchecked under erasure, so it only holds while bindingClass stays
        // DialogSongMoreMenuBinding; otherwise invoke fails with ClassCastException when it
        // receives the binding.
        @Suppress("UNCHECKED_CAST")
        binder.bindingCallback = binder2 as Function2<ViewBindingDialog, androidx.viewbinding.ViewBinding, Unit>
        ViewBindingDialog(binder).show()
    }
}
