/*
 * Adapts one Kotlin single-argument callback to several screens and popups. The constructor fixes
 * an integer kind and a target, and invoke casts both the target and the incoming value to the
 * types that kind expects, then forwards or handles the value. Kinds 0 to 6 each pick their own
 * case. Any other value, negatives included, falls to the CommentInfoActivity like-success
 * handler. A kind that does not match the target's real type fails with a ClassCastException when
 * invoked.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import app.model2.GuessYouKeBean;
import app.model4.HomeInfoBean;
import me.hgj.jetpackmvvm.network.AppException;
import com.blankj.utilcode.util.ToastUtils;
import app.ui.common.UiUtils;

import com.fenlator.common.popup.FavoritesOperatePopup;
import com.fenlator.common.popup.GoldCoinBuyPopup;
import com.fenlator.common.unit.GuessYouLikeUnit;
import com.fenlator.databinding.PopupFavoritesCreateBinding;
import com.fenlator.main.comment.CommentInfoActivity;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.main.issue.CommonIssueActivity;
import com.fenlator.mvc.comment.dialog.CommentDialogActivity;
import com.fenlator.mvc.drama.home.DramaFragment;

import comment.CommentListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ActionCallback implements Function1 {
    /**
     * Selects the switch branch in invoke and must agree with the concrete type of target.
     */
    public final int kind;
    public final Object target;

    public ActionCallback(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return ((CommonIssueActivity) target).setIssueList((List) obj);
            case 1:
                return ((CommentDialogActivity) target).handleListState((CommentListBean) obj);
            case 2:
                Boolean created = (Boolean) obj;
                int operateCode = FavoritesOperatePopup.ZERO_CODE;
                FavoritesOperatePopup favoritesOperatePopup = (FavoritesOperatePopup) target;
                // With no listener set, nothing happens. Otherwise the current text of the name
                // field is passed along with action code 20000002.
                if (favoritesOperatePopup.popupClickListener != null) {
                    String name = ((PopupFavoritesCreateBinding) favoritesOperatePopup.binding).createName.getText().toString();
                    favoritesOperatePopup.popupClickListener.onPopupClick(favoritesOperatePopup, 20000002, null, name);
                }
                return null;
            case 3:
                AppException apiException = (AppException) obj;
                int buyState = GoldCoinBuyPopup.DEFAULT_STATE;
                GoldCoinBuyPopup goldCoinBuyPopup = (GoldCoinBuyPopup) target;
                goldCoinBuyPopup.getClass();
                // Error code 3007 maps to result 200003 followed by c() on the popup, which skips
                // both the balance check and the toast.
                if (apiException != null && apiException.getErrCode() == 3007) {
                    goldCoinBuyPopup.notifyResult(200003);
                    goldCoinBuyPopup.c();
                } else {
                    if (apiException != null) {
                        String errorMsg = apiException.getErrorMsg();
                        // A null message counts as empty text. The message is lower-cased with the
                        // root locale before the keyword checks, so "Insufficient" still matches
                        // "insufficient". Any keyword hit, or error code 1015, reports result
                        // 200004 and returns without a toast.
                        if (((errorMsg != null ? errorMsg : "").toLowerCase(Locale.ROOT).contains("余额")
                                || (errorMsg != null ? errorMsg : "").toLowerCase(Locale.ROOT).contains("蛙币")
                                || (errorMsg != null ? errorMsg : "").toLowerCase(Locale.ROOT).contains("竹豆")
                                || (errorMsg != null ? errorMsg : "").toLowerCase(Locale.ROOT).contains("coin")
                                || (errorMsg != null ? errorMsg : "").toLowerCase(Locale.ROOT).contains("insufficient")
                                || apiException.getErrCode() == 1015)) {
                            goldCoinBuyPopup.notifyResult(200004);
                            goldCoinBuyPopup.c();
                            return null;
                        }
                    }
                    // Reached only for non-null errors that matched neither rule, and the raw
                    // message is toasted. A null error passes through both checks and shows
                    // nothing.
                    if (apiException != null) {
                        ToastUtils.showShort(apiException.getErrorMsg());
                    }
                }
                return null;
            case 4:
                GuessYouKeBean guessYouKeBean = (GuessYouKeBean) obj;
                int unitFlag = GuessYouLikeUnit.DEFAULT_FLAG;
                GuessYouLikeUnit guessYouLikeUnit = (GuessYouLikeUnit) target;
                guessYouLikeUnit.getClass();
                // Rows are bound only when they are non-null and non-empty, so an empty response
                // leaves the adapter's current items in place. A displayMode of 1 turns on the
                // grid flag.
                if (guessYouKeBean.getRows() != null && !guessYouKeBean.getRows().isEmpty()) {
                    List<HomeInfoBean> rows = guessYouKeBean.getRows();
                    boolean displayGrid = guessYouLikeUnit.displayMode == 1;
                    UiUtils.bindListData(guessYouLikeUnit.adapter, rows, -1, displayGrid);
                }
                return null;
            case 5:
                ((BuyVipActivity) target).applyGoodsList((ArrayList) obj);
                return null;
            case 6:
                return ((DramaFragment) target).setupBannerView((ArrayList) obj);
            default:
                return ((CommentInfoActivity) target).handleLikeSuccess((Boolean) obj);
        }
    }
}
