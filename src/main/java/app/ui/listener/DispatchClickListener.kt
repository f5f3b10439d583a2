/*
 * Routes clicks for several screens through one View.OnClickListener class: the constructor stores
 * an owner, an integer kind and a payload, and onClick picks a branch by kind, then casts owner
 * and payload to the types that branch expects. The branches open a playlist detail page, start
 * playback or collection of a playlist in a coroutine, run a Snackbar action, open a date picker,
 * pass a feed item click on, or open a business route. Whoever creates the listener must pair each
 * kind with matching owner and payload types, because a mismatch only fails as a
 * ClassCastException when the view is tapped.
 */
package app.ui.listener

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.fenlator.customer.service.v3.CustomerServiceConversationV3Fragment
import com.fenlator.customer.service.v3.DatePickerTextSetter
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.mvc.feed.home.itembinder.FeedItemBinder
import com.fenlator.mvc.mine.collect.song.CollectSongBottomSheet
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.mvp.viewbinder.find.DramaAdapter
import com.fenlator.utils.BusinessRouter
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import app.model2.Playlist
import app.ui.playlist.PlaylistItemDelegate
import ranking.SelectedRankingDelegate
import me.wcy.router.CRouter
import java.net.URLEncoder
import java.util.Calendar

class DispatchClickListener(
    val owner: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    // The ranking binder always uses the play action, whatever the last argument is.
    constructor(
        owner: SelectedRankingDelegate,
        payload: Playlist,
        unused: Int
    ) : this(owner, 1, payload)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 comes from PlaylistItemBinder's row click; the binder's click listener
                // supplies the fragment whose activity starts the route.
                val binder = owner as PlaylistItemBinder
                val playlist = payload as Playlist
                val listener = binder.playlist
                val builder = CRouter.with(listener.fragment.requireActivity())
                builder.url("/playlist/detail")
                // The playlist id travels to the "/playlist/detail" route as the "id" intent
                // extra, set before start() so the started screen can read it.
                builder.intent.putExtra("id", playlist.id)
                builder.start()
            }
            1 -> {
                val binder = owner as SelectedRankingDelegate
                val playlist = payload as Playlist
                val listener = binder.listener
                val fragment = listener.fragment
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with the
                // fragment's lifecycle rather than outliving the screen.
                fragment.lifecycleScope.launch {
                    fragment.playPlaylist(playlist)
                }
            }
            2 -> {
                val bar = owner as Snackbar
                (payload as View.OnClickListener).onClick(view)
                bar.dismiss()
            }
            3 -> {
                val fragment = owner as CustomerServiceConversationV3Fragment
                val instance = Calendar.getInstance()
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today's date, and DatePickerTextSetter receives the picked date for the
                // EditText.
                DatePickerDialog(
                    fragment.requireContext(),
                    DatePickerTextSetter(
                        payload as EditText
                    ),
                    instance.get(1),
                    instance.get(2),
                    instance.get(5)
                ).show()
            }
            5 -> {
                val binder = owner as FeedItemBinder
                val binding = payload as ItemFeedBinding
                // A click on a found item goes, with its position, to the binder's listener (the
                // feed page).
                val item = binder.findItem(binding)
                // Both checks must pass, and findViewHolder is asserted non-null, so a binding
                // that yields an item but has no holder makes this branch throw.
                if (binder.isClickEnabled() && item != null) {
                    binder.listener.onItemClick(binder.findViewHolder(binding)!!.adapterPosition, item)
                }
            }
            // A binder without a context ignores the click. The id goes through m_2.u before
            // BusinessRouter receives it.
            7 -> {
                val binder = owner as DramaAdapter
                val bean = payload as DramaBean
                val context = binder.context
                if (context != null) {
                    // toLongOrNull turns an id such as "42" into 42 and an id such as "12a" into
                    // null, so a non-numeric id still reaches BusinessRouter, as null.
                    BusinessRouter.open(context, bean.businessType, bean.id.toLongOrNull())
                }
            }
            else -> {
                // Every kind other than 0, 1, 2, 3, 5 and 7 lands here, including 4 and 6, so the
                // owner must then be a PlaylistItemDelegate whose callback target is a
                // CollectSongBottomSheet.
                val binder = owner as PlaylistItemDelegate
                val playlist = payload as Playlist
                val callback = binder.callback
                // The id is read before launch, so the coroutine works on the value the row held
                // at click time.
                val playlistId = playlist.id
                val dialog = callback.target as CollectSongBottomSheet
                dialog.lifecycleScope.launch {
                    dialog.collectToPlaylist(playlistId)
                }
            }
        }
    }
}
