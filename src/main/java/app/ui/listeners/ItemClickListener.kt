/*
 * Handles row clicks for several lists; the type code decides how listener and bundle are cast and
 * used. Code 0 opens an episode, and 3 passes a recommended item to the grid binder's listener.
 * Code 4 toggles a feed item's collected state at once and then saves it in a coroutine. Any other
 * code treats listener as an array of route paths indexed by position. For code 4, the row's
 * actionBusy flag stays true while its request runs, which blocks repeat taps until the result
 * arrives.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import recycler.ItemBinder
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.customer.service.v3.CustomerServiceConversationFragment
import com.fenlator.mvc.drama.detail.item.GuessLikeGridItemBinder
import com.fenlator.mvc.feed.v3.FeedV3Fragment
import com.fenlator.mvc.feed.v3.FeedV3ItemBean
import com.fenlator.mvc.feed.v3.FeedV3ItemBinder
import com.fenlator.mvc.mine.home.MineFragment2
import com.fenlator.mvc.quickenjoy.setFeedCollection
import app.model4.HomeInfoBean
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.model2.Episode
import java.io.Serializable

class ItemClickListener: View.OnClickListener {
    val listener: Any
    val bundle: Any?
    val position: Int
    val type: Int

    /**
     * The two constructors take position and bundle in opposite orders, so each caller must use
     * the order its listener type selects.
     */
    constructor(listener: Serializable, position: Int, bundle: Any?, type: Int) {
        this.listener = listener
        this.position = position
        this.bundle = bundle
        this.type = type
    }

    constructor(listener: ItemBinder<*, *>, bundle: Any?, position: Int, type: Int) {
        this.listener = listener
        this.position = position
        this.bundle = bundle
        this.type = type
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = (listener as PlaylistSongBinder).fragment
                fragment.onItemClick(position, bundle as Episode)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val bundle = bundle as HomeInfoBean
                val fragment = listener as GuessLikeGridItemBinder
                // A null listener makes the click do nothing; note the listener takes the item
                // before the position.
                fragment.listener?.onItemClick(bundle, position)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val feed = bundle as FeedV3ItemBean
                val binder = listener as FeedV3ItemBinder
                val fragment = binder.host.fragment
                // If the activity is not an AppCompatActivity, or the business type or id is
                // missing, the click ends silently; a signed-out user is sent to login instead.
                val activity = fragment.requireActivity() as? AppCompatActivity ?: return
                val businessType = feed.businessType ?: return
                val businessId = feed.businessId ?: return
                if (!fragment.userService.isAuthenticated()) {
                    fragment.userService.openLogin(activity)
                    return
                }
                // While a request is already running for this item, the tap is ignored.
                if (feed.actionBusy) return

                // A null collected counts as not collected, so the tap collects. For example,
                // collected true with count 0 gives 0 - 1, which is raised to 0, while null with
                // count 5 gives 6.
                val nextCollected = feed.collected != true
                val currentNum = feed.collectNum ?: FeedV3Fragment.parseLong(feed.stats?.get("collectNum"))
                val nextNum = (currentNum + if (nextCollected) 1L else -1L).coerceAtLeast(0L)
                val pendingFeed = feed.copy(
                    collected = nextCollected,
                    collectNum = nextNum,
                    actionBusy = true
                )
                // The row shows the new state at once. The coroutine is tied to the view's
                // lifecycle, so it is cancelled when the view is destroyed.
                fragment.updateItem(position, pendingFeed)
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val actionFeed = pendingFeed
                    try {
                        fragment.audioRepository.setFeedCollection(businessType, businessId, nextCollected)
                        // On success the new values stay and only the busy flag is cleared.
                        fragment.updateItem(position, actionFeed.copy(actionBusy = false))
                    } catch (e: Exception) {
                        // On failure the row goes back to the item as it was before the tap, and
                        // the error message, or a stock text if there is none, is shown.
                        fragment.updateItem(position, feed)
                        val message = e.message ?: fragment.getString(R.string.request_failed)
                        ToastUtils.showShort(message)
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val paths = listener as Array<String>
                val fragment = bundle as MineFragment2
                // A position past the end of the paths shows a toast instead of opening a route.
                val rawPath = paths.getOrNull(position)
                if (rawPath == null) {
                    ToastUtils.showShort(fragment.getString(R.string.service_is_not_ready))
                    return
                }
                val path = rawPath
                // These two routes open without sign-in; any other route needs an authenticated
                // user or leads to login.
                if (path == "/customer/service/v3" || path == "/settings") {
                    fragment.openRoute(path)
                } else if (fragment.userService.isAuthenticated()) {
                    fragment.openRoute(path)
                } else {
                    fragment.navigateToLogin()
                }
            }
        }
    }
}
