/*
 * Packs several unrelated result callbacks into one Function1, choosing the body by the kind given
 * at construction and casting target to the type that body expects. Each case reads the incoming
 * value as its own type and updates the target's views or state. Kinds 7, 8 and the default return
 * what a static handler on the target's class returns, kind 6 calls one and returns null, and the
 * rest return null. Any kind above 8 falls to the default, and a target of the wrong type fails
 * with ClassCastException on the first invoke.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import listener.OnPopupClickListener;
import app.model2.GuessYouKeBean;
import app.model4.HomeColumnListBean;
import app.model4.HomeInfoBean;
import app.model4.HomeRankingBean;
import app.model4.UserProfile;
import app.api.TitledFragmentPagerAdapter;
import app.ui.common.UiUtils;
import comment.CommentBean;
import order.bean.ListenOrderHistoryBean;
import order.bean.PayOrderDetailBean;
import user.UserInfo;

import com.fenlator.common.CurrencyUtil;
import com.fenlator.common.popup.BaseCenterPopup;
import com.fenlator.common.popup.FavoritesOperatePopup;
import com.fenlator.common.popup.GoldCoinBuyPopup;
import com.fenlator.common.unit.GuessYouLikeUnit;
import com.fenlator.common.unit.HomeRankingPageUnit;
import com.fenlator.common.unit.HomeRankingUnit;
import com.fenlator.common.unit.RankingUnit;
import com.fenlator.databinding.PopupGoldCoinBuyBinding;
import com.fenlator.databinding.UnitHomeRankingBinding;
import com.fenlator.main.comment.CommentInfoActivity;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.mvc.drama.home.DramaFragmentV2;
import com.fenlator.mvc.goods.DetailPriceContinuation;
import com.fenlator.mvc.goods.GoodsViewModel;
import com.fenlator.mvc.mine.home.ListenFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.List;

public final class DispatchCallback implements Function1 {

    // Selects which callback body runs against the target
    public final int kind;

    /**
     * Object the chosen body acts on; its runtime type has to match the kind.
     */
    public final Object target;

    public DispatchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ((CommentAdapter) obj2).getClass();
                // Runs only on a true result: clears the liked flag of the bean at the adapter's
                // selectedPosition, lowers its count by one with a floor of 0, then redraws the
                // whole list. Example: a count of 1 becomes 0, and a count of 0 or null stays 0.
                if (((Boolean) obj).booleanValue()) {
                    int i = ((CommentAdapter) obj2).selectedPosition;
                    CommentBean commentBean = (CommentBean) ((CommentAdapter) obj2).getData().get(i);
                    commentBean.setHasLiked(Boolean.valueOf(false));
                    commentBean.setLikeCount(Math.max(0, (commentBean.getLikeCount() == null ? 0 : commentBean.getLikeCount().intValue()) - 1));
                    ((CommentAdapter) obj2).notifyDataSetChanged();
                }
                return null;
            case 1:
                int i2 = FavoritesOperatePopup.ZERO_CODE;
                OnPopupClickListener popupClickListener = ((FavoritesOperatePopup) obj2).popupClickListener;
                // Fires code 10000001 with no extra arguments, and only when a listener is set.
                if (popupClickListener != null) {
                    popupClickListener.onPopupClick((BaseCenterPopup) obj2, 10000001, null, null);
                }
                return null;
            case 2:
                GoldCoinBuyPopup goldCoinBuyPopup = (GoldCoinBuyPopup) obj2;
                UserInfo userInfo = (UserInfo) obj;
                // Keeps the received user info on the popup, shows the balance inside a localized
                // string, then hands the goods view model a DetailPriceContinuation for the
                // popup's chapter id with its member coupon list.
                goldCoinBuyPopup.balance = userInfo;
                TextView textView = ((PopupGoldCoinBuyBinding) ((GoldCoinBuyPopup) obj2).binding).goldBalance;
                Context context = goldCoinBuyPopup.getContext();
                Object[] objArr = new Object[1];
                objArr[0] = String.valueOf(userInfo.getBambooBeanBalance());
                textView.setText(CurrencyUtil.getLocalizedString(context, 2131952521, objArr));
                long j = ((GoldCoinBuyPopup) obj2).chapterId;
                GoodsViewModel goodsViewModel = ((GoldCoinBuyPopup) obj2).goodsViewModel;
                goodsViewModel.getClass();
                me.hgj.jetpackmvvm.ext.c_2.c(goodsViewModel, new DetailPriceContinuation(j, null), goodsViewModel.getMemberCouponList());
                return null;
            case 3:
                GuessYouKeBean guessYouKeBean = (GuessYouKeBean) obj;
                int i3 = GuessYouLikeUnit.DEFAULT_FLAG;
                ((GuessYouLikeUnit) obj2).getClass();
                // A null or empty row list leaves the adapter untouched; otherwise the rows are
                // bound with -1 and a flag that is true only when displayMode is 1.
                if (guessYouKeBean.getRows() != null && !guessYouKeBean.getRows().isEmpty()) {
                    guessYouKeBean.getRows().size();
                    UiUtils.bindListData(((GuessYouLikeUnit) obj2).adapter, guessYouKeBean.getRows(), -1, ((GuessYouLikeUnit) obj2).displayMode == 1);
                }
                return null;
            case 4:
                // The adapter shows the batch that arrived.
                List<HomeInfoBean> data = ((HomeColumnListBean) ((RankingUnit) obj2).dataSource).getData();
                ((RankingUnit) obj2).adapter.setList((List<HomeInfoBean>) obj);
                return null;
            case 5:
                HomeRankingUnit homeRankingUnit = (HomeRankingUnit) obj2;
                LinkedHashMap linkedHashMap = homeRankingUnit.fragments;
                // Rebuilds from scratch: the page map and the tabs are cleared first, so a
                // repeated result does not add tabs on top of old ones.
                linkedHashMap.clear();
                ((UnitHomeRankingBinding) homeRankingUnit.binding).rankingTab.removeAllTabs();
                // Each row adds a tab and a page unit keyed by its title, and the LinkedHashMap
                // keeps insertion order; a null column type becomes 0.
                for (HomeColumnListBean homeColumnListBean : ((HomeRankingBean) obj).getRows()) {
                    TabLayout tabLayout = ((UnitHomeRankingBinding) homeRankingUnit.binding).rankingTab;
                    TabLayout.Tab j2 = tabLayout.newTab();
                    j2.setText(homeColumnListBean.getTitle());
                    tabLayout.addTab(j2);
                    Integer type = homeRankingUnit.dataSource.getColumnType();
                    linkedHashMap.put(homeColumnListBean.getTitle(), new HomeRankingPageUnit(homeColumnListBean, type == null ? 0 : type.intValue()));
                }
                ((UnitHomeRankingBinding) ((HomeRankingUnit) obj2).binding).rankingPage.setOffscreenPageLimit(linkedHashMap.size());
                ((UnitHomeRankingBinding) ((HomeRankingUnit) obj2).binding).rankingPage.setAdapter(new TitledFragmentPagerAdapter(((HomeRankingUnit) obj2).fragmentManager, linkedHashMap));
                return null;
            case 6:
                // Hands the order detail to the activity's static handler, then returns null.
                BuyVipActivity.handlePaySuccessState((BuyVipActivity) obj2, (PayOrderDetailBean) obj);
                return null;
            case 7:
                return DramaFragmentV2.forwardTipsObserver((DramaFragmentV2) obj2, (UserProfile) obj);
            case 8:
                return ListenFragment.onOrderHistory((ListenFragment) obj2, (ListenOrderHistoryBean) obj);
            default:
                return CommentInfoActivity.handleComment((CommentInfoActivity) obj2, (CommentBean) obj);
        }
    }

}
