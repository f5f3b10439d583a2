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
import app.model4.HomeInfoBean
import androidx.appcompat.app.AppCompatActivity as HostActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.model2.Episode
import java.io.Serializable

/**
 * A single click handler shared by several lists. `type` decides how listener and bundle are cast,
 * so it must match what the caller passed, or the cast throws ClassCastException.
 */
class ItemClickListener: View.OnClickListener {
    val listener: Any
    val bundle: Any?
    val position: Int
    val type: Int

    constructor(listener: Serializable, position: Int, bundle: Any?, type: Int) {
        this.listener = listener
        this.position = position
        this.bundle = bundle
        this.type = type
    }

    /**
     * Unlike the Serializable constructor, this one takes bundle before position.
     */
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
                fragment.listener?.onItemClick(bundle, position)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val paths = listener as Array<String>
                val fragment = bundle as MineFragment2
                // A position beyond the paths array shows a "not ready" toast.
                val rawPath = paths.getOrNull(position)
                if (rawPath == null) {
                    ToastUtils.showShort(fragment.getString(R.string.service_is_not_ready))
                    return
                }
                val path = rawPath
                // These two routes open without signing in. Every other route requires
                // authentication.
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
