/*
 * Shows the drama home screen: a banner pager, a membership tip and a vertically paged list of
 * home columns, all fed by one HomeViewModel. createObserver registers observers on the banner,
 * member info and home data streams, then requests the banners, the member info and page 1.
 * Results come back through dispatcher objects into the static forward methods, which call the
 * private handlers. Reaching the bottom of the scroll view requests the next page, guarded by
 * isLoading and hasMore. A swipe refresh resets pageNum, both flags and the adapter before
 * reloading everything, and userService must be assigned from outside before onClick runs.
 */
package com.fenlator.mvc.drama.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter3.HomeUnitAdapter;
import goods.HomeBannerAdapter;
import callback.HomeListCallback;
import app.callback.ResultConsumer;
import app.callback.ResultDispatcher;
import app.callback.StateDispatcher;
import com.fenlator.R;
import com.fenlator.common.HomeViewModel;
import com.fenlator.customer.service.v3.ClickDispatcher;
import com.fenlator.databinding.FragmentHomeItemV2Binding;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.widget.view.NestNestedScrollView;
import com.youth.banner.util.BannerUtils;
import com.zhpan.bannerview.BannerViewPager;
import androidx.core.content.ContextCompat;
import app.ui.DispatchCallback;
import app.ui.DispatchObserver;


import app.model4.HomeDataInfoBean;
import app.model4.UserProfile;
import prefs.AppPreferences;

import app.ui.common.UiUtils;
import app.text.TextFormatter;

import java.util.ArrayList;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public class DramaFragmentV2 extends Hilt_DramaFragmentV2<BaseViewModel, FragmentHomeItemV2Binding> implements View.OnClickListener, View.OnScrollChangeListener {
    private  final String TAG = "DramaFragmentV2";
    /**
     * Created with new rather than obtained from a provider, so each fragment instance owns its
     * own model and streams.
     */
    private final HomeViewModel homeRequest = new HomeViewModel();
    private final HomeUnitAdapter homeUnitAdapter = new HomeUnitAdapter();
    /**
     * Page last requested: starts at 1, is raised by onScrollChange and set back to 1 by refresh,
     * and handleHomeListState compares it with 1 to tell the first page from later ones.
     */
    private  int pageNum = 1;
    /**
     * True from the moment a next-page request is sent until handleHomeListState or refresh clears
     * it, so one arrival at the bottom sends only one request.
     */
    private boolean isLoading = false;
    /**
     * Cleared when a page comes back with null or no rows, which stops further paging until
     * refresh sets it again.
     */
    private boolean hasMore = true;
    /**
     * Gives code outside this class the current scroll view; set in initView and set to null in
     * onDestroyView so it does not outlive the view.
     */
    @SuppressLint("StaticFieldLeak")
    public static NestNestedScrollView dramaScroll;

    /**
     * Package-private so DramaFragmentV2UserServiceInjector in the same package can assign it; it
     * stays null until that runs, and onClick dereferences it.
     */
    UserService userService;

    @Override
    public void createObserver() {
        super.createObserver();
        // Each observer is registered before its matching load call. Only the banners and page 1
        // are requested here, along with the member info.
        homeRequest.getBannerList().observe(this, new DispatchObserver(13, this));

        homeRequest.loadBanners();

        homeRequest.getMemberInfo().observe(this, new ResultDispatcher(12, this));

        homeRequest.loadMemberInfo();

        homeRequest.getHomeData().observe(this, new StateDispatcher(this, 12));

        homeRequest.loadHomeData(pageNum);

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_home_item_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        dramaScroll = getMDatabind().homeScroll;
        getMDatabind().homeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        getMDatabind().homeUp.setOnClickListener(new ClickDispatcher(8, this));
        getMDatabind().homeScroll.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getMDatabind().homeScroll.setOnScrollChangeListener(this);
        getMDatabind().homeUnit.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        getMDatabind().homeUnit.setAdapter(homeUnitAdapter);
        getMDatabind().homeTipsClick.setOnClickListener(this);

    }

    private void onSwipeRefresh() {
        // The spinner is stopped at once instead of staying up until the reload finishes; refresh
        // does the actual reset and requests.
        getMDatabind().homeRefresh.setRefreshing(false);
        refresh();
    }



    /** A banner page tap, handed on by the banner's listener. */
    public static void forwardItemClick(DramaFragmentV2 fragment, ArrayList data, View itemView, int position) {
        fragment.onBannerItemClick(data, itemView, position);
    }

    /** The back-to-top button's tap, handed on by ClickDispatcher kind 8. */
    public static void forwardScrollToTop(DramaFragmentV2 fragment, View v) {
        fragment.scrollToTop(v);
    }

    private void onBannerItemClick(ArrayList<app.model4.BannerData> data, View itemView, int position) {
        // position must be a valid index into data, which is the same list that setupBanner hands
        // to the banner's listener.
        app.model4.BannerData bannerData = data.get(position);
        UiUtils.openTarget(getContext(), this, bannerData);
    }

    /**
     * Configures the home banner pager with dimensions and colours from resources, ties it to this
     * fragment's lifecycle, installs the adapter and a DramaListener that carries this list, then
     * hands the list over; returns null where kotlin.Unit is expected.
     */
    public kotlin.Unit setupBanner(ArrayList list) {
        BannerViewPager homeBanner =  getMDatabind().homeBanner;
        homeBanner.h(BannerUtils.dp2px(6));
        homeBanner.g.a().d = 0;
        homeBanner.i(0);
        homeBanner.g(ContextCompat.getColor(mActivity,R.color.banner_indicator_normal_color),
                ContextCompat.getColor(mActivity, R.color.banner_indicator_selected_color));
        Lifecycle lifecycle = getLifecycle();
        // The pager is both registered as an observer of the lifecycle and given the lifecycle
        // object itself.
        lifecycle.addObserver(homeBanner);
        homeBanner.n = lifecycle;
        homeBanner.j();
        homeBanner.n();
        int space = getResources().getDimensionPixelOffset(R.dimen.banner_indicator_spacing);

        homeBanner.l(space);

        homeBanner.m(2);
        homeBanner.i = new HomeBannerAdapter();

        // The listener is built with the same list that is passed on the next line, so the
        // position it reports indexes into the list that onBannerItemClick reads.
        homeBanner.k(new DramaListener(this,0,list));

        homeBanner.c(list);

        return null;
    }

    private kotlin.Unit openMembershipFromClick() {
        openMembership();
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the tips view is handled; a tap on any other view that uses this listener does
        // nothing.
        if (v.equals(getMDatabind().homeTipsClick)) {
            if (!userService.isAuthenticated()) {
                // A signed-out user is sent to login with openMembershipFromClick passed as the
                // callback; the return keeps the membership screen from opening before that.
                userService.openLogin(mActivity, null,this::openMembershipFromClick, false);
                return;
            }
            openMembership();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the scroll view to its top.
        getMDatabind().homeScroll.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dramaScroll = null;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The back-to-top button appears only past 320 px of vertical scroll; at exactly 320 it
        // stays hidden.
        if (scrollY > 320) {
            getMDatabind().homeUp.setVisibility(View.VISIBLE);
        } else {
            getMDatabind().homeUp.setVisibility(View.GONE);
        }
        // Load the next page once the scroll view reaches its bottom
        if (UiUtils.isNestedScrollAtBottom(scrollY,v) && !isLoading && hasMore) {
            isLoading = true;
            pageNum += 1;
            homeRequest.loadHomeData(pageNum);
        }
    }

    private void handleRefreshResult(me.hgj.jetpackmvvm.state.ResultState state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, new ResultConsumer(this, 5));
    }

    /** The banner list's state, handed on by DispatchObserver kind 13. */
    public static void forwardResultHandler4(DramaFragmentV2 fragment, me.hgj.jetpackmvvm.state.ResultState state) {
        fragment.handleRefreshResult(state);
    }
    /** The member info, handed on by DispatchCallback kind 7. */
    public static kotlin.Unit forwardTipsObserver(DramaFragmentV2 fragment, UserProfile value) {
        return fragment.showTips(value);
    }

    /** A page of home columns, handed on by HomeListCallback kind 7. */
    public static kotlin.Unit forwardHomeList(DramaFragmentV2 fragment, HomeDataInfoBean result) {
        return fragment.handleHomeListState(result);
    }

    private kotlin.Unit showTips(UserProfile value) {
        TextFormatter.setVipStatus(getMDatabind().homeTips, getMDatabind().homeTipsClick,value);
        return null;
    }

    public void handleTipsState(me.hgj.jetpackmvvm.state.ResultState state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, new DispatchCallback(7, this));
    }

    public void handleLoadMoreState(me.hgj.jetpackmvvm.state.ResultState it) {
        me.hgj.jetpackmvvm.ext.c_2.a(it, new HomeListCallback(7, this));
    }

    private kotlin.Unit handleHomeListState(HomeDataInfoBean result) {
        // The flag is cleared first, so the next arrival at the bottom can request another page
        // whatever this result holds.
        isLoading = false;
        homeUnitAdapter.fragmentManager = getChildFragmentManager();
        // The last argument is true only while pageNum is 1, which is the first page after start
        // or after refresh.
        UiUtils.bindListData(homeUnitAdapter ,result.getRows(), -1,this.pageNum == 1);
        // Example: page 4 coming back with an empty list sets hasMore to false, so onScrollChange
        // stops raising pageNum.
        if (result.getRows() == null || result.getRows().isEmpty()) {
            hasMore = false;
        }
        return null;
    }

    private void scrollToTop(View v) {
        NestNestedScrollView scrollView = getMDatabind().homeScroll;
        // Negating the current offsets gives the distance back to the origin; from scrollX 0 and
        // scrollY 900 this smooth-scrolls by (0, -900).
        int x = 0 - scrollView.getScrollX();
        int y = 0 - scrollView.getScrollY();
        scrollView.smoothScrollBy(x, y);
    }

    private void openMembership() {
        int memberIdentity =  AppPreferences.getPrefs().getInt("memberIdentity", 0);
        if(memberIdentity == 2){
            AppPreferences.getPrefs().getInt("memberIdentity", 0);
        }

        Intent intent = new Intent(getContext(),BuyVipActivity.class).putExtra("goodsType", 1);
        startActivity(intent);
    }

    private void refresh() {
        // Paging state is reset and the adapter emptied before the requests go out, so page 1
        // starts from an empty list and a leftover isLoading or hasMore value cannot block paging.
        pageNum = 1;
        isLoading = false;
        hasMore = true;
        homeUnitAdapter.items.clear();
        homeUnitAdapter.notifyDataSetChanged();
        
        // 刷新轮播数据、会员数据、主页数据
        homeRequest.loadBanners();
        homeRequest.loadMemberInfo();
        homeRequest.loadHomeData(pageNum);
    }
}
