/*
 * Applies results to lifecycle owners, with the owner and branch chosen by an integer kind set at
 * construction. Branches that call a returning method pass its result back, while the rest break
 * out and return null at the end. The largest branch reprices the member purchase list from a
 * coupon result and restarts the offer countdown. Other branches insert an uploaded file, forward
 * lists, or confirm a seek post. Any kind outside 0 to 6 takes the seek branch.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.adapter2.CountdownProvider;
import app.model3.BuyGoodsInfoBean;
import app.model3.CouponPriceBean;
import app.model4.HomeListBean;
import app.ui.adapter2.TaskItemBinder;
import app.update.bean.FilesUpdateBean;

import com.blankj.utilcode.util.ToastUtils;
import com.fenlator.R;
import com.fenlator.common.popup.CountdownTimerTask;
import com.fenlator.common.popup.MemberBuyPopup;
import com.fenlator.common.popup.ServiceFeedbackPopup;
import com.fenlator.databinding.PopupMemberBuyBinding;
import com.fenlator.main.issue.CommonIssueInfoActivity;
import com.fenlator.main.more.MoreDramaActivity;
import com.fenlator.main.more.MoreRankingActivity;
import com.fenlator.mvc.drama.home.DramaFragmentV2;
import com.fenlator.mvc.home.v3.HomeV3RecommendCategoriesResponse;
import com.fenlator.mvc.mine.home.ListenFragment;
import com.fenlator.mvc.mine.popup.SeekingPopup;
import com.fenlator.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class ResultConsumer implements Function1 {
    public final int kind;
    public final LifecycleOwner target;

    public ResultConsumer(LifecycleOwner target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        CouponPriceBean couponPriceBean;
        LifecycleOwner target = this.target;
        switch (this.kind) {
            case 0:
                return ((CommonIssueInfoActivity) target).handleNoClickingYes((Boolean) obj);
            case 1:
                int index = 0;
                couponPriceBean = (CouponPriceBean) obj;
                MemberBuyPopup memberBuyPopup = (MemberBuyPopup) target;
                CountdownProvider countdownProvider = memberBuyPopup.goodsAdapter;
                List<BuyGoodsInfoBean> list = countdownProvider.getData();
                // Every item is first reset to its old price and a zero end timestamp, so a coupon
                // applies only to the selected item even if an earlier result discounted a
                // different one. Example: with three goods and selectedGoodsIndex 1, items 0 and 2
                // revert and only item 1 takes the coupon's pay price.
                while (index < list.size()) {
                    BuyGoodsInfoBean buyGoodsInfoBean = list.get(index);
                    buyGoodsInfoBean.setPrice(buyGoodsInfoBean.getOldPrice());
                    buyGoodsInfoBean.setEndTimestamp(0L);
                    if (memberBuyPopup.selectedGoodsIndex == index) {
                        buyGoodsInfoBean.setPrice(couponPriceBean.getPayPrice());
                        // When there is no offer end, the selected item still gets the pay price,
                        // but no countdown is started or stopped here.
                        if (couponPriceBean.getOfferEndTimestamp() != null) {
                            buyGoodsInfoBean.setEndTimestamp(couponPriceBean.getOfferEndTimestamp());
                            TextView textView = ((PopupMemberBuyBinding) memberBuyPopup.binding).memberCouponTimer;
                            long offerEndTimestamp = couponPriceBean.getOfferEndTimestamp();
                            TimerTask timerTask = memberBuyPopup.coinDialog;
                            // Any earlier countdown is torn down first so that only one task
                            // updates the label. The cancel and purge calls drop the old timer's
                            // queued tasks before its reference is cleared.
                            if (timerTask != null) {
                                timerTask.cancel();
                                memberBuyPopup.coinDialog = null;
                                memberBuyPopup.refreshTimer.cancel();
                                memberBuyPopup.refreshTimer.purge();
                                memberBuyPopup.refreshTimer = null;
                            }
                            // A new Timer is required because a cancelled Timer cannot schedule
                            // again. The task runs at once and then every 1000 ms, with
                            // elapsedTime seeded from the offer end value.
                            memberBuyPopup.refreshTimer = new Timer();
                            memberBuyPopup.elapsedTime = offerEndTimestamp;
                            CountdownTimerTask countdownTimerTask = new CountdownTimerTask(memberBuyPopup, textView);
                            memberBuyPopup.coinDialog = countdownTimerTask;
                            memberBuyPopup.refreshTimer.schedule(countdownTimerTask, 0L, 1000L);
                        }
                    }
                    index++;
                }
                // The list is refreshed once after the loop so that all price changes show
                // together. The reduction text is then shown and the formatted pay price goes into
                // the submit label. selectedPrice keeps that pay price for the later order price
                // check.
                countdownProvider.notifyDataSetChanged();
                ((PopupMemberBuyBinding) memberBuyPopup.binding).memberReduction.setVisibility(View.VISIBLE);
                ((PopupMemberBuyBinding) memberBuyPopup.binding).memberReduction.setText(couponPriceBean.getPreferentialPriceStr());
                ((PopupMemberBuyBinding) memberBuyPopup.binding).memberPopSubmit.setText(memberBuyPopup.getContext().getString(R.string.member_submit_btn, PriceFormatter.format(couponPriceBean.getPayPrice())));
                memberBuyPopup.selectedPrice = couponPriceBean.getPayPrice();
                break;
            case 2:
                FilesUpdateBean filesUpdateBean = (FilesUpdateBean) obj;
                TaskItemBinder taskItemBinder = ((ServiceFeedbackPopup) target).imageAdapter;
                // The upload is inserted at index 1, so the adapter list must already hold at
                // least one item. The item at position 0 stays where it is.
                taskItemBinder.getData().add(1, filesUpdateBean);
                taskItemBinder.notifyDataSetChanged();
                break;
            case 3:
                ((MoreDramaActivity) target).handleListResult((HomeListBean) obj); return null;
            case 4:
                return ((MoreRankingActivity) target).onResponseRecommend((HomeV3RecommendCategoriesResponse) obj);
            case 5:
                return ((DramaFragmentV2) target).setupBanner((ArrayList) obj);
            case 6:
                return ListenFragment.onFavoriteList((ListenFragment) target, (HomeListBean) obj);
            default:
                Boolean posted = (Boolean) obj;
                int seekingValue = SeekingPopup.DEFAULT_VALUE;
                SeekingPopup seekingPopup = (SeekingPopup) target;
                seekingPopup.getClass();
                // Only a successful post shows the success toast and calls c(). A false result
                // leaves the popup unchanged.
                if (posted.booleanValue()) {
                    ToastUtils.showShort(R.string.post_seek_success);
                    seekingPopup.c();
                }
                break;
        }
        return null;
    }
}
