/*
 * Routes results into views by an integer kind fixed at construction. The target is typed as a
 * KeyEvent.Callback so that activities and popups can share this handler. invoke casts the target
 * and the value for that kind, then either forwards to a method on the target or replaces an
 * adapter's list directly. Kinds 0 to 9 each select one branch, and every other value reaches the
 * CommentInfoActivity delete handler.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;

import app.model3.CouponListBean;
import app.model3.CouponPriceBean;
import app.model4.HomeColumnListBean;
import app.model4.HomeInfoBean;

import com.fenlator.common.popup.CouponListPopup;
import com.fenlator.common.unit.HomeThemeUnit;
import com.fenlator.common.unit.ThemeUnit;
import com.fenlator.main.account.DeletionConfirmActivity;
import com.fenlator.main.account.MemberInfoActivity;
import com.fenlator.main.account.ServiceActivity;
import com.fenlator.main.comment.CommentInfoActivity;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.main.issue.CommonIssueInfoActivity;
import com.fenlator.main.more.MoreDramaActivity;
import com.fenlator.mvc.comment.dialog.CommentDialogActivity;

import comment.CommentBean;

import user.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class EventHandler implements Function1 {
    public final int kind;
    public final KeyEvent.Callback target;

    public EventHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent.Callback callback = this.target;
        // Kinds 0, 1 and the default return whatever the target method returns. Kinds 2 through 9
        // always return null.
        switch (this.kind) {
            case 0:
                return ((CommonIssueInfoActivity) callback).handleNoClickingNo((Boolean) obj);
            case 1:
                return ((CommentDialogActivity) callback).onCommentChanged((CommentBean) obj);
            case 2:
                CouponListPopup couponListPopup = (CouponListPopup) callback;
                CouponListBean couponListBean = (CouponListBean) obj;
                // Replaces the whole coupon list with the response rows rather than appending to
                // it, so each new result discards the earlier items.
                couponListPopup.adapter.setList(couponListBean.getRows());
                return null;
            case 3:
                ArrayList homeThemeList = (ArrayList) obj;
                HomeThemeUnit homeThemeUnit = (HomeThemeUnit) callback;
                List<HomeInfoBean> data = ((HomeColumnListBean) homeThemeUnit.dataSource).getData();
                // Both theme branches treat the incoming list as the complete set to show,
                // replacing whatever the adapter held before.
                homeThemeUnit.adapter.setList(homeThemeList);
                return null;
            case 4:
                ArrayList themeList = (ArrayList) obj;
                ThemeUnit themeUnit = (ThemeUnit) callback;
                List<HomeInfoBean> themeData = ((HomeColumnListBean) themeUnit.dataSource).getData();
                themeUnit.adapter.setList(themeList);
                return null;
            case 5:
                ((DeletionConfirmActivity) callback).onDismissSignal((Boolean) obj);
                return null;
            case 6:
                ((MemberInfoActivity) callback).onUserInfoLoaded((UserInfo) obj);
                return null;
            case 7:
                ((ServiceActivity) callback).handleSessionReset((Boolean) obj);
                return null;
            case 8:
                ((BuyVipActivity) callback).applyCouponDiscount((CouponPriceBean) obj);
                return null;
            case 9:
                ((MoreDramaActivity) callback).handleBanners((ArrayList) obj);
                return null;
            default:
                return ((CommentInfoActivity) callback).handleDeleteSuccess((Boolean) obj);
        }
    }
}
