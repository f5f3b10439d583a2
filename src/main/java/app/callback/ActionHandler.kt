package app.callback

import com.fenlator.main.account.ServiceActivity
import user.UserInfo

/**
 * Hands a request's data to the handler that kind picks on target, cast to match (4: the member
 * info that ServiceActivity stores and takes its feedback session from).
 */
class ActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> ServiceActivity.handleUserInfo(target as ServiceActivity, value as UserInfo)
        }
    }
}
