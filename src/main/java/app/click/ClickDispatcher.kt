/*
 * Routes a view click to one of several actions chosen by an integer kind, casting the stored
 * target and payload to the types that kind expects. Each branch forwards the payload to a
 * callback held by the target, opens a screen, or updates a fragment and reloads its data. The
 * target and payload must match the kind given at construction, or the casts in onClick throw
 * ClassCastException.
 */
package app.click

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenlator.FmApp
import com.fenlator.common.CurrencyUtil
import com.fenlator.main.DrawerItemAction
import com.fenlator.main.MainActivity
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.mvc.discover.ranking.RankingFragment
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.drama.detail.fragment.loadEpisodeRange
import com.fenlator.mvc.drama.detail.item.CommentListItemBinder
import com.fenlator.mvc.home.v3.HomeV3Adapter
import com.fenlator.mvc.home.v3.HomeV3Column
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import comment.CommentBean
import app.model.feed.Column
import app.click.ItemAdapter
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import app.menu.AppMenuV3ItemBean
import app.model2.Playlist
import ranking.SelectedRankingDelegate
import com.blankj.utilcode.util.ActivityUtils

/** Shared click listener: [kind] selects the action, [target] and [payload] are its inputs. */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Builds a dispatcher whose target is the ranking delegate; note the argument order differs
     * from the primary constructor, with payload before kind.
     */
    constructor(source: SelectedRankingDelegate, payload: Any?, flags: Int, kind: Int) : this(source, kind, payload)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kind 0 hands the column to the adapter's home callback.
                val collector = target as ItemAdapter
                val column = payload as Column
                collector.home.invoke(column)
            }

            1 -> {
                val delegate = target as SelectedRankingDelegate
                val playlist = payload as Playlist
                // Kind 1 opens the playlist from the fragment owned by the delegate's listener,
                // directly on the click thread rather than in a coroutine.
                val fragment = delegate.listener.fragment
                RankingFragment.openPlaylist(fragment, playlist)
            }

            2 -> {
                val activity = target as MainActivity
                val item = payload as AppMenuV3ItemBean
                val actionValue = item.actionValue.orEmpty()
                val routeKey = item.routeKey.orEmpty()
                val code = item.code.orEmpty()
                // Any one of the three fields equal to continue_play marks this as a continue-play
                // entry.
                val shouldOpenForeground = actionValue == "continue_play" || routeKey == "continue_play" || code == "continue_play"
                // When the music service's playback LiveData holds no value, a toast is shown and
                // the click ends before any drawer action.
                if (shouldOpenForeground && (activity.application as FmApp).musicService.playbackStateLiveData.value == null) {
                    ToastUtils.showShort(activity.getString(2131952319))
                    return
                }

                // Service entries always map to customer_service; otherwise the code is whatever
                // firstNonBlank picks from actionValue, routeKey and code, passed in that order.
                val canonicalCode = if (MainActivity.isServiceEntry(item)) {
                    "customer_service"
                } else {
                    MainActivity.firstNonBlank(item.actionValue, item.routeKey, item.code)
                }
                // Frog-coin entries run only when paid currency is supported; every other entry
                // runs.
                if (!MainActivity.isFrogCoinEntry(item) || CurrencyUtil.isSupportsPaidCurrency()) {
                    // Login is required only for an explicit true requireLogin outside customer
                    // service; e.g. requireLogin = true on a service entry gives false, and a null
                    // requireLogin also gives false.
                    activity.runDrawerAction(
                        requireLogin = (item.requireLogin == true && canonicalCode != "customer_service"),
                        action = DrawerItemAction(activity, item)
                    )
                }
            }

            3 -> {
                val fragment = target as DramaEpisodeListFragment
                val range = payload as DramaEpisodeListFragment.EpisodeRange
                // Kind 3 records the chosen range before loading so the fragment's selection
                // matches what is fetched; the popup is dismissed only if one exists.
                fragment.selectedRange = range
                val popup = fragment.rangePopup
                if (popup != null) {
                    popup.dismiss()
                }
                // Loading runs in the fragment's lifecycle scope, so it is cancelled if that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch { fragment.loadEpisodeRange(range) }
            }

            4 -> {
                val binder = target as CommentListItemBinder
                val item = payload as CommentBean
                // Kind 4 opens the comment detail screen from the binder's activity, passing
                // businessId and commentId as extras.
                ActivityUtils.startActivity(
                    Intent(binder.activity, CommentInfoActivity::class.java)
                        .putExtra("businessId", item.businessId)
                        .putExtra("commentId", item.commentId)
                )
            }

            6 -> {
                val adapter = target as HomeV3Adapter
                val column = payload as HomeV3Column
                // Kind 6 passes the column to the adapter's banner callback.
                adapter.onBannerClick.invoke(column)
            }

            else -> {
                // Any kind not handled above, including 5, expects an adapter target and a view
                // holder payload.
                val delegateAdapter = target as MultiItemTypeAdapter<*>
                val viewHolder = payload as ViewHolder
                val listener = delegateAdapter.e
                if (listener != null) {
                    // The holder position is shifted down by the size of b before reaching the
                    // listener; e.g. adapter position 5 with 2 entries in b forwards 3. Nothing
                    // happens when there is no listener.
                    val position = viewHolder.getAdapterPosition() - delegateAdapter.b.size
                    listener.a(position)
                }
            }
        }
    }
}
