/*
 * Handles one click by kind. The constructor stores a target, a kind code and an argument. onClick
 * casts the target and argument to the types that kind expects, then forwards the click to an
 * adapter listener, a dialog, the router, a feed handler or a popup. Kinds without a branch, such
 * as 2 and 7, make the click do nothing. A wrong pairing of kind and objects fails with a
 * ClassCastException at click time.
 */
package listeners

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlator.common.share.ContentSharePosterDialog
import com.fenlator.databinding.DialogDramaSharePosterBinding
import com.fenlator.mvc.category.CategoryFragment2
import com.fenlator.mvc.comic.player.PageListAdapter
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import com.fenlator.mvc.mine.subscribe.FavoriteChapterAdapter
import com.fenlator.mvc.mine.subscribe.SubscribeItemBean
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.youth.banner.adapter.BannerAdapter
import app.dispatch5.ActionRunnable
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref
import app.model2.MediaBean
import me.wcy.router.CRouter

/**
 * One class serves every kind, so its fields have no fixed types; kind decides how onClick casts
 * them.
 */
class ActionClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : View.OnClickListener {

    // The trailing Int only distinguishes this constructor's signature.
    constructor(binder: FeedV3ItemBinder, item: FeedV3ItemBean, @Suppress("UNUSED_PARAMETER") flags: Int) :
        this(binder, 5, item)

    override fun onClick(view: View) {
        val first = target
        val second = argument
        when (kind) {
            0 -> {
                val holder: RecyclerView.ViewHolder = first as BaseViewHolder
                val adapter = second as ItemAdapter
                val position = holder.bindingAdapterPosition
                // A position of -1 means the holder is no longer bound to the adapter, so the
                // click is dropped rather than reported for a stale row.
                if (position != -1) {
                    val listener = adapter.itemClickListener
                    listener?.onItemClick(adapter, view, position)
                }
            }
            1 -> {
                val dialog = first as ContentSharePosterDialog
                val text = second as String
                // Disabling the view first stops it from delivering more clicks while the runnable
                // posted to the layout's message queue is still pending.
                view.isEnabled = false
                val binding: DialogDramaSharePosterBinding = DialogDramaSharePosterBinding.bind(dialog.requireView())
                binding.constraintLayout.post(ActionRunnable(dialog, 3, text))
            }
            3 -> {
                val fragment = first as CategoryFragment2
                val bean = second as MediaBean
                // A businessType on the bean wins over the fragment's sortType. For example, a
                // null businessType with sortType 3 routes to /comic/player, type 2 goes to
                // /novel/player, and any other value goes to /drama/detail.
                val type: Int = bean.businessType ?: fragment.sortType
                val path = if (type != 2) {
                    if (type != 3) "/drama/detail" else "/comic/player"
                } else {
                    "/novel/player"
                }
                val request = CRouter.build(fragment.requireContext())
                request.path(path)
                // The same id is sent under both the id and businessId keys, along with the
                // resolved type rather than the raw bean field.
                request.intent.putExtra("id", bean.businessId)
                request.intent.putExtra("businessId", bean.businessId)
                request.intent.putExtra("businessType", type)
                request.navigate()
            }
            4 -> {
                val holder: RecyclerView.ViewHolder = first as PageListAdapter.PageViewHolder
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    val listener = second as PositionListener?
                    listener?.onPositionClick(position)
                }
            }
            5 -> {
                val binder = first as FeedV3ItemBinder
                val item = second as FeedV3ItemBean
                FeedV3Fragment.handleItemClick(view, item, 15000L)
            }
            6 -> {
                val adapter = first as FavoriteChapterAdapter
                val item = second as SubscribeItemBean
                adapter.listener.onItemSelected(item)
            }
            8 -> {
                val ref = second as BooleanRef
                PlayMediaBuyPopup.handleBuyClick(first as PlayMediaBuyPopup, ref)
            }
        }
    }
}
