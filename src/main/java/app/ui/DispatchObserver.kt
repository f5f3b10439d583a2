/*
 * Routes each observed value to a screen or popup handler chosen by kind, which is fixed at
 * construction along with the target object. Each case casts both the value and the target to the
 * types it expects, so a kind paired with the wrong target or value type throws ClassCastException
 * when a value arrives. Most cases pass the result state to c_2.a with a callback bound to the
 * target, or to a static handler on the target's class. Kind 6 unpacks the state itself.
 */
package app.ui

import androidx.lifecycle.Observer
import app.callback.ActionCallback
import app.callback.ResultHandler
import com.fenlator.common.popup.FavoritesOperatePopup
import com.fenlator.common.popup.GoldCoinBuyPopup
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.common.unit.GuessYouLikeUnit
import com.fenlator.main.account.DeletionConfirmActivity
import com.fenlator.main.account.ServiceActivity
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.main.goods.BuyVipActivity
import com.fenlator.main.more.MoreRankingActivity
import com.fenlator.mvc.comment.dialog.CommentDialogActivity
import com.fenlator.mvc.drama.home.DramaFragmentV2
import com.fenlator.mvc.mine.home.ListenFragment
import me.hgj.jetpackmvvm.ext.c_2
import result.ResultState

class DispatchObserver(
    val kind: Int,
    val target: Any,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A kind without a case does nothing.
        when (kind) {
            0 -> c_2.a(value as ResultState, ResultHandler(1, target as CommentAdapter))
            5 -> c_2.a(value as ResultState, DispatchCallback(1, target as FavoritesOperatePopup))
            6 -> {
                val state = value as ResultState
                val popup = target as GoldCoinBuyPopup
                val onError: (Any?) -> Any? = ActionCallback(3, popup)
                // Success with true notifies code 200003 and then dismisses, while success with
                // false still dismisses. Error goes to the ActionCallback built above, and Loading
                // is ignored.
                when (state) {
                    is me.hgj.jetpackmvvm.state.ResultState.Success -> {
                        // A non-Boolean data payload throws here, and so does a null one.
                        val success = state.data as Boolean
                        if (success) {
                            popup.notifyResult(200003)
                        }
                        popup.dismiss()
                    }
                    is me.hgj.jetpackmvvm.state.ResultState.Error -> onError.invoke(state.error)
                    is me.hgj.jetpackmvvm.state.ResultState.Loading -> {}
                }
            }
            8 -> c_2.a(value as ResultState, ResultHandler(6, target as GuessYouLikeUnit))
            10 -> ServiceActivity.handleLoadMoreError(target as ServiceActivity, value as ResultState)
            12 -> MoreRankingActivity.handleRecommendError(target as MoreRankingActivity, value as ResultState)
            13 -> DramaFragmentV2.forwardResultHandler4(target as DramaFragmentV2, value as ResultState)
            14 -> ListenFragment.onFavoritesState(target as ListenFragment, value as ResultState)
        }
    }
}
