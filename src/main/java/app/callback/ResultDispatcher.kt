package app.callback

import android.view.View
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import app.network.NetworkPage
import app.page.DetailPage
import me.hgj.jetpackmvvm.state.ResultState
import app.status.NetworkStatus
import app.ui.CommentAdapter
import app.ui.DispatchCallback
import comment.CommentBean
import com.fenlator.common.popup.FavoritesOperatePopup
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.common.unit.GuessYouLikeUnit
import com.fenlator.common.unit.HomeRankingUnit
import com.fenlator.common.unit.RankingUnit
import com.fenlator.databinding.PopupHomeSeekingBinding
import com.fenlator.ext.TaskExt
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.main.issue.CommonIssueActivity
import com.fenlator.main.issue.CommonIssueInfoActivity
import com.fenlator.main.more.MoreRankingActivity
import com.fenlator.mvc.comment.dialog.CommentDialogActivity
import com.fenlator.mvc.drama.home.DramaFragmentV2
import com.fenlator.mvc.mine.popup.SeekingPopup
import com.fenlator.mvc.splash.home.SplashFragment
import com.fenlator.mvc.splash.home.viewmodel.SplashViewModel

// Observer that hands each value to the target's handler selected by kind.
class ResultDispatcher(
    val kind: Int,
    val target: Any,
) : Observer<Any?> {
    /**
     * kind selects both the cast of target and the cast of value, so a kind paired with the wrong
     * target type throws ClassCastException on the first value. Any kind outside 0 to 14 falls to
     * the CommentInfoActivity branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as CommonIssueActivity).handleTagsResult(value as ResultState<*>?)
            1 -> (target as CommonIssueInfoActivity).handleInfoResult(value as ResultState<*>?)
            2 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(0, target as CommentAdapter))
            3 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?) { (target as CommentDialogActivity).onCommentChanged(it as CommentBean) }
            4 -> NetworkPage.onNetworkMonitorResult(target as NetworkPage, value as NetworkStatus?)
            5 -> DetailPage.onDetailState(target as DetailPage, value as String?)
            6 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, ActionCallback(2, target as FavoritesOperatePopup))
            7 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, ResultConsumer(target as MemberBuyPopup, 1))
            8 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(3, target as GuessYouLikeUnit))
            9 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(4, target as RankingUnit))
            10 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(5, target as HomeRankingUnit))
            11 -> (target as MoreRankingActivity).onListState(value as ResultState<*>?)
            12 -> (target as DramaFragmentV2).handleTipsState(value as ResultState<*>?)
            13 -> {
                // This cast is non-null, unlike the nullable casts in the other branches, so a
                // null value throws here.
                val state = value as ResultState<*>
                val popup = target as SeekingPopup
                val callback: (Any?) -> Any? = ResultHandler(10, popup)
                // Any state other than Success or Error, such as loading, leaves the popup
                // unchanged.
                if (state is ResultState.Success) {
                    callback.invoke(state.data)
                } else if (state is ResultState.Error) {
                    // On failure hide the break view and show the empty layout
                    (popup.binding as PopupHomeSeekingBinding).seekingBreak.visibility = View.GONE
                    popup.seekingAdapter.setEmptyView(2131558571)
                }
            }
            14 -> {
                val state = value as SplashViewModel.UiState?
                val fragment = target as SplashFragment
                // Loading is skipped entirely, so only a settled state changes the splash.
                if (state == SplashViewModel.UiState.Success) {
                    fragment.startCountdown()
                } else if (state !is SplashViewModel.UiState.Loading) {
                    // Read once because both Complete and Failure cancel the same task.
                    val taskKey = fragment.taskKey
                    if (state is SplashViewModel.UiState.Complete) {
                        fragment.finishLoading()
                        // Order is finish loading, cancel the task, then notify. With no listener
                        // set, the launch data is never delivered.
                        TaskExt.cancel(taskKey)
                        fragment.countdownListener?.onCountdownEnd(fragment.launchData)
                    } else if (state is SplashViewModel.UiState.Failure) {
                        // The message is resolved from a resource id carried by the state, before
                        // any view changes.
                        val message = fragment.getString(state.messageRes)
                        fragment.binding.statusLayout.setBackgroundColor(
                            ContextCompat.getColor(fragment.requireContext(), 2131101001)
                        )
                        fragment.binding.statusLayout.visibility = View.VISIBLE
                        fragment.binding.splashContent.visibility = View.GONE
                        fragment.binding.statusIcon.visibility = View.VISIBLE
                        fragment.binding.statusText.visibility = View.VISIBLE
                        fragment.binding.retryButton.visibility = View.VISIBLE
                        fragment.binding.statusText.text = message
                        // Failure cancels the task but does not call finishLoading, so the retry
                        // layout stays shown until something else changes it.
                        TaskExt.cancel(taskKey)
                    } else if (state == SplashViewModel.UiState.Dismiss) {
                        // Dismiss only finishes loading. It neither cancels the task nor notifies
                        // the listener.
                        fragment.finishLoading()
                    }
                }
            }
            else -> (target as CommentInfoActivity).handleRepliesState(value as ResultState<*>?)
        }
    }
}
