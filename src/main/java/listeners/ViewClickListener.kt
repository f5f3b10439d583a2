package listeners

import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.customer.service.v3.CustomerServiceKnowledgeV3Fragment
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.mvc.comic.player.PageListAdapter
import com.fenlator.mvc.discover.ranking.RankingFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.mvp.viewbinder.find.FindViewBinder
import com.fenlator.ui.popup.WxPayImgPopup
import ranking.OfficialRankingDelegate
import app.media2.MediaItem
import kotlin.jvm.internal.Ref
import media.ImageSaver
import app.model2.Playlist

class ViewClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : View.OnClickListener {

    // The trailing Int only distinguishes this constructor's signature.
    constructor(delegate: OfficialRankingDelegate, playlist: Playlist, @Suppress("UNUSED_PARAMETER") flags: Int) :
        this(delegate, 1, playlist)

    /**
     * Each kind casts target and argument to its own types. A mismatch throws ClassCastException.
     */
    override fun onClick(view: View) {
        val first = target
        val second = argument
        when (kind) {
            0 -> {
                val holder: RecyclerView.ViewHolder = first as BaseViewHolder
                val adapter = second as ItemAdapter
                val position = holder.bindingAdapterPosition
                // Position -1 (NO_POSITION) means the holder is unbound, and the click is ignored.
                if (position != -1) {
                    // This goes to childClickListener, not itemClickListener. A null listener
                    // skips it.
                    val listener = adapter.childClickListener
                    listener?.onChildClick(adapter, view, position)
                }
            }
            1 -> {
                val delegate = first as OfficialRankingDelegate
                val playlist = second as Playlist
                RankingFragment.openPlaylist(delegate.callback.host, playlist)
            }
            2 -> {
                val activity = second as CustomerServiceV3Activity
                CustomerServiceKnowledgeV3Fragment.handleEntryClick(first as CustomerServiceKnowledgeV3Fragment, activity)
            }
            3 -> {
                val holder: RecyclerView.ViewHolder = first as PageListAdapter.PageHolder
                val position = holder.bindingAdapterPosition
                // Clicks on an unbound holder are dropped before the listener is looked up.
                if (position != -1) {
                    val listener = second as PositionListener?
                    listener?.onPositionClick(position)
                }
            }
            4 -> {
                val dialogRef = first as Ref.ObjectRef<*>
                val fragment = second as NovelPlayerFragment
                // A null element skips dismissal, but onDialogSecondaryClick still runs.
                val dialog = dialogRef.element as AlertDialog?
                dialog?.dismiss()
                fragment.onDialogSecondaryClick()
            }
            5 -> {
                val binder = first as FindViewBinder
                val item = second as MediaItem
                val callback = binder.onItemClick
                // A null onItemClick callback makes the click do nothing.
                callback?.apply(item)
            }
            else -> {
                // Every kind outside 0 to 5 lands here. The bitmap is saved as PNG, then a
                // resource string is shown as a toast.
                val popup = second as WxPayImgPopup
                val format = Bitmap.CompressFormat.PNG
                ImageSaver.save(first as Bitmap, format)
                ToastUtils.showShort(popup.context.getString(2131953534))
                // c() is called on the popup only after the save call and the toast.
                popup.c()
            }
        }
    }
}
