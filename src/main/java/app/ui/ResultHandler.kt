/*
 * Applies a loaded result to the screen, popup or adapter picked by kind, casting arg and target
 * to that case's types, so a mismatch throws ClassCastException. Three cases update state in place
 * and return null. Four forward to a static handler on the target's class and return whatever it
 * returns. Any other kind only clears a rating id.
 */
package app.ui

import app.adapter4.IssueMessageAdapter
import app.model4.HomeInfoBean
import app.text.TextFormatter
import comment.CommentBean
import com.fenlator.R
import com.fenlator.common.popup.GoldCoinBuyPopup
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.databinding.PopupGoldCoinBuyBinding
import com.fenlator.main.account.ServiceActivity
import com.fenlator.main.account.SystemSetActivity
import com.fenlator.main.goods.BuyVipActivity
import com.fenlator.main.more.MoreDramaActivity
import com.fenlator.mvc.home.v3.HomeV3ColumnItemsResponse
import com.fenlator.mvc.home.v3.HomeV3QuickNavAttribution
import feedback.ProblemFeedbackBean
import order.bean.PayOrderDetailBean
import user.UserInfo
import java.util.ArrayList

class ResultHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val success = arg as Boolean
                val adapter = target as CommentAdapter
                if (success) {
                    // selectedPosition must index an existing CommentBean in data, or the lookup
                    // fails. A null likeCount counts as 0, so null becomes 1 and 5 becomes 6.
                    val position = adapter.selectedPosition
                    val comment = adapter.data.get(position) as CommentBean
                    comment.hasLiked = true
                    comment.likeCount = (comment.likeCount ?: 0) + 1
                    adapter.notifyDataSetChanged()
                }
                return null
            }
            1 -> {
                val info = arg as HomeInfoBean
                val popup = target as GoldCoinBuyPopup
                // A null updateStatus gives tier 0. When popupType is not 1, tier 0 selects
                // gold_coin_recharge_status2 and any other tier selects gold_coin_recharge_status.
                popup.discountTier = info.updateStatus ?: 0
                val tier = popup.discountTier
                if (popup.popupType == 1) {
                    // A null totalChapterNum is passed to the formatter as 0.
                    TextFormatter.setCountText((popup.binding as PopupGoldCoinBuyBinding).goldStatus, tier, info.totalChapterNum ?: 0)
                } else {
                    (popup.binding as PopupGoldCoinBuyBinding).goldStatus.text = popup.context.getString(if (popup.discountTier == 0) R.string.gold_coin_recharge_status2 else R.string.gold_coin_recharge_status, info.totalChapterNum)
                }
                (popup.binding as PopupGoldCoinBuyBinding).goldCover.setDataSource(info.coverImgUrl)
                (popup.binding as PopupGoldCoinBuyBinding).goldTitle.setText(info.businessName)
                return null
            }
            2 -> {
                val detail = arg as PayOrderDetailBean
                val popup = target as MemberBuyPopup
                // A null tradeState stores 0. Only tradeState 1 reports the success event and
                // finishes the countdown.
                popup.resultMode = detail.tradeState ?: 0
                if (detail.tradeState == 1) {
                    HomeV3QuickNavAttribution.reportSuccess(popup.context, "vip_pay_success")
                    popup.finishCountdown()
                }
                return null
            }
            3 -> return ServiceActivity.handleChatStatusUpdate(target as ServiceActivity, arg as ProblemFeedbackBean)
            4 -> return SystemSetActivity.dispatchUserInfo(target as SystemSetActivity, arg as UserInfo)
            5 -> return BuyVipActivity.applyGoodsList(target as BuyVipActivity, arg as ArrayList<*>)
            6 -> return MoreDramaActivity.handleResponse(target as MoreDramaActivity, arg as HomeV3ColumnItemsResponse)
            else -> {
                // arg must be a non-null Boolean or this cast throws, yet ratingId is reset to 0
                // for true and false alike.
                val success = arg as Boolean
                (target as IssueMessageAdapter).ratingId = 0L
                return null
            }
        }
    }
}
