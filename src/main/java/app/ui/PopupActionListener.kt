/*
 * Handles clicks from two kinds of popup, chosen by kind: a comment menu owned by a
 * CommentAdapter, or a token-expiry tip owned by a TokenOutInterceptor. In both branches the
 * owner's popup reference is cleared on every click, before any action code is checked, so it is
 * dropped whatever the user picked.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.api.TokenOutInterceptor
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.main.account.UserResetActivity
import com.lxj.xpopup.core.BasePopupView
import comment.CommentBean
import androidx.appcompat.app.AppCompatActivity
import listener.OnPopupClickListener
import com.blankj.utilcode.util.ActivityUtils

/**
 * Kind 0 expects a CommentAdapter target with a CommentBean extra. Every other kind expects a
 * TokenOutInterceptor with an AppCompatActivity extra.
 */
class PopupActionListener(
    val target: Any,
    val kind: Int,
    val extra: Any,
) : OnPopupClickListener {
    override fun onPopupClick(popup: BasePopupView, action: Int, pop: View?, data: Any?) {
        when (kind) {
            0 -> {
                val adapter = target as CommentAdapter
                adapter.morePopup = null
                if (action == 1000000) {
                    adapter.actionListener?.onEvent(1000000, extra as CommentBean)
                }
            }
            else -> {
                val interceptor = target as TokenOutInterceptor
                val hostActivity = extra as AppCompatActivity
                interceptor.tipsPopup = null
                // The data cast only runs after the action matches, because && short-circuits, so
                // other actions with null data do not throw. A matching action needs an Int
                // payload.
                if (action == 100001 && data as Int == 1014) {
                    ActivityUtils.startActivity(Intent(hostActivity, UserResetActivity::class.java))
                }
                // This check runs independently of the one above; because the two action codes
                // differ, one click starts at most one activity.
                if (action == 100002 && data as Int == 1008) {
                    ActivityUtils.startActivity(
                        Intent(hostActivity, CustomerServiceV3Activity::class.java)
                            .putExtra("entryScene", "ACCOUNT_HELP")
                            .putExtra("sourcePage", "AUTH_INVALID_HELP")
                    )
                }
            }
        }
    }
}
