/*
 * Fragment page that hosts one RankingListUnit filling its rankingPageMain container. A data
 * constructor copies the column's items and picks a display mode, and initView builds the unit
 * from those. onPause drops the ranking background drawable and onResume restores it.
 */
package com.fenlator.common.unit;

import android.content.Context;
import android.os.Bundle;

import com.fenlator.R;
import com.fenlator.base.v2.BaseFragment;
import com.fenlator.databinding.UnitHomeRankingItemBinding;
import com.fenlator.databinding.UnitHomeRankingPageBinding;

import app.model4.HomeColumnListBean;
import app.model4.HomeInfoBean;

import java.util.ArrayList;

public class HomeRankingPageUnit extends BaseFragment<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, UnitHomeRankingPageBinding> {
    private static final String TAG = "HomeRankingPageUnit";

    //数据
    private final ArrayList<HomeInfoBean> beans = new ArrayList<>();

    //视图相关属性

    private int fallbackBusinessType = 0;

    /**
     * Android can recreate fragments through this no-argument constructor; then beans stay empty
     * and the display mode stays 0.
     */
    public HomeRankingPageUnit() {
    }


    @Override
    public void initView(Bundle bundle) {
        Context context = getContext();
        RankingListUnit rankingListUnit = new RankingListUnit(context, beans);
        rankingListUnit.displayMode = fallbackBusinessType;
        unit = rankingListUnit;
        // -1, -1 is MATCH_PARENT for both width and height.
        getMDatabind().rankingPageMain.addView(unit,-1,-1);
    }

    private RankingListUnit unit;
    @Override
    public void onPause() {
        // unit is only assigned in initView, so this and onResume need initView to have run first.
        super.onPause();
        ((UnitHomeRankingItemBinding)unit.binding).rankingMain.setBackgroundDrawable(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((UnitHomeRankingItemBinding)unit.binding).rankingMain.setBackgroundResource(R.drawable.home_ranking_top_bg);
    }

    @Override
    public int layoutId() {
        return R.layout.unit_home_ranking_page;
    }

    public HomeRankingPageUnit(HomeColumnListBean dataSource) {
        // A null column type falls back to 0, so column type 3 gives mode 3 and null gives 0.
        this(dataSource, dataSource.getColumnType() == null ? 0 : dataSource.getColumnType());
    }

    public HomeRankingPageUnit(HomeColumnListBean dataSource, int businessType) {
        this.fallbackBusinessType = businessType;
        beans.clear();
        // getData must not return null, because addAll throws on a null collection.
        beans.addAll(dataSource.getData());
    }

}
