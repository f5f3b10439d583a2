/*
 * Routes LiveData changes to one of thirteen handlers chosen by kind, each tied to a specific
 * target type. Kind 1 expects a String; every other kind treats the value as a ResultState and
 * either passes it to c_2.a with a callback object built around the target or, for kinds 6 to 11,
 * calls a static handler on the target's class.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.adapter4.IssueMessageAdapter;
import app.callback.ActionCallback;
import app.callback.StateHandler;
import app.host.StateHost;
import me.hgj.jetpackmvvm.state.ResultState;

import com.fenlator.common.popup.GoldCoinBuyPopup;
import com.fenlator.common.popup.MemberBuyCallback;
import com.fenlator.common.popup.MemberBuyPopup;
import com.fenlator.common.unit.GuessYouLikeUnit;
import com.fenlator.common.unit.OftenListenUnit;
import com.fenlator.main.account.ServiceActivity;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.main.more.MoreRankingActivity;
import com.fenlator.main.other.CropImageActivity;
import com.fenlator.mvc.drama.home.DramaFragment;
import com.fenlator.mvc.mine.home.ListenFragment;

public final class ErrorObserver implements Observer {

    // Selects which state handler runs against the target
    public final int kind;

    /**
     * Receiver for the chosen handler; its runtime type has to match the kind, or the cast fails
     * when a value arrives.
     */
    public final Object target;

    public ErrorObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // Each callback carries its own kind number, separate from this observer's: kind 0
                // here builds StateHandler kind 1.
                CommentAdapter recommendPlaylistLoader = (CommentAdapter) obj2;
                // getClass() dereferences the target, so a null target throws here before any
                // handler runs.
                recommendPlaylistLoader.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new StateHandler(1, recommendPlaylistLoader));
                return;
            case 1:
                // The only branch whose value is not a ResultState.
                StateHost.onStringChanged((StateHost) obj2, (String) obj);
                return;
            case 2:
                GoldCoinBuyPopup goldCoinBuyPopup = (GoldCoinBuyPopup) obj2;
                goldCoinBuyPopup.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new app.callback.ResultHandler(3, goldCoinBuyPopup));
                return;
            case 3:
                MemberBuyPopup memberBuyPopup = (MemberBuyPopup) obj2;
                memberBuyPopup.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new MemberBuyCallback(memberBuyPopup, 0));
                return;
            case 4:
                GuessYouLikeUnit guessYouLikeUnit = (GuessYouLikeUnit) obj2;
                guessYouLikeUnit.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new ActionCallback(4, guessYouLikeUnit));
                return;
            case 5:
                OftenListenUnit oftenListenUnit = (OftenListenUnit) obj2;
                oftenListenUnit.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new StateHandler(3, oftenListenUnit));
                return;
            case 6:
                // Kinds 6 to 11 leave state handling to static methods on the owning screen.
                ServiceActivity.handleCommandError((ServiceActivity) obj2, (ResultState) obj);
                return;
            case 7:
                BuyVipActivity.handleVipState((BuyVipActivity) obj2, (ResultState) obj);
                return;
            case 8:
                MoreRankingActivity.handleRankingError((MoreRankingActivity) obj2, (ResultState) obj);
                return;
            case 9:
                CropImageActivity.dispatchResultState((CropImageActivity) obj2, (ResultState) obj);
                return;
            case 10:
                DramaFragment.handleFeedState((DramaFragment) obj2, (ResultState) obj);
                return;
            case 11:
                ListenFragment.onCatalogueState((ListenFragment) obj2, (ResultState) obj);
                return;
            default:
                // Every kind not matched above lands here, so an unknown kind treats the target as
                // an IssueMessageAdapter.
                IssueMessageAdapter issueMessageAdapter = (IssueMessageAdapter) obj2;
                issueMessageAdapter.getClass();
                me.hgj.jetpackmvvm.ext.c_2.a((ResultState) obj, new ResultHandler(7, issueMessageAdapter));
                return;
        }
    }

}
