/*
 * Builds a ranking page from a list of HomeInfoBean: one RankingItemView per entry stacked in
 * rankingItemMain, with the list index as its rank position. The first entry's cover is also
 * loaded into the header background, which has only its bottom corners rounded. displayMode is
 * passed to every item as its fallback business type, so it must be set before onFirstLayout runs
 * to have any effect. An empty list adds no rows and leaves the background unset.
 */
package com.fenlator.common.unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import app.api.BaseBindingLayout;
import app.model4.HomeInfoBean;
import app.ui.common.UiUtils;
import com.fenlator.databinding.UnitHomeRankingItemBinding;
import com.fenlator.widget.view.ImageView;

import java.util.ArrayList;

@SuppressLint({"ViewConstructor"})
public final class RankingListUnit extends BaseBindingLayout<UnitHomeRankingItemBinding, ArrayList<HomeInfoBean>> {
    // Not set in this class, so it stays 0 unless a caller assigns it; RankingItemView ignores a
    // fallback of 0.
    public int displayMode;

    public RankingListUnit(Context context, Object column) {
        // The column must be an ArrayList; the cast does not check the element type, so wrong
        // elements fail only when read.
        super(context, (ArrayList<HomeInfoBean>) column);
    }

    @Override
    public final void onFirstLayout() {
        // The loop index becomes each row's rank position, so the first three rows get tag icons.
        for (int i = 0; i < this.dataSource.size(); i++) {
            if (i == 0) {
                // Only the bottom corners of the header background are rounded
                ImageView rankingItemBack = ((UnitHomeRankingItemBinding) this.binding).rankingItemBack;
                int topLeft = UiUtils.dpToPx(rankingItemBack.getContext(), 0.0F);
                int topRight = UiUtils.dpToPx(rankingItemBack.getContext(), 0.0F);
                int bottomRight = UiUtils.dpToPx(rankingItemBack.getContext(), 14.0F);
                int bottomLeft = UiUtils.dpToPx(rankingItemBack.getContext(), 14.0F);
                float topLeftRadius = topLeft;
                float topRightRadius = topRight;
                float bottomRightRadius = bottomRight;
                float bottomLeftRadius = bottomLeft;
                // Eight values, an x and y radius for each corner clockwise from top-left; at 3x
                // density the bottom pairs are about 42px and the top pairs 0.
                rankingItemBack.cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
                // Refreshed so the new radii take effect before the cover image is set.
                rankingItemBack.refreshView();
                ((UnitHomeRankingItemBinding) this.binding).rankingItemBack.setDataSource(this.dataSource.get(i).getCoverImgUrl());
            }
            ((UnitHomeRankingItemBinding) this.binding).rankingItemMain.addView(new RankingItemView(getContext(), this.dataSource.get(i), i, this.displayMode), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
