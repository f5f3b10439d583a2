/*
 * Uses the same dispatch as ErrorObserver: a kind chosen at construction picks which handler
 * receives each LiveData value and which type target is cast to. Kind 1 passes a Boolean to
 * StateHost. The others take a ResultState and either wrap the target in a callback for c_2.a or
 * call a static handler on the target's class. Kind 12 and any higher value go to
 * CommentInfoActivity.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.adapter4.IssueMessageAdapter;
import app.callback.EventHandler;
import app.callback.StateHandler;
import app.host.StateHost;
import me.hgj.jetpackmvvm.state.ResultState;

import com.fenlator.common.popup.CouponListPopup;
import com.fenlator.common.popup.GoldCoinBuyPopup;
import com.fenlator.common.popup.MemberBuyCallback;
import com.fenlator.common.popup.MemberBuyPopup;
import com.fenlator.common.unit.HomeThemeUnit;
import com.fenlator.common.unit.ThemeUnit;
import com.fenlator.main.account.SystemSetActivity;
import com.fenlator.main.comment.CommentInfoActivity;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.main.more.MoreDramaActivity;
import com.fenlator.mvc.drama.home.DramaFragment;

public final class StateObserver implements Observer {

    // Selects which state handler runs against the target
    public final int kind;

    /**
     * A target of the wrong type for its kind fails at the cast the first time a value arrives.
     */
    public final Object target;

    public StateObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                CommentAdapter recommendPlaylistLoader = (CommentAdapter) obj2;
                recommendPlaylistLoader.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new ResultHandler(0, recommendPlaylistLoader));
                return;
            case 1:
                StateHost.onBooleanChanged((StateHost) obj2, (Boolean) obj);
                return;
            case 2:
                CouponListPopup couponListPopup = (CouponListPopup) obj2;
                couponListPopup.getClass();
                // EventHandler takes the target first and its kind second, unlike ResultHandler
                // and StateHandler.
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new EventHandler(couponListPopup, 2));
                return;
            case 3:
                GoldCoinBuyPopup goldCoinBuyPopup = (GoldCoinBuyPopup) obj2;
                goldCoinBuyPopup.getClass();
                // The callback here is DispatchCallback kind 2, which stores the user info on the
                // popup and refreshes its balance text.
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new DispatchCallback(2, goldCoinBuyPopup));
                return;
            case 4:
                MemberBuyPopup memberBuyPopup = (MemberBuyPopup) obj2;
                memberBuyPopup.getClass();
                // MemberBuyCallback kind 1 here, while ErrorObserver uses kind 0 for the same
                // popup.
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new MemberBuyCallback(memberBuyPopup, 1));
                return;
            case 5:
                HomeThemeUnit homeThemeUnit = (HomeThemeUnit) obj2;
                homeThemeUnit.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new EventHandler(homeThemeUnit, 3));
                return;
            case 6:
                ThemeUnit themeUnit = (ThemeUnit) obj2;
                themeUnit.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new EventHandler(themeUnit, 4));
                return;
            case 7:
                // Kinds 7 to 10 and the default defer to static methods on the target's class.
                SystemSetActivity.dispatchLogoffDone((SystemSetActivity) obj2, (ResultState) obj);
                return;
            case 8:
                BuyVipActivity.handleOrderResultState((BuyVipActivity) obj2, (ResultState) obj);
                return;
            case 9:
                MoreDramaActivity.observeErrorState((MoreDramaActivity) obj2, (ResultState) obj);
                return;
            case 10:
                DramaFragment.handleTipsState((DramaFragment) obj2, (ResultState) obj);
                return;
            case 11:
                IssueMessageAdapter issueMessageAdapter = (IssueMessageAdapter) obj2;
                issueMessageAdapter.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new StateHandler(8, issueMessageAdapter));
                return;
            default:
                CommentInfoActivity.handleCommentState((CommentInfoActivity) obj2, (ResultState) obj);
                return;
        }
    }

}
