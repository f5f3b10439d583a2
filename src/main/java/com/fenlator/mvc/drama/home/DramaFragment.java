/*
 * Shows the home feed: a banner carousel, a membership tip and a paged list of columns inside a
 * nested scroll view, with pull-to-refresh and a back-to-top button that appears past 320 px.
 * createObserver subscribes to the three result streams of homeRequest and then requests the first
 * data; replies pass through the dispatch methods to setupBannerView, showTipsView and
 * applyHomeListData. Paging state lives in pageNum, isLoading and hasMore: loadNextPage raises
 * isLoading and increments pageNum, and applyHomeListData clears isLoading and decides hasMore.
 * Reaching the bottom loads the next page both directly and through a debounced check.
 */
package com.fenlator.mvc.drama.home;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter3.HomeUnitAdapter;
import goods.HomeBannerAdapter;


import app.model4.HomeColumnListBean;
import app.model4.HomeDataInfoBean;
import app.model4.UserProfile;

import prefs.AppPreferences;
import app.text.TextFormatter;
import app.ui.common.UiUtils;

import com.fenlator.R;
import com.fenlator.common.HomeViewModel;
import com.fenlator.databinding.FragmentHomeItemV2Binding;
import com.fenlator.main.goods.BuyVipActivity;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.widget.view.NestNestedScrollView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SizeUtils;
import me.hgj.jetpackmvvm.state.ResultState;

/**
 * 首页Fragment
 * - RecyclerView统一展示所有列表内容
 * - 已启用分页加载功能
 */
public class DramaFragment extends Hilt_DramaFragment<BaseViewModel, FragmentHomeItemV2Binding>
        implements View.OnClickListener, View.OnScrollChangeListener{

    /**
     * Checked in onClick to decide whether a tap on the tip goes straight to the membership page
     * or through login first.
     */
    @Inject
    UserService userService;

    private final String TAG = "DramaFragment";

    // 首页页面所有请求
    private final HomeViewModel homeRequest = new HomeViewModel();

    // 首页数据适配器
    private final HomeUnitAdapter homeUnitAdapter = new HomeUnitAdapter();

    // 分页参数
    private int pageNum = 1;

    /**
     * Raised by loadNextPage and cleared at the start of applyHomeListData; while it is true,
     * further page requests are ignored.
     */
    private boolean isLoading = false;

    /**
     * Cleared when a reply has null rows, when the backend's over flag is true, or when no over
     * flag is sent and the page is empty.
     */
    private boolean hasMore = true;

    // 页面滚动监听
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * onScrollChange posts this runnable to the main-thread handler after TRIGGER_DELAY.
     */
    private Runnable checkBottomRunnable; // 触发检查
    /**
     * True while a delayed bottom check is pending, so a burst of scroll events schedules one
     * check rather than one per event.
     */
    private boolean isChecking = false;
    /**
     * Distance in pixels from the bottom within which checkBottomAndLoad asks for the next page.
     */
    private static final int SCROLL_THRESHOLD = 50;
    private static final long TRIGGER_DELAY = 150L;

    // 统一保存滚动布局bind
    @SuppressLint("StaticFieldLeak")
    public static NestNestedScrollView dramaScroll;

    public DramaFragment() {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_home_item_v2;
    }

    @Override
    public void createObserver() {
        super.createObserver();

        // banner
        homeRequest.getBannerList().observe(this, this::dispatchBannerState);

        // 会员状态
        homeRequest.getMemberInfo().observe(this, this::dispatchTipsState);

        // 内容列表
        homeRequest.getHomeData().observe(this, this::dispatchHomeListState);

        // Runs after the three observers are registered, so the replies to the banner, member and
        // page-1 requests reach the dispatch methods.
        loadFirstPage();

    }

    @Override
    public void initView(Bundle bundle) {
        // 1. 检查数据绑定
        if (getMDatabind() == null) {
            Log.e(TAG, "Data binding is null in initView");
            return;
        }

        // Published statically for code outside this fragment; onDestroyView clears it again.
        dramaScroll = ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll;



        // 1.1 分页状态基础初始化
        resetPagination();

        // 2.1 SwipeRefreshLayout初始化
        ((FragmentHomeItemV2Binding) getMDatabind()).homeRefresh.setOnRefreshListener(this::refreshList);

        // 2.2 内容适配器
        ((FragmentHomeItemV2Binding) getMDatabind()).homeUnit.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((FragmentHomeItemV2Binding) getMDatabind()).homeUnit.setAdapter(homeUnitAdapter);

        // 2.3 会员点击
        ((FragmentHomeItemV2Binding) getMDatabind()).homeTipsClick.setOnClickListener(this);

        // 2.4 滚动监听
        ((FragmentHomeItemV2Binding) getMDatabind()).homeUp.setOnClickListener(this::resetScrollPosition);
        ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.setOnScrollChangeListener(this);
        ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.setNestedScrollingEnabled(false);

        checkBottomRunnable = this::onBottomCheckDone;
    }

    @Override
    public void onClick(View v) {
        // Only the membership tip is handled here; clicks from any other view do nothing.
        if (v.equals(((FragmentHomeItemV2Binding) getMDatabind()).homeTipsClick)) {
            if (!userService.isAuthenticated()) {
                // Passes openMembershipFromTips as the callback, so the purchase page can open
                // once the login flow calls back.
                userService.openLogin(mActivity, null, this::openMembershipFromTips, false);
                return;

            }
            openMembership();
        }
    }

    /**
     * 页面恢复显示时回到顶部
     */
    @Override
    public void onResume() {
        super.onResume();

        // scrollTo(x, y) 直接将内容的坐标定位到 (x, y)。意味着列表第一条将紧贴容器的左上角
        ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.scrollTo(0, 0);
    }

    /**
     * 更新滚动监听
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // 回到顶部按钮
        if (scrollY > 320) {
            ((FragmentHomeItemV2Binding) getMDatabind()).homeUp.setVisibility(View.VISIBLE);
        } else {
            ((FragmentHomeItemV2Binding) getMDatabind()).homeUp.setVisibility(View.GONE);
        }

        // 在底部则加载下一页
        if (UiUtils.isNestedScrollAtBottom(scrollY, v)) {
            // loadNextPage requests the next page, e.g. pageNum 1 requests page 2, and honours
            // isLoading and hasMore.
            loadNextPage();
        }

        // Only the first event of a burst posts the check; onBottomCheckDone resets isChecking
        // when it runs 150 ms later, and removeCallbacks drops any check still queued.
        if (!isChecking) {
            isChecking = true;
            handler.removeCallbacks(checkBottomRunnable);
            handler.postDelayed(checkBottomRunnable, TRIGGER_DELAY);
        }

    }

    /**
     * 首次加载和下拉刷新时重置分页状态
     */
    private void resetPagination() {
        // Page 1 means the next applyHomeListData replaces the list instead of appending to it.
        pageNum = 1;
        isLoading = false;
        hasMore = true;

    }

    /**
     * 首次进入加载数据
     */
    private void loadFirstPage() {
        // Reset first, so loadHomeData below asks for page 1 and its reply replaces rather than
        // appends.
        resetPagination();
        // Banner
        homeRequest.loadBanners();
        homeRequest.loadMemberInfo();
        homeRequest.loadHomeData(pageNum);
    }

    /**
     * 前端加载更多
     */
    private void loadNextPage() {
        // 防止重复请求
        if (isLoading || !hasMore) {
            // Covers both a request still outstanding and a feed the backend has marked finished.
            return;
        }

        isLoading = true;
        // Incremented before the request, so pageNum names the page most recently requested;
        // applyHomeListData compares it with 1 to choose between replace and append.
        pageNum++;

        Log.d(TAG, "开始加载第" + pageNum + "页");
        homeRequest.loadHomeData(pageNum);
    }

    /**
     * 显示会员提示
     */
    public Unit showTipsView(UserProfile tips) {

        // 设置文本内容
        TextFormatter.setVipStatus(((FragmentHomeItemV2Binding) getMDatabind()).homeTips, ((FragmentHomeItemV2Binding) getMDatabind()).homeTipsClick, tips);

        // Returns null as the Unit value the callback signature requires.
        return null;
    }

    /**
     * 处理banner请求状态
     *
     * @param state 请求状态
     */
    private void dispatchBannerState(ResultState<ArrayList<app.model4.BannerData>> state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, this::setupBannerView);
    }

    /**
     * 处理会员提示请求状态
     *
     * @param state 请求状态
     */
    private void dispatchTipsState(ResultState<UserProfile> state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, this::showTipsView);
    }

    /** The member tip's state, handed on by StateObserver kind 10. */
    public static void handleTipsState(DramaFragment fragment, ResultState state) {
        fragment.dispatchTipsState(state);
    }

    /** The banner list's state, handed on by ErrorObserver kind 10. */
    public static void handleFeedState(DramaFragment fragment, ResultState state) {
        // Despite its name this routes to the banner handler, matching the banner list's observer.
        fragment.dispatchBannerState(state);
    }

    /**
     * 处理内容列表请求状态
     *
     * @param state 请求状态
     */
    public void dispatchHomeListState(ResultState<HomeDataInfoBean> state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, this::applyHomeListData);
    }

    /**
     * 应用内容列表数据
     *
     * @param homeData 内容列表数据
     */
    private Unit applyHomeListData(HomeDataInfoBean homeData) {

        // Cleared before the empty check, so an empty or final page still lets later requests
        // through.
        isLoading = false;

        // 结束下拉刷新
        if (((FragmentHomeItemV2Binding) getMDatabind()).homeRefresh.isRefreshing()) {
            ((FragmentHomeItemV2Binding) getMDatabind()).homeRefresh.setRefreshing(false);
        }


        // 无数据，则不需要继续往下走
        if (homeData == null || homeData.getRows() == null) {
            // A null body or null rows ends paging; the rows already shown stay in the adapter.
            hasMore = false;
            Log.d(TAG, "数据为空，已无更多数据");
            return null;
        }


        List<HomeColumnListBean> homeLists = homeData.getRows();

        // Read before rebinding, so the position can be put back after the adapter changes the
        // content height.
        int scrollY = ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.getScrollY(); // 获取当前滚动位置
        Log.d(TAG, "当前滚动位置: " + scrollY);

        homeUnitAdapter.fragmentManager = getChildFragmentManager();
        int oldDataSize = homeUnitAdapter.data.size();


        // 核心更新方法
        boolean isClearMode = pageNum == 1;
        // Replaces the adapter's rows on page 1 and appends otherwise; for example, after
        // loadNextPage has set pageNum to 2, isClearMode is false and the new columns go after the
        // old ones.
        UiUtils.bindListData(homeUnitAdapter, homeLists, -1, isClearMode);

        int newDataSize = homeUnitAdapter.data.size();
        Log.d(TAG, "数据更新: " + oldDataSize + " -> " + newDataSize);

        // 判断是否有更多数据 - 优先使用后端的over字段
        if (homeData.getOver() != null) {
            // 使用后端明确的over字段判断
            hasMore = !homeData.getOver();
            // Example: over=false on page 3 gives hasMore true, so the next bottom reach requests
            // page 4; over=true stops paging until a refresh resets it.
            Log.d(TAG, "使用后端 over 字段判断: over=" + homeData.getOver() + ", hasMore=" + hasMore);
        } else {
            // 备用方案：根据实际数据数量判断
            hasMore = !homeLists.isEmpty();
        }

        // 补充新数据后恢复滚动位置（增加延迟）
        if (scrollY > 100){
            ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.postDelayed(() -> {
                // Positions of 100 px or less are not restored, and the 50 ms delay gives the new
                // rows time to lay out before scrolling back.
                restoreScroll(scrollY);
            }, 50);
        }

        return null;
    }

    // 开通会员
    private Unit openMembershipFromTips() {
        openMembership();
        return null;
    }

    // 刷新页面
    public void refresh() {
        Log.d(TAG, "下拉刷新");

        // 重置页码和状态
        resetPagination();

        // 清空现有数据
        List<HomeColumnListBean> data = homeUnitAdapter.data;

        // Clearing and notifying empties the list on screen while the page-1 request is in flight;
        // the reply then binds in replace mode because pageNum is 1 again.
        if (data != null) {
            data.clear();
            homeUnitAdapter.notifyDataSetChanged();
        }

        // 重新加载Banner和会员列表
        homeRequest.loadBanners();
        homeRequest.loadMemberInfo();

        // 发起刷新请求
        homeRequest.loadHomeData(pageNum);
    }

    private void refreshList(){
        refresh();
    }

    /**
     * 平滑滚动回顶部
     */
    private void resetScrollPosition(View ignoredView) {
        NestNestedScrollView nestedScrollView = ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll;
        int deltaX = 0 - nestedScrollView.getScrollX();
        int deltaY = 0 - nestedScrollView.getScrollY();
        // Scrolls by the negative of the current offset; for example, at scrollY 900 deltaY is
        // -900, so the view animates back to (0, 0).
        nestedScrollView.smoothScrollBy(deltaX, deltaY);
    }

    /**
     * 跳转到指定位置
     *
     * @param scrollY 跳转的位置
     */
    void restoreScroll(int scrollY) {
        ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.scrollTo(0, scrollY);
        Log.d(TAG, "恢复滚动位置到: " + scrollY);
    }

    /**
     * 开通会员
     */
    private void openMembership() {
        // 检查是否已是会员
        if (AppPreferences.getPrefs().getInt("memberIdentity", 0) != 2) {
            AppPreferences.getPrefs().getInt("memberIdentity", 0);
        }

        // 跳转到购买会员页面
        Intent intent = new Intent(getContext(), BuyVipActivity.class)
                .putExtra("goodsType", 1);
        startActivity(intent);
    }

    /**
     * 设置Banner视图与数据
     */
    public Unit setupBannerView(ArrayList<app.model4.BannerData> data) {
        if (getMDatabind() == null || data == null) {
            // Nothing is configured when the view is gone or the banner reply carries no list.
            return null;
        }

        // 获取Banner视图
        BannerViewPager banner = ((FragmentHomeItemV2Binding) getMDatabind()).homeBanner;

        // 设置Banner样式
        banner.h(SizeUtils.dp2px(6.0F));
        banner.g.a().d = 0;
        banner.i(0);
        banner.g(ContextCompat.getColor(mActivity, R.color.white), ContextCompat.getColor(mActivity, R.color.color_8d8bb4)); // 未选中颜色//已选中颜色


        // 绑定生命周期
        Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(banner);
        banner.n = lifecycle;
        banner.j();
        banner.n();

        // 设置Indicator
        int width = getResources().getDimensionPixelOffset(R.dimen.indicator_width_dot);
        banner.l(width);
        banner.m(2);
        banner.i = new HomeBannerAdapter();

        // 设置Banner点击回调
        banner.k((position, view) -> openBannerTarget(data, view, position));

        // 设置数据
        banner.c(data);
        return null;
    }

    /**
     * 处理Banner点击事件
     */
    private void openBannerTarget(ArrayList<app.model4.BannerData> data, View view, int position) {
        // position indexes the list captured by the click listener, so it has to follow the order
        // in which the banner shows its items.
        app.model4.BannerData bannerData = data.get(position);
        UiUtils.openTarget(getContext(), this, bannerData);

    }

    /**
     * 当前页面接近底部时开始下一页加载
     */
    private void checkBottomAndLoad() {
        if (isLoading || !hasMore) return;

        // 检查是否在底部
        NestNestedScrollView nestedScrollView = ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll;
        if (nestedScrollView == null) return;

        // Despite the name this is the current scroll offset, not a maximum.
        int maxScroll = nestedScrollView.getScrollY();
        View child = nestedScrollView.getChildAt(0);
        if (child == null) return;

        // Distance from the visible bottom edge to the content's bottom; for example, content
        // bottom 2000, view height 1200 and scrollY 760 leave 40, which is within 50 and loads the
        // next page.
        int remaining = child.getBottom() - (nestedScrollView.getHeight() + maxScroll);
        if (remaining <= SCROLL_THRESHOLD) {
            Log.d(TAG, "触发分页加载");
            loadNextPage();
        }
    }

    private void onBottomCheckDone() {
        // Cleared before checking, so the next scroll event can schedule a new check.
        isChecking = false;
        checkBottomAndLoad();
    }

    public void scroll(boolean b) {
        // Does nothing when the view binding is gone.
        if (getMDatabind() == null) return;
        ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll.setNestedScrollingEnabled(b);
    }

    @Override
    public void onDestroyView() {
        // Cleared only if the static reference still points at this fragment's scroll view, so a
        // reference set by another instance is left alone.
        if (getMDatabind() != null
                && dramaScroll == ((FragmentHomeItemV2Binding) getMDatabind()).homeScroll) {
            dramaScroll = null;
        }
        super.onDestroyView();
    }

}
