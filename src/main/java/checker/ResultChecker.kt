package checker

import com.fenlator.net.NetFlows
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.ApiResult

/**
 * Checks an API reply: a code of the API config's auth-invalid list is sent on the app's auth-event
 * flow, where the user service signs the user out.
 */
class ResultChecker {
    fun check(result: ApiResult<*>) {
        if (CommonApp.b().d.f.contains(result.code)) {
            NetFlows.emitLogout(Unit)
        }
    }
}
