package app.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.update.AppUpgradeResponse
import app.update.bean.FilesUpdateBean
import com.fenlator.main.account.ServiceActivity
import com.fenlator.main.account.SystemSetActivity
import com.fenlator.mvc.mine.home.ListenFragment
import me.hgj.jetpackmvvm.ext.c_2
import me.hgj.jetpackmvvm.state.ResultState

// Observer bound to a lifecycle owner that unpacks each request state for the owner's handler
// selected by kind; the owner's type must match its kind.
class BooleanObserver(
    val target: LifecycleOwner,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as ResultState<*>?
        when (kind) {
            // MemberBuyPopup: the placed order.
            2 -> c_2.a(state, ResultHandler(4, target))
            // ServiceFeedbackPopup: the problem classes become its tabs.
            3 -> c_2.a(state, ResultHandler(5, target))
            // ServiceActivity: an uploaded file is sent into the chat.
            5 -> c_2.a(state) { (target as ServiceActivity).handleSendResponse(it as FilesUpdateBean) }
            // SystemSetActivity: the app-update check.
            6 -> c_2.a(state) { SystemSetActivity.dispatchVersionCheck(target as SystemSetActivity, it as AppUpgradeResponse) }
            // ListenFragment: the favourites list.
            else -> ListenFragment.onFavoritesState(target as ListenFragment, state)
        }
    }
}
