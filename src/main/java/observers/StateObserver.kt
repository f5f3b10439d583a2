package observers

import androidx.lifecycle.Observer
import com.fenlator.main.account.ServiceActivity
import me.hgj.jetpackmvvm.state.ResultState

/**
 * One observer shared by several screens: kind picks the handler that the request state goes to,
 * and target is the screen, cast to match (4: ServiceActivity's submitted feedback, which opens a
 * work order).
 */
class StateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> ServiceActivity.handleWorkOrderError(target as ServiceActivity, value as ResultState<*>?)
        }
    }
}
