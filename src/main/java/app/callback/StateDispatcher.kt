/*
 * Routes each observed value to a method on a lifecycle owner, chosen by an integer kind. The
 * constructor takes the target first and the kind second, the reverse of ResultDispatcher. The
 * target is cast per kind, so a mismatched pair throws on the first value. Kinds 0 to 14 are
 * handled except 3 and 9; those two and any other number reach
 * CommentInfoActivity.handleDetailState. Kind 4 unpacks the state inline, while the others call
 * the target or c_2.a.
 */
package app.callback

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.model4.HomeListBean
import comment.CommentListBean
import me.hgj.jetpackmvvm.state.ResultState
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.common.popup.ServiceFeedbackPopup
import com.fenlator.main.account.MemberInfoActivity
import com.fenlator.main.account.ServiceActivity
import com.fenlator.main.account.SystemSetActivity
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.main.issue.CommonIssueActivity
import com.fenlator.main.issue.CommonIssueInfoActivity
import com.fenlator.main.more.MoreDramaActivity
import com.fenlator.mvc.comment.dialog.CommentDialogActivity
import com.fenlator.mvc.drama.home.DramaFragment
import com.fenlator.mvc.drama.home.DramaFragmentV2
import com.fenlator.mvc.mine.home.ListenFragment
import com.fenlator.mvc.mine.popup.SeekingPopup

// Observer bound to a lifecycle owner that hands each value to the owner's handler selected by kind.
class StateDispatcher(
    val target: LifecycleOwner,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Casting to ResultState<Nothing> checks only the outer type at runtime; the type
            // argument is unchecked.
            0 -> (target as CommonIssueActivity).handleIssueInfoResult(value as ResultState<Nothing>?)
            1 -> (target as CommonIssueInfoActivity).handleYesResult(value as ResultState<Nothing>?)
            2 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?) { (target as CommentDialogActivity).handleListState(it as CommentListBean) }
            // Kind 4 handles success and error itself, so loading states are ignored.
            4 -> {
                val state = value as ResultState<*>
                val popup = target as MemberBuyPopup
                // The number 4 is given to ResultHandler; SeekingPopup in ResultDispatcher uses
                // 10.
                val callback: (Any?) -> Any? = ResultHandler(4, popup)
                if (state is ResultState.Success) {
                    callback.invoke(state.data)
                } else if (state is ResultState.Error) {
                    // Only a server error (500) is reported to the user
                    if (state.error.errCode == 500) {
                        // The message text is read from the popup's own context, so the popup must
                        // still be attached to one.
                        ToastUtils.showShort(popup.context.getString(2131953498))
                    }
                }
            }
            // The same ResultConsumer class serves kinds 5 and 14, told apart by the numbers 2 and
            // 7.
            5 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, ResultConsumer(target as ServiceFeedbackPopup, 2))
            // The cast here is non-null, so a null value fails instead of reaching onLoadResult.
            6 -> (target as MemberInfoActivity).onLoadResult(value as ResultState<Nothing>)
            // These handlers are called with the target as their first argument rather than on the
            // target.
            7 -> ServiceActivity.display(target as ServiceActivity, value as ResultState<*>?)
            8 -> SystemSetActivity.dispatchRequestState(target as SystemSetActivity, value as ResultState<*>?)
            // The lambda casts the payload to HomeListBean before passing it on.
            10 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?) { (target as MoreDramaActivity).handleListResult(it as HomeListBean) }
            11 -> (target as DramaFragment).dispatchHomeListState(value as ResultState<Nothing>?)
            // DramaFragmentV2 is also reached through ResultDispatcher kind 12; this kind goes to
            // its load-more handler.
            12 -> (target as DramaFragmentV2).handleLoadMoreState(value as ResultState<*>?)
            13 -> ListenFragment.onFolderState(target as ListenFragment, value as ResultState<*>?)
            14 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, ResultConsumer(target as SeekingPopup, 7))
            else -> (target as CommentInfoActivity).handleDetailState(value as ResultState<*>?)
        }
    }
}
