/*
 * Renders an often-listened column: a header in icon or text style chosen by the column's type, a
 * pager bound to a tab strip, and a more button. observeData subscribes an ErrorObserver to the
 * view model's recommend state and then requests recommendations for the column's type.
 * onFirstLayout fills the header, links the tab strip to the pager and registers this unit as the
 * more button's click handler; onClick only checks that the tapped view is that button.
 */
package com.fenlator.common.unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.BaseBindingLayout;
import app.model4.HomeColumnListBean;
import app.ui.ErrorObserver;
import com.fenlator.common.HomeViewModel;
import com.fenlator.databinding.UnitOftenListenBinding;

import java.util.LinkedHashMap;

@SuppressLint({"ViewConstructor"})
public final class OftenListenUnit extends BaseBindingLayout<UnitOftenListenBinding, HomeColumnListBean> implements View.OnClickListener {
    public final FragmentManager fragmentManager;
    public final HomeViewModel rankingAdapter = new HomeViewModel();
    public final LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();

    public OftenListenUnit(Context context, FragmentManager fm, HomeColumnListBean data) {
        super(context, data);
        this.fragmentManager = fm;
    }

    @Override
    public final void observeData() {
        HomeViewModel homeViewModel = this.rankingAdapter;
        // The observer is tied to the lifecycle owner, so recommendation updates stop with that
        // owner.
        homeViewModel.getRecommendState().observe(this.lifecycleOwner, new ErrorObserver(5, this));

        // Request the column's recommendations, results go to recommendState
        // A null type falls back to 0, as the page units get it.
        Integer columnType = dataSource.getColumnType();
        Integer customPageSize = 5;
        // With a column type of 3 this calls loadRecommendCate(3, 5, 1, 30); with a null type it
        // calls loadRecommendCate(0, 5, 1, 30).
        homeViewModel.loadRecommendCate(columnType == null ? 0 : columnType.intValue(), customPageSize, 1, 30);
    }

    @Override
    public final void onFirstLayout() {
        // The type is unboxed, so it must be non-null; values other than 1 and 2 show neither
        // header.
        if (this.dataSource.getType().intValue() == 1) {
            ((UnitOftenListenBinding) this.binding).iconTop.setVisibility(View.VISIBLE);
            ((UnitOftenListenBinding) this.binding).icon.setDataSource(this.dataSource.getIcon());
        }
        if (this.dataSource.getType().intValue() == 2) {
            ((UnitOftenListenBinding) this.binding).textTop.setVisibility(View.VISIBLE);
            ((UnitOftenListenBinding) this.binding).text.setText(this.dataSource.getTitle());
            if (this.dataSource.getSubTitle() == null || this.dataSource.getSubTitle().isEmpty()) {
                ((UnitOftenListenBinding) this.binding).tips.setVisibility(View.GONE);
            }
            ((UnitOftenListenBinding) this.binding).tips.setText(this.dataSource.getSubTitle());
        }

        ((UnitOftenListenBinding) this.binding).oftenPage.setPageMargin(16);
        ((UnitOftenListenBinding) this.binding).oftenTab.setupWithViewPager(((UnitOftenListenBinding) this.binding).oftenPage);

        ((UnitOftenListenBinding) this.binding).oftenMore.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // 查看更多常听
        if (v.equals(((UnitOftenListenBinding) this.binding).oftenMore)) {
        }
    }
}
