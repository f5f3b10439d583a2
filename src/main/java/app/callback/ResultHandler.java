/*
 * Dispatches results to screens, adapters and popups chosen by an integer kind fixed in the
 * constructor. invoke casts the target and the value to the types that kind expects. Kinds 0, 2, 8
 * and 9 forward to the target and return its result, while the other kinds update state or views
 * directly and return null. The heaviest branches fill the coin purchase popup's price options,
 * act on a placed member order by opening a QR or confirm popup, and page seek search results. Any
 * kind outside 0 to 9 runs the seek branch.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import app.menu.SeekSearchInfoBean;
import app.model2.GuessYouKeBean;
import app.model3.AnthologyPriceBean;
import app.model3.BuyCodeBean;
import app.model3.BuyGoodsInfoBean;
import app.model3.CouponAvailableBean;
import app.model4.HomeInfoBean;
import app.model4.HomeListBean;
import app.model4.HomeSeekSearchBean;
import app.model4.PayOrderPlaceBean;
import app.model4.UserProfile;
import app.qa.ProblemClassListBean;
import app.text.TextFormatter;
import com.blankj.utilcode.util.ToastUtils;
import app.ui.CommentAdapter;
import app.ui.common.UiUtils;
import app.util.IdUtils;

import com.fenlator.R;
import com.fenlator.common.CurrencyUtil;
import com.fenlator.common.popup.BuyConfirmPopup;
import com.fenlator.common.popup.BuyQrCodePopup;
import com.fenlator.common.popup.GoldCoinBuyPopup;
import com.fenlator.common.popup.HistoryDismissListener;
import com.fenlator.common.popup.ListenDismissListener;
import com.fenlator.common.popup.MemberBuyPopup;
import com.fenlator.common.popup.ServiceFeedbackPopup;
import com.fenlator.common.unit.GuessYouLikeUnit;
import com.fenlator.databinding.PopupGoldCoinBuyBinding;
import com.fenlator.databinding.PopupHomeSeekingBinding;
import com.fenlator.databinding.PopupServiceFeedbackBinding;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.main.issue.CommonIssueActivity;
import com.fenlator.mvc.comment.dialog.CommentDialogActivity;
import com.fenlator.mvc.drama.home.DramaFragment;
import com.fenlator.mvc.mine.home.ListenFragment;
import com.fenlator.mvc.mine.popup.SeekingPopup;
import com.google.android.material.tabs.TabLayout;

import comment.CommentBean;

import java.util.List;
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Serves both as View.VISIBLE (0) in the setVisibility calls and as the like count used
        // when none is set.
        int zero = 0;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return ((CommonIssueActivity) target).applyTags((List) obj);
            case 1:
                Boolean liked = (Boolean) obj;
                CommentAdapter commentAdapter = (CommentAdapter) target;
                commentAdapter.getClass();
                // Only a true result updates the adapter. It marks the comment at selectedPosition
                // as liked and adds one to its count, treating a null count as 0, so 4 becomes 5
                // and null becomes 1. selectedPosition must index an item in the adapter's data.
                if (liked.booleanValue()) {
                    int position = commentAdapter.selectedPosition;
                    CommentBean commentBean = (CommentBean) commentAdapter.getData().get(position);
                    commentBean.setHasLiked(Boolean.TRUE);
                    commentBean.setLikeCount((commentBean.getLikeCount() != null ? commentBean.getLikeCount().intValue() : zero) + 1);
                    commentAdapter.notifyDataSetChanged();
                }
                return null;
            case 2:
                return ((CommentDialogActivity) target).handleDialogState((Boolean) obj);
            case 3:
                GoldCoinBuyPopup goldCoinBuyPopup = (GoldCoinBuyPopup) target;
                // The price info is stored on the popup before any view work, because the
                // chapter-name and whole-price reads below go through that stored field.
                goldCoinBuyPopup.priceInfo = (AnthologyPriceBean) obj;
                // Both prices are rounded to whole ints by toRoundedInt. A result of zero or less
                // means that option's row is not made visible here.
                int chapterPrice = GoldCoinBuyPopup.toRoundedInt(((AnthologyPriceBean) obj).getCurChapterPrice());
                int popupType = goldCoinBuyPopup.popupType;
                if (chapterPrice > 0) {
                    ((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldChapter.setVisibility(zero);
                    // A popupType of 1 labels the chapter price in gold coins, and any other type
                    // labels it in bamboo beans.
                    TextFormatter.setPointsText(((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldChapterText, goldCoinBuyPopup.priceInfo.getChapterName(), chapterPrice, popupType == 1 ? R.string.gold_coin : R.string.bamboo_bean);
                }
                int wholePrice = GoldCoinBuyPopup.toRoundedInt(goldCoinBuyPopup.priceInfo.getAllMediaPrice());
                if (wholePrice > 0) {
                    ((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldWhole.setVisibility(zero);
                    // Type 2 shows the whole price through localized format strings and highlights
                    // the coin text in text_color. Every other type uses the points format with
                    // the gold coin label and an empty name.
                    if (popupType == 2) {
                        ((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldWholeText.setText(CurrencyUtil.getLocalizedString(goldCoinBuyPopup.getContext(), R.string.buy_whole_movie_formatted, Integer.valueOf(wholePrice)));
                        TextFormatter.highlightText(((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldWholeText, CurrencyUtil.getLocalizedString(goldCoinBuyPopup.getContext(), R.string.buy_coin_formatted, Integer.valueOf(wholePrice)), ContextCompat.getColor(goldCoinBuyPopup.getContext(), R.color.text_color));
                    } else {
                        TextFormatter.setPointsText(((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldWholeText, "", wholePrice, R.string.gold_coin);
                    }
                }
                // The chapter option takes priority whenever it has a price: buyScope 1 checks the
                // chapter box and sets the button to the chapter price. A positive whole price
                // selects scope 0 only when the chapter price is not positive. Example: chapter 3
                // and whole 30 select the chapter at 3. Chapter 0 and whole 30 select the whole at
                // 30. Both 0 leave the checks, the scope and the button untouched.
                if (chapterPrice > 0) {
                    goldCoinBuyPopup.buyScope = 1;
                    ((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldChapterCheck.setChecked(true);
                    ((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldWholeCheck.setChecked(false);
                    goldCoinBuyPopup.updateSubmitButton(chapterPrice);
                } else if (wholePrice > 0) {
                    goldCoinBuyPopup.buyScope = 0;
                    ((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldChapterCheck.setChecked(false);
                    ((PopupGoldCoinBuyBinding) goldCoinBuyPopup.binding).goldWholeCheck.setChecked(true);
                    goldCoinBuyPopup.updateSubmitButton(wholePrice);
                }
                return null;
            case 4:
                PayOrderPlaceBean payOrderPlaceBean = (PayOrderPlaceBean) obj;
                int memberDefault = MemberBuyPopup.DEFAULT_VALUE;
                MemberBuyPopup memberBuyPopup = (MemberBuyPopup) target;
                memberBuyPopup.getClass();
                // A returned price that IdUtils.matches rejects against selectedPrice shows the
                // code_err_3014 message and stops before orderId is stored. A null price skips
                // this check.
                if (payOrderPlaceBean.getPrice() != null) {
                    int matchMode = IdUtils.DEFAULT_VALUE;
                    if (!IdUtils.matches(memberBuyPopup.selectedPrice, payOrderPlaceBean.getPrice())) {
                        ToastUtils.showShort(memberBuyPopup.getContext().getString(R.string.code_err_3014));
                        return null;
                    }
                }
                memberBuyPopup.orderId = payOrderPlaceBean.getOrderId();
                // selectedGoodsIndex must be a valid index into goodsList, since the chosen goods
                // supply the name and price shown in the payment popups.
                BuyGoodsInfoBean buyGoodsInfoBean = memberBuyPopup.goodsList.get(memberBuyPopup.selectedGoodsIndex);
                // A payment popup opens when the order id is null or not positive, or when the
                // order is not marked free and carries a non-empty code URL. Otherwise the
                // countdown starts and c() is called without any popup. Example: id 42 with
                // payFree true takes the direct path. Id 42 with payFree false and a non-empty
                // code URL opens a popup.
                if (payOrderPlaceBean.getOrderId() == null || payOrderPlaceBean.getOrderId().longValue() <= 0 || (!Boolean.TRUE.equals(payOrderPlaceBean.getPayFree()) && payOrderPlaceBean.getCodeUrl() != null && payOrderPlaceBean.getCodeUrl().length() != 0)) {
                    String pullUpType = payOrderPlaceBean.getPullUpType();
                    // pullUpType must not be null here, or getClass throws a NullPointerException
                    // before the comparison.
                    pullUpType.getClass();
                    // "scanCode" selects the QR popup, and any other value uses the confirm popup.
                    // Each popup is built only when none is held yet, so a repeated result does
                    // not open a second one.
                    if (pullUpType.equals("scanCode")) {
                        if (memberBuyPopup.qrCodePopup == null) {
                            // Only the QR path starts the countdown before building its popup; the
                            // confirm path does not.
                            memberBuyPopup.startCountdown();
                            Context context = memberBuyPopup.getContext();
                            Long createTimestamp = payOrderPlaceBean.getCreateTimestamp();
                            String codeUrl = payOrderPlaceBean.getCodeUrl();
                            String payMethod = payOrderPlaceBean.getPayMethod();
                            Long orderId = payOrderPlaceBean.getOrderId();
                            String goodsName = buyGoodsInfoBean.getGoodsName();
                            Double price = buyGoodsInfoBean.getPrice();
                            BuyCodeBean buyCodeBean = new BuyCodeBean(createTimestamp, codeUrl, payMethod, payOrderPlaceBean.getPullUpType(), orderId, goodsName, price);
                            memberBuyPopup.qrCodePopup = new BuyQrCodePopup(context, buyCodeBean);
                            memberBuyPopup.getContext();
                            // The popup options are filled in before being assigned to the popup
                            // and before q() is called. Both popup paths use the same settings.
                            com.lxj.xpopup.core.PopupInfo qrPopupInfo = new com.lxj.xpopup.core.PopupInfo();
                            Boolean qrEnabled = Boolean.TRUE;
                            qrPopupInfo.a = qrEnabled;
                            qrPopupInfo.e = qrEnabled;
                            qrPopupInfo.f = true;
                            qrPopupInfo.g = true;
                            qrPopupInfo.i = false;
                            qrPopupInfo.h = true;
                            qrPopupInfo.b = qrEnabled;
                            memberBuyPopup.qrCodePopup.a = qrPopupInfo;
                            memberBuyPopup.qrCodePopup.q();
                            // The click listener is attached after q(), and c() is called on the
                            // member popup last.
                            memberBuyPopup.qrCodePopup.setOnPopupClickListener(new HistoryDismissListener(0, memberBuyPopup));
                            memberBuyPopup.c();
                        }
                    } else if (memberBuyPopup.confirmPopup == null) {
                        // Built from the same order and goods fields as the QR path's BuyCodeBean.
                        BuyConfirmPopup buyConfirmPopup = new BuyConfirmPopup(memberBuyPopup.getContext(), new BuyCodeBean(payOrderPlaceBean.getCreateTimestamp(), payOrderPlaceBean.getCodeUrl(), payOrderPlaceBean.getPayMethod(), payOrderPlaceBean.getPullUpType(), payOrderPlaceBean.getOrderId(), buyGoodsInfoBean.getGoodsName(), buyGoodsInfoBean.getPrice()));
                        memberBuyPopup.confirmPopup = buyConfirmPopup;
                        memberBuyPopup.getContext();
                        com.lxj.xpopup.core.PopupInfo confirmPopupInfo = new com.lxj.xpopup.core.PopupInfo();
                        Boolean confirmEnabled = Boolean.TRUE;
                        confirmPopupInfo.a = confirmEnabled;
                        confirmPopupInfo.e = confirmEnabled;
                        confirmPopupInfo.f = true;
                        confirmPopupInfo.g = true;
                        confirmPopupInfo.i = false;
                        confirmPopupInfo.h = true;
                        confirmPopupInfo.b = confirmEnabled;
                        memberBuyPopup.confirmPopup.a = confirmPopupInfo;
                        memberBuyPopup.confirmPopup.q();
                        memberBuyPopup.confirmPopup.setOnPopupClickListener(new ListenDismissListener(0, memberBuyPopup));
                        memberBuyPopup.c();
                    }
                } else {
                    memberBuyPopup.startCountdown();
                    memberBuyPopup.c();
                }
                return null;
            case 5:
                List list = (List) obj;
                int feedbackValue = ServiceFeedbackPopup.ZERO_VALUE;
                ServiceFeedbackPopup serviceFeedbackPopup = (ServiceFeedbackPopup) target;
                serviceFeedbackPopup.getClass();
                // Adds one tab per problem class in list order, after any tabs already present,
                // since existing tabs are not removed. An empty list adds no tabs.
                for (ProblemClassListBean problemClassListBean : (List<ProblemClassListBean>) list) {
                    TabLayout tabLayout = ((PopupServiceFeedbackBinding) serviceFeedbackPopup.binding).feedsTab;
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(problemClassListBean.getProblemClassName());
                    tabLayout.addTab(tab);
                }
                return null;
            case 6:
                GuessYouKeBean guessYouKeBean = (GuessYouKeBean) obj;
                int unitFlag = GuessYouLikeUnit.DEFAULT_FLAG;
                GuessYouLikeUnit guessYouLikeUnit = (GuessYouLikeUnit) target;
                guessYouLikeUnit.getClass();
                // Rows are bound only when they are non-null and non-empty; otherwise the adapter
                // keeps its items. A displayMode of 1 turns on the grid flag.
                if (guessYouKeBean.getRows() != null && !guessYouKeBean.getRows().isEmpty()) {
                    List<HomeInfoBean> rows = guessYouKeBean.getRows();
                    boolean displayGrid = guessYouLikeUnit.displayMode == 1;
                    UiUtils.bindListData(guessYouLikeUnit.adapter, rows, -1, displayGrid);
                }
                return null;
            case 7:
                ((BuyVipActivity) target).applyCouponSelection((CouponAvailableBean) obj);
                return null;
            case 8:
                return ((DramaFragment) target).showTipsView((UserProfile) obj);
            case 9:
                return ListenFragment.onRecordList((ListenFragment) target, (HomeListBean) obj);
            default:
                HomeSeekSearchBean homeSeekSearchBean = (HomeSeekSearchBean) obj;
                int seekingValue = SeekingPopup.DEFAULT_VALUE;
                SeekingPopup seekingPopup = (SeekingPopup) target;
                seekingPopup.getClass();
                // The rows replace the adapter's list first. getRows must be non-null, since
                // isEmpty is called on it next.
                List<SeekSearchInfoBean> seekRows = homeSeekSearchBean.getRows();
                BaseQuickAdapter seekingAdapter = seekingPopup.seekingAdapter;
                seekingAdapter.setList(seekRows);
                // Empty rows hide the pager section and set the empty-state layout, while lastPage
                // and the page label keep their old values.
                if (homeSeekSearchBean.getRows().isEmpty()) {
                    ((PopupHomeSeekingBinding) seekingPopup.binding).seekingBreak.setVisibility(View.GONE);
                    seekingAdapter.setEmptyView(R.layout.state_empty);
                } else {
                    // Total divided by 5, then rounded up. For example, 12 gives 2.4, which becomes
                    // 3; 13 gives 2.6, which becomes 3; 2 gives 0.4, which becomes 1.
                    seekingPopup.lastPage = (int) Math.ceil(homeSeekSearchBean.getTotal().intValue() / 5.0);
                    ((PopupHomeSeekingBinding) seekingPopup.binding).seekingBreak.setVisibility(View.VISIBLE);
                    boolean multiplePages;
                    int pagerVisibility;
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so both arrows show only
                    // when there is more than one page. Example: a total of 12 gives lastPage 3,
                    // shows the arrows and sets the label to currentPage/3. A total of 4 gives 1
                    // and hides them.
                    if (seekingPopup.lastPage > 1) {
                        multiplePages = true;
                        pagerVisibility = 0;
                    } else {
                        pagerVisibility = 8;
                        multiplePages = false;
                    }
                    ((PopupHomeSeekingBinding) seekingPopup.binding).seekingPrev.setVisibility(pagerVisibility);
                    ((PopupHomeSeekingBinding) seekingPopup.binding).seekingNext.setVisibility(multiplePages ? 0 : 8);
                    ((PopupHomeSeekingBinding) seekingPopup.binding).seekingNum.setText(seekingPopup.currentPage + "/" + seekingPopup.lastPage);
                }
                return null;
        }
    }
}
