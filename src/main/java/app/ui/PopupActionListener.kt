package app.ui

import android.content.Intent
import android.view.View
import app.api.TokenOutInterceptor
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import app.ui.listener2.OnEventListener
import com.lxj.xpopup.core.BasePopupView
import comment.CommentBean
import androidx.appcompat.app.AppCompatActivity as HostActivity
import listener.OnPopupClickListener as OnPopupActionListener
import com.blankj.utilcode.util.ActivityUtils

/**
 * Kind 0 expects a CommentAdapter target with a CommentBean extra. Every other kind expects a
 * TokenOutInterceptor with a HostActivity extra.
 */
class PopupActionListener(
    val target: Any,
    val kind: Int,
    val extra: Any,
) : OnPopupActionListener {
    override fun onPopupClick(popup: BasePopupView, action: Int, pop: View?, data: Any?) {
        when (kind) {
            0 -> {
                // Stop-gap until CommentAdapter builds: its public fields are reached by name.
                val adapter = target.javaClass
                // The popup reference is cleared before the action is checked, so it is dropped
                // for every action, not only 1000000.
                adapter.getField("morePopup").set(target, null)
                if (action == 1000000) {
                    (adapter.getField("actionListener").get(target) as OnEventListener?)?.onEvent(1000000, extra as CommentBean)
                }
            }
            else -> {
                val interceptor = target as TokenOutInterceptor
                val hostActivity = extra as HostActivity
                interceptor.tipsPopup = null
                // && stops early, so data is cast to Int only when the action matches. For that
                // action, non-Int data throws.
                if (action == 100001 && data as Int == 1014) {
                    // Stop-gap until UserResetActivity builds: the screen is found by name.
                    runCatching { Class.forName("com.fenlator.main.account.UserResetActivity") }.getOrNull()
                        ?.let { ActivityUtils.startActivity(Intent(hostActivity, it)) }
                }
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
