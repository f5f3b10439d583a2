/*
 * Renders one home-page ranking column: a header in icon or text style picked by the column's
 * type, a tab strip and pager that track each other, and a more link that opens
 * MoreRankingActivity. observeData subscribes a ResultDispatcher to the view model's rank state
 * and then requests the column's ranking data, so results arrive through that observer.
 * onFirstLayout fills the header and registers the listeners, with this unit as click handler for
 * both more buttons. The two inner listeners form a two-way link: a tab selection moves the pager,
 * and a page change selects the matching tab.
 */
package com.fenlator.common.unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.api.BaseBindingLayout;
import app.callback.ResultDispatcher;
import app.model4.HomeColumnListBean;
import app.ui.common.UiUtils;
import com.fenlator.common.HomeViewModel;
import com.fenlator.databinding.UnitHomeRankingBinding;
import com.fenlator.main.more.MoreRankingActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;

/**
 * The lint check is silenced because the constructor takes a fragment manager and column bean
 * instead of the signature used for XML inflation.
 */
@SuppressLint({"ViewConstructor"})
public final class HomeRankingUnit extends BaseBindingLayout<UnitHomeRankingBinding, HomeColumnListBean> implements View.OnClickListener {

    // Each unit builds its own view model instance here, and both the subscription and the load in
    // observeData go through it.
    public final HomeViewModel rankingAdapter = new HomeViewModel();
    public final LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();
    // The listeners are held as fields so the same instances are registered in onFirstLayout.
    public final TabSelectedListener tabListener = new TabSelectedListener();
    public final PageChangeListener pageListener = new PageChangeListener();

    public final FragmentManager fragmentManager;

    public HomeRankingUnit(Context context, FragmentManager fm, HomeColumnListBean data) {
        super(context, data);
        this.fragmentManager = fm;
    }

    // Type 1 and type 2 each set a matching text and icon pair; any other value leaves both views
    // as inflated.
    public static void applyMoreStyle(TextView textView, ImageView imageView, int moreType) {
        if (moreType == 1) {
            textView.setText(2131952909);
            imageView.setImageResource(2131755143);
        }
        if (moreType == 2) {
            textView.setText(2131951793);
            imageView.setImageResource(2131755156);
        }
    }

    @Override
    public final void observeData() {
        HomeViewModel homeViewModel = this.rankingAdapter;
        // The observer is tied to the lifecycle owner, so updates stop when that owner is
        // destroyed.
        homeViewModel.getRankState().observe(this.lifecycleOwner, new ResultDispatcher(10, this));

        // Request the ranking data, results go to rankState
        // A null type falls back to 0, as the page units get it.
        Integer columnType = dataSource.getColumnType();
        homeViewModel.loadRankData(columnType == null ? 0 : columnType.intValue());
    }

    @Override
    public final void onFirstLayout() {

        // The type must be non-null because it is unboxed; 1 shows the icon header, 2 the text
        // header, and any other value makes neither visible here.
        if (this.dataSource.getType().intValue() == 1) {
            ((UnitHomeRankingBinding) this.binding).iconTop.setVisibility(View.VISIBLE);
            ((UnitHomeRankingBinding) this.binding).icon.setDataSource(this.dataSource.getIcon());

            applyMoreStyle(((UnitHomeRankingBinding) this.binding).iconMoreText, ((UnitHomeRankingBinding) this.binding).iconMoreIcon, this.dataSource.getMoreType());
        }
        if (this.dataSource.getType().intValue() == 2) {
            ((UnitHomeRankingBinding) this.binding).textTop.setVisibility(View.VISIBLE);
            ((UnitHomeRankingBinding) this.binding).text.setText(this.dataSource.getTitle());
            // A null or empty subtitle hides the tips view, but its text is still set to that
            // value below.
            if (this.dataSource.getSubTitle() == null || this.dataSource.getSubTitle().isEmpty()) {
                ((UnitHomeRankingBinding) this.binding).tips.setVisibility(View.GONE);
            }
            ((UnitHomeRankingBinding) this.binding).tips.setText(this.dataSource.getSubTitle());

            applyMoreStyle(((UnitHomeRankingBinding) this.binding).textMoreText, ((UnitHomeRankingBinding) this.binding).textMoreIcon, this.dataSource.getMoreType());
        }

        ((UnitHomeRankingBinding) this.binding).rankingPage.setPageMargin(UiUtils.dpToPx(getContext(), 18.0F));
        ((UnitHomeRankingBinding) this.binding).rankingPage.addOnPageChangeListener(this.pageListener);
        ((UnitHomeRankingBinding) this.binding).rankingTab.addOnTabSelectedListener(this.tabListener);

        ((UnitHomeRankingBinding) this.binding).iconMore.setOnClickListener(this);
        ((UnitHomeRankingBinding) this.binding).textMore.setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(HomeRankingUnit.this.getContext(), MoreRankingActivity.class);
        // The extras tell MoreRankingActivity which column to show, with display mode fixed at 4.
        intent.putExtra("columnType", this.dataSource.getColumnType());
        intent.putExtra("displayMode", 4);
        // Request code 200 lets the host activity recognize the result of this launch.
        HomeRankingUnit.this.getActivity().startActivityForResult(intent, 200);
    }

    private final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }


        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab positions and page indexes match one to one, and the pager scrolls smoothly to
            // the page.
            int index = tab.getPosition();
            ((UnitHomeRankingBinding) HomeRankingUnit.this.binding).rankingPage.setCurrentItem(index, true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // The tab at the new page index is selected, so swiping the pager keeps the tab strip
            // in step.
            TabLayout.Tab tab = ((UnitHomeRankingBinding)HomeRankingUnit.this.binding).rankingTab.getTabAt(index);
            ((UnitHomeRankingBinding) HomeRankingUnit.this.binding).rankingTab.selectTab(tab, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
