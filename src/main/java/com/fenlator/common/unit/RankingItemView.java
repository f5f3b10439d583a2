/*
 * Shows one entry of a ranking list: its title, a rank tag image for the first three positions, an
 * update line chosen by update status, and a click that opens the player for the item. The
 * constructor injects accountService once through the generated component; onFirstLayout binds the
 * HomeInfoBean to the views. openDetail is shared by onClick and RankingRetryAction, so an
 * unauthenticated tap goes through login with an action that calls the same method.
 */
package com.fenlator.common.unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.actions.DelayedAction;
import app.model4.HomeInfoBean;
import com.fenlator.databinding.UnitHomeRankingViewBinding;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.utils.BusinessRouter;

import java.util.ArrayList;

@SuppressLint({"ViewConstructor"})
public final class RankingItemView extends BaseComponentUnit<UnitHomeRankingViewBinding> implements View.OnClickListener {

    // Set by the injector inside the constructor; it stays null until then.
    public UserService accountService;

    public final TagIconList tagIcons;
    public final int rankPosition;
    // RankingListUnit passes its displayMode here; it serves as the business type when the item
    // has none.
    public final int fallbackId;

    public RankingItemView(Context context, HomeInfoBean data, int position, int id) {
        super(context, data, 2);
        // Field injection, done once
        if (!injected) {
            injected = true;
            ((RankingItemInjector) generatedComponent()).injectRankingItemView(this);
        }
        this.tagIcons = new TagIconList();
        this.rankPosition = position;
        this.fallbackId = id;
        // Every position except 2 gets this background resource.
        if (position != 2) {
            setBackgroundResource(2131231885);
        }
    }

    @Override
    public final void onFirstLayout() {
        ((UnitHomeRankingViewBinding) this.binding).rankingTitle.setText(((HomeInfoBean) this.dataSource).getBusinessName());
        // The tag list holds three icons, so positions 0, 1 and 2 get a tag; position 3 or a
        // negative one gets none.
        if (this.rankPosition >= 0 && this.rankPosition < this.tagIcons.size()) {
            ((UnitHomeRankingViewBinding) this.binding).rankingTag.setImageResource(this.tagIcons.get(this.rankPosition).intValue());
        }
        // Status 0 and 1 each format the total chapter count into a different string; any other
        // status leaves the text unset, and a null status fails on unboxing.
        if (((HomeInfoBean) this.dataSource).getUpdateStatus().intValue() == 0) {
            ((UnitHomeRankingViewBinding) this.binding).rankingUpdate.setText(getContext().getString(2131952584, new Object[]{String.valueOf(((HomeInfoBean) this.dataSource).getTotalChapterNum())}));
        } else if (((HomeInfoBean) this.dataSource).getUpdateStatus().intValue() == 1) {
            ((UnitHomeRankingViewBinding) this.binding).rankingUpdate.setText(getContext().getString(2131952575, new Object[]{String.valueOf(((HomeInfoBean) this.dataSource).getTotalChapterNum())}));
        }

        ((UnitHomeRankingViewBinding) this.binding).rankingView.setOnClickListener(this);
        ((UnitHomeRankingViewBinding) this.binding).coverImage.setOnClickListener(this);

        ((UnitHomeRankingViewBinding) this.binding).rankingView.post(new DelayedAction(4, this));
    }

    public final void openDetail() {
        // The item's own type wins, then the unit's, then 1
        int businessType = 1;
        // For example, item type 0 with fallback 3 gives 3, item type 2 gives 2 whatever the
        // fallback, and both 0 gives 1.
        if (((HomeInfoBean) this.dataSource).getBusinessType() > 0) {
            businessType = ((HomeInfoBean) this.dataSource).getBusinessType();
        } else if (this.fallbackId > 0) {
            businessType = this.fallbackId;
        }
        BusinessRouter.openPlayerSimple(getContext(), businessType, ((HomeInfoBean) this.dataSource).getBusinessId());
    }

    @Override
    public final void onClick(View v) {
        if (!this.accountService.isAuthenticated()) {
            // The action handed to openLogin calls openDetail when invoked, and the early return
            // stops the open from running now.
            this.accountService.openLogin(this.activity, null, new RankingRetryAction(this), false);
            return;
        }
        openDetail();
    }

    // Holds three drawable ids in rank order, indexed by rankPosition.
    private static final class TagIconList extends ArrayList<Integer> {
        TagIconList() {
            add(2131755182);
            add(2131755183);
            add(2131755184);
        }
    }
}
