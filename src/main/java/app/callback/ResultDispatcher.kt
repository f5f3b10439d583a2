/*
 * Routes each observed value to one fixed receiver, picked by the integer kind given at
 * construction. The target is cast to the type that kind expects, so a kind paired with the wrong
 * target fails with a ClassCastException on the first value, not at construction. Kinds 2 and 6 to
 * 10 pass the state, together with a wrapper object built around the target, to c_2.a. Kinds 3, 11
 * and 12 reach a method on the target, and kind 13 checks success and error inline. Every other
 * kind, including 0, 1, 4 and 5, falls through to CommentInfoActivity.
 */
package app.callback

import android.view.View
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import me.hgj.jetpackmvvm.state.ResultState
import app.ui.CommentAdapter
import app.ui.DispatchCallback
import comment.CommentBean
import com.fenlator.common.popup.FavoritesOperatePopup
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.common.unit.GuessYouLikeUnit
import com.fenlator.common.unit.HomeRankingUnit
import com.fenlator.common.unit.RankingUnit
import com.fenlator.databinding.PopupHomeSeekingBinding
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.main.more.MoreRankingActivity
import com.fenlator.mvc.comment.dialog.CommentDialogActivity
import com.fenlator.mvc.drama.home.DramaFragmentV2
import com.fenlator.mvc.mine.popup.SeekingPopup

// Observer that hands each value to the target's handler selected by kind.
class ResultDispatcher(
    val kind: Int,
    val target: Any,
) : Observer<Any?> {
    /**
     * Most branches cast to a nullable ResultState, so a null value goes on to the handler; kind
     * 13 casts to a non-null type, so a null there fails the cast.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // The first DispatchCallback argument picks its behaviour: 0 here, then 3, 4 and 5 for
            // kinds 8 to 10.
            2 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(0, target as CommentAdapter))
            // The lambda receives the payload and casts it to CommentBean before handing it on.
            3 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?) { (target as CommentDialogActivity).onCommentChanged(it as CommentBean) }
            6 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, ActionCallback(2, target as FavoritesOperatePopup))
            // ResultConsumer takes the target first and the number second, unlike
            // DispatchCallback.
            7 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, ResultConsumer(target as MemberBuyPopup, 1))
            8 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(3, target as GuessYouLikeUnit))
            9 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(4, target as RankingUnit))
            10 -> me.hgj.jetpackmvvm.ext.c_2.a(value as ResultState<*>?, DispatchCallback(5, target as HomeRankingUnit))
            // These targets take the whole state and unpack it themselves.
            11 -> (target as MoreRankingActivity).onListState(value as ResultState<*>?)
            12 -> (target as DramaFragmentV2).handleTipsState(value as ResultState<*>?)
            13 -> {
                val state = value as ResultState<*>
                val popup = target as SeekingPopup
                // ResultHandler is typed as a function so that it can be called directly with the
                // success payload.
                val callback: (Any?) -> Any? = ResultHandler(10, popup)
                // States that are neither Success nor Error, such as loading, change nothing.
                if (state is ResultState.Success) {
                    callback.invoke(state.data)
                } else if (state is ResultState.Error) {
                    // On failure hide the break view and show the empty layout
                    (popup.binding as PopupHomeSeekingBinding).seekingBreak.visibility = View.GONE
                    popup.seekingAdapter.setEmptyView(2131558571)
                }
            }
            else -> (target as CommentInfoActivity).handleRepliesState(value as ResultState<*>?)
        }
    }
}
