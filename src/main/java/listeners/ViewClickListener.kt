/*
 * Handles one click by kind code. Kind 1 opens a ranking playlist, kind 3 reports a page holder's
 * adapter position, and every other kind saves a bitmap as PNG, shows a toast and then calls c on
 * the popup.
 */
package listeners

import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.mvc.comic.player.PageListAdapter
import com.fenlator.mvc.discover.ranking.RankingFragment
import com.fenlator.ui.popup.WxPayImgPopup
import ranking.OfficialRankingDelegate
import kotlin.jvm.internal.Ref
import image.ImageSaver
import app.model2.Playlist

class ViewClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : View.OnClickListener {

    // The trailing Int only distinguishes this constructor's signature.
    constructor(delegate: OfficialRankingDelegate, playlist: Playlist, @Suppress("UNUSED_PARAMETER") flags: Int) :
        this(delegate, 1, playlist)

    override fun onClick(view: View) {
        val first = target
        val second = argument
        when (kind) {
            1 -> {
                val delegate = first as OfficialRankingDelegate
                val playlist = second as Playlist
                // The fragment is reached through the delegate's listener rather than being passed
                // in directly.
                RankingFragment.openPlaylist(delegate.listener.fragment, playlist)
            }
            3 -> {
                val holder: RecyclerView.ViewHolder = first as PageListAdapter.PageViewHolder
                val position = holder.bindingAdapterPosition
                // A position of -1 means the holder is unbound, so no position is reported.
                if (position != -1) {
                    val listener = second as PositionListener?
                    listener?.onPositionClick(position)
                }
            }
            else -> {
                val popup = second as WxPayImgPopup
                val format = Bitmap.CompressFormat.PNG
                ImageSaver.saveBitmap(first as Bitmap, format)
                ToastUtils.showShort(popup.context.getString(2131953534))
                popup.c()
            }
        }
    }
}
