/*
 * Shows ranking lists for one business type. The type is chosen from a top TabLayout built from
 * the app's navigation settings, and a vertical tab list of groups sits beside the item list. The
 * intent picks one of three loading modes: hot mode fetches one paged list per fixed time window,
 * recommend-detail fetches recommendation categories, and the default fetches ranking columns. The
 * last two arrive as groups kept in columnBean, and curIndex selects whose items the list shows.
 * Results return through moreRequest's LiveData, which createObserver observes before starting the
 * first load. Row taps open the player, asking for a login first.
 */
package com.fenlator.main.more;

import kotlin.Unit;

import goods.RankingItemAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultConsumer;
import app.callback.ResultDispatcher;

import com.fenlator.R;
import com.fenlator.common.unit.RankingClickAction;
import com.fenlator.databinding.ActivityMoreRankingBinding;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.mvc.drama.DramaViewModel3;
import com.fenlator.mvc.drama.HomeRankDataRequest;
import com.fenlator.mvc.drama.HomeV3RecommendCategoriesLambda;
import com.fenlator.mvc.drama.HotReadListRequest;
import com.fenlator.mvc.home.v3.HomeV3RecommendCategoriesResponse;
import com.fenlator.utils.BusinessRouter;
import com.google.android.material.tabs.TabLayout;

import app.api.SpacingItemDecoration;

import kotlin.reflect.KProperty;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.model4.HomeColumnListBean;
import app.model4.HomeInfoBean;
import app.model4.HomeListBean;
import app.model4.HomeRankingBean;
import app.model4.RecommendCateDataBean;

import nav.BusinessItem;

import app.ui.DispatchObserver;
import app.ui.ErrorObserver;

import app.prefs.AppSettings;
import app.nav.SiteSetting;
import listeners.BaseAdapter;
import listeners.ItemClickListener;
import me.hgj.jetpackmvvm.state.ResultState;

import app.ui.common.UiUtils;

public class MoreRankingActivity extends Hilt_MoreRankingActivity<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, ActivityMoreRankingBinding> {

    /**
     * Compared case-insensitively with the rankingMode extra, so "HOT" also turns hot mode on.
     */
    private static final String RANKING_MODE_HOT = "hot";

    /**
     * Array order fixes each time tab's position: in hot mode curIndex indexes this array, and the
     * chosen key is sent as the request's time dimension.
     */
    private static final HotTimeOption[] HOT_TIME_OPTIONS = new HotTimeOption[]{
            new HotTimeOption(R.string.tab_hot_today, "today"),
            new HotTimeOption(R.string.tab_hot_yesterday, "yesterday"),
            new HotTimeOption(R.string.tab_hot_this_week, "thisWeek"),
            new HotTimeOption(R.string.tab_hot_last_week, "lastWeek"),
            new HotTimeOption(R.string.tab_hot_this_month, "thisMonth"),
            new HotTimeOption(R.string.tab_hot_last_month, "lastMonth"),
    };

    /**
     * Pairs a time tab's title string resource with the key sent in the hot-list request.
     */
    public static final class HotTimeOption {
        public final int titleRes;
        public final String key;

        public HotTimeOption(int titleRes, String key) {
            this.titleRes = titleRes;
            this.key = key;
        }
    }

    /**
     * Owns the three LiveData observed in createObserver and is the scope passed to every request.
     */
    private final DramaViewModel3 moreRequest = new DramaViewModel3();
    /**
     * Package-private so the injector can set it; it is read on every row tap, so injection must
     * have run before the first tap.
     */
    UserService userService;
    private final RankingItemAdapter moreRankingAdapter;
    private final RankingAdapter tabAdapter;
    /**
     * Business type of the selected top tab; it starts at 0, but initView replaces it from the
     * columnType extra, which defaults to 1.
     */
    private int columnType = 0;
    private int displayMode = 4;
    private String moreAction = "";
    /**
     * Selected index into columnBean, or into HOT_TIME_OPTIONS in hot mode.
     */
    private int curIndex = 0;
    /**
     * Read only by the hot-mode request; the other modes always ask for page 1 with 300 rows.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    private boolean hotRankingMode = false;
    /**
     * Groups behind the side tab list. In hot mode they are the six time windows with empty item
     * lists and serve only as titles.
     */
    private List<RankingGroup> columnBean = new LinkedList<>();
    /**
     * Top tabs in display order, so a TabLayout position indexes this list directly.
     */
    private List<BusinessItem> navList = new LinkedList<>();

    public MoreRankingActivity() {
        moreRankingAdapter = new RankingItemAdapter(R.layout.item_more_ranking, 0);
        // initView overwrites this once the intent tells which mode is wanted.
        moreRankingAdapter.hotMode = true;
        moreRankingAdapter.addChildClickViewIds(R.id.ic_type);
        moreRankingAdapter.addChildClickViewIds(R.id.ic_play);
        tabAdapter = new RankingAdapter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String columnTitle = getIntent().getStringExtra("columnTitle");
        hotRankingMode = RANKING_MODE_HOT.equalsIgnoreCase(getIntent().getStringExtra("rankingMode"));
        mDatabind.moreMenu.applyTheme();
        mDatabind.moreMenu.binding.menuMaxTitle.setTextSize(18);
        // Without a non-empty columnTitle extra, the title falls back by mode: more_ranking_hot in
        // hot mode, more_ranking otherwise.
        mDatabind.moreMenu.setMaxTitle(columnTitle != null && columnTitle.length() > 0 ? columnTitle : getString(hotRankingMode ? R.string.more_ranking_hot : R.string.more_ranking));
        columnType = getIntent().getIntExtra("columnType", 1);
        displayMode = getIntent().getIntExtra("displayMode", 4);
        moreAction = getIntent().getStringExtra("moreAction");
        // A missing moreAction becomes empty, so isRecommendDetail returns false.
        moreAction = moreAction != null ? moreAction : "";
        // Runs after the first two extras are read but before columnType is replaced, so the top
        // tab is matched against the initial value 0.
        initTopTab();
        mDatabind.moreTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDatabind.moreTab.setAdapter(tabAdapter);
        tabAdapter.listener = new TabListener(this);
        UiUtils.addDecorationOnce(mDatabind.moreList, new SpacingItemDecoration(this, RecyclerView.VERTICAL, 20));
        mDatabind.moreList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDatabind.moreList.setAdapter(moreRankingAdapter);
        // hotMode changes how rows bind, so the adapter is told to rebind after each setting.
        if (hotRankingMode) {
            moreRankingAdapter.hotMode = true;
            moreRankingAdapter.notifyDataSetChanged();
            // Hot mode builds its fixed time tabs now; the other modes fill the side tabs only
            // when their response arrives.
            initHotTimeTabs(getIntent().getStringExtra("timeDimension"));
        } else {
            moreRankingAdapter.hotMode = false;
            moreRankingAdapter.notifyDataSetChanged();
        }
        moreRankingAdapter.setItemClickListener(clickListener);
    }

    /**
     * Builds one empty group per time window and selects the one whose key matches defaultKey
     * ignoring case, e.g. "thisweek" selects 2; a null or unknown key leaves 0. Both the old and
     * the new selected rows are notified so the highlight moves.
     */
    private void initHotTimeTabs(String defaultKey) {
        columnBean.clear();
        int selectPos = 0;
        for (int i = 0; i < HOT_TIME_OPTIONS.length; i++) {
            HotTimeOption opt = HOT_TIME_OPTIONS[i];
            columnBean.add(new RankingGroup(getString(opt.titleRes), columnType, new LinkedList<>()));
            if (opt.key.equalsIgnoreCase(defaultKey)) {
                selectPos = i;
            }
        }
        curIndex = selectPos;
        tabAdapter.setItems(columnBean);
        int previous = tabAdapter.selectedIndex;
        tabAdapter.selectedIndex = selectPos;
        tabAdapter.notifyItemChanged(previous);
        tabAdapter.notifyItemChanged(selectPos);
    }

    /**
     * Builds the top tabs from the saved site settings, using an empty list when there are none.
     * It drops the entries RankingItemFilter matches and selects the tab whose business type
     * equals columnType, or the first tab if none does.
     */
    @SuppressWarnings("unchecked")
    private void initTopTab() {
        List list = new LinkedList<>();
        List<SiteSetting> sites = AppSettings.INSTANCE.getNavList();
        if (sites != null) for (SiteSetting site : sites) list.add(new BusinessItem(String.valueOf(site.getType()), site.getName() != null ? site.getName() : "", site.getType(), String.valueOf(site.getType())));
        navList = list;
        if (navList == null || navList.isEmpty()) {
            navList = new LinkedList<>();
        }
        navList.removeIf(new RankingItemFilter());
        int selectedTabPos = 0;
        for (int i = 0; i < navList.size(); i++) {
            BusinessItem item = navList.get(i);
            TabLayout.Tab tab = mDatabind.topTab.newTab();
            tab.setText(item.getTitle());
            tab.setTag(item.getBusinessId());
            mDatabind.topTab.addTab(tab);
            int type = getBusinessTypeByNav(item);
            if (type == columnType) {
                selectedTabPos = i;
            }
        }
        // This selection happens before the listener below is added, so it does not call
        // loadRankData; createObserver starts the first load.
        if (mDatabind.topTab.getTabCount() > 0) {
            mDatabind.topTab.selectTab(mDatabind.topTab.getTabAt(selectedTabPos), true);
        }
        mDatabind.topTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Ignores positions outside navList.
                if (pos < 0 || pos >= navList.size()) {
                    return;
                }
                BusinessItem item = navList.get(pos);
                int type = getBusinessTypeByNav(item);
                // Selecting a tab of the same type loads nothing.
                if (type != columnType) {
                    columnType = type;
                    // Hot mode keeps its time window across business types; the other modes
                    // restart at the first group.
                    if (!hotRankingMode) {
                        curIndex = 0;
                    }
                    loadRankData();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * A null item or null type gives 1, the same default the columnType extra gets.
     */
    private int getBusinessTypeByNav(BusinessItem item) {
        Integer type = item != null ? item.getBusinessType() : null;
        return type != null ? type : 1;
    }

    private boolean isRecommendDetail() {
        return "recommend_detail".equals(moreAction);
    }

    @Override
    public void createObserver() {
        // Observes the three result streams, then starts the first load for the current mode.
        moreRequest.getChaptersData().observe(this, new ErrorObserver(8, this));
        moreRequest.getPlaylistData().observe(this, new DispatchObserver(12, this));
        moreRequest.getPlayInfoData().observe(this, new ResultDispatcher(11, this));
        loadRankData();
    }

    private void loadRankData() {
        // Hides the empty view and clears the rows first, so the previous type's rows don't show
        // while the request runs.
        mDatabind.moreEmpty.setVisibility(View.GONE);
        moreRankingAdapter.setList(new LinkedList<>());
        if (hotRankingMode) {
            // Clamps curIndex into 0..5, e.g. 9 becomes 5 and -1 becomes 0.
            HotTimeOption opt = HOT_TIME_OPTIONS[Math.max(0, Math.min(curIndex, HOT_TIME_OPTIONS.length - 1))];
            me.hgj.jetpackmvvm.ext.c_2.c(moreRequest, new HotReadListRequest(columnType, opt.key, pageNum, pageSize, null), moreRequest.getPlayInfoData());
        } else if (isRecommendDetail()) {
            // The non-hot modes drop the old groups and side tabs until the response rebuilds
            // them.
            columnBean.clear();
            tabAdapter.setItems(new LinkedList<>());
            me.hgj.jetpackmvvm.ext.c_2.d(moreRequest, new HomeV3RecommendCategoriesLambda(columnType, 5, 1, 300, null), moreRequest.getPlaylistData());
        } else {
            columnBean.clear();
            tabAdapter.setItems(new LinkedList<>());
            me.hgj.jetpackmvvm.ext.c_2.c(moreRequest, new HomeRankDataRequest(columnType, true, 1, 300, null), moreRequest.getChaptersData());
        }
    }

    /**
     * Hot-mode groups hold no items, so a side tab tap fetches again; the other modes already hold
     * every group's items and switchData swaps them in.
     */
    private void onTabSelected(int pos, RankingGroup group) {
        curIndex = pos;
        int previous = tabAdapter.selectedIndex;
        tabAdapter.selectedIndex = pos;
        tabAdapter.notifyItemChanged(previous);
        tabAdapter.notifyItemChanged(pos);
        if (hotRankingMode) {
            loadRankData();
        } else {
            switchData();
        }
    }

    public Unit onResponseList(HomeListBean responseData) {
        List<HomeInfoBean> list = responseData.getRows();
        // Null rows become an empty list, which then shows the empty view.
        if (list == null) {
            list = new LinkedList<>();
        }
        moreRankingAdapter.setList(list);
        mDatabind.moreEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        // Scrolls back to the top so a new list doesn't open at the old offset.
        mDatabind.moreList.scrollToPosition(0);
        return null;
    }

    public Unit onResponseMore(HomeRankingBean responseData) {
        columnBean.clear();
        // Groups are deduplicated by title before they replace the old ones.
        columnBean.addAll(toMoreGroups(responseData.getRows()));
        renderGroups();
        return null;
    }

    public Unit onResponseRecommend(HomeV3RecommendCategoriesResponse response) {
        columnBean.clear();
        // Only code 200 with data adds groups. Anything else leaves none, so no side tabs show and
        // the list stays as loadRankData cleared it.
        if (response.getCode() == 200 && response.getData() != null) {
            columnBean.addAll(toRecommendGroups(response.getData().getRows()));
        }
        renderGroups();
        return null;
    }

    public void onRankState(ResultState state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, new MoreRankingCallback(this, 1));
    }

    public void onRecommendState(ResultState state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, new ResultConsumer(this, 4));
    }

    public void onListState(ResultState state) {
        me.hgj.jetpackmvvm.ext.c_2.a(state, new MoreRankingCallback(this, 0));
    }

    /**
     * With no groups, the selection and the list are left alone; otherwise the first group is
     * selected and its items are shown.
     */
    private void renderGroups() {
        tabAdapter.setItems(columnBean);
        if (!columnBean.isEmpty()) {
            curIndex = 0;
            int previous = tabAdapter.selectedIndex;
            tabAdapter.selectedIndex = 0;
            tabAdapter.notifyItemChanged(previous);
            tabAdapter.notifyItemChanged(0);
            switchData();
        }
    }

    private void switchData() {
        // An out-of-range index leaves the list unchanged, e.g. curIndex 0 when there are no
        // groups.
        if (curIndex < 0 || curIndex >= columnBean.size()) {
            return;
        }
        moreRankingAdapter.getData().clear();
        moreRankingAdapter.setList(columnBean.get(curIndex).items);
        mDatabind.moreList.scrollToPosition(0);
    }

    /**
     * One listener serves every row and keeps a reference to this screen.
     */
    private final ItemListener clickListener = new ItemListener(this);

    /** A row tap: opens the row, or asks for a login first and opens it after. */
    public static final class ItemListener implements ItemClickListener {
        public final MoreRankingActivity outer;

        public ItemListener(MoreRankingActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
        UserService userService = outer.userService;
        if (!userService.isAuthenticated()) {
            // The RankingClickAction handed to the login flow carries this listener and the tapped
            // row's position.
            userService.openLogin(outer, null, new RankingClickAction(this, position, 1), false);
        } else {
            outer.openItem(position);
        }
        }
    }

    /**
     * Lets code outside this class open a row, since openItem is private.
     */
    public static void openItemAt(MoreRankingActivity activity, int position) {
        activity.openItem(position);
    }

    private void openItem(int position) {
        // position indexes the rows now in the adapter and must be in range. In hot mode with
        // columnType 2, an item of type 0 opens as 2.
        HomeInfoBean item = moreRankingAdapter.getData().get(position);
        // The item's own positive businessType wins. Otherwise the selected group's type is used,
        // or columnType in hot mode or if no group is selected. Item type 0 in a group of type 3 routes as 3.
        int targetColumnType = !hotRankingMode && curIndex >= 0 && curIndex < columnBean.size() ? columnBean.get(curIndex).columnType : columnType;
        int businessType = item.getBusinessType() > 0 ? item.getBusinessType() : targetColumnType;
        BusinessRouter.openPlayerSimple(MoreRankingActivity.this, businessType, item.getBusinessId());
    }

    private List<RankingGroup> toMoreGroups(List<HomeColumnListBean> groups) {
        LinkedList<RankingGroup> list = new LinkedList<>();
        if (groups == null) {
            return list;
        }
        for (HomeColumnListBean group : groups) {
            // A group without its own columnType takes the screen's.
            int groupColumnType = group.getColumnType() != null ? group.getColumnType() : columnType;
            list.add(new RankingGroup(group.getTitle(), groupColumnType, group.getData()));
        }
        // Ranking columns can share titles, so only the first group of each title is kept.
        return deduplicateGroups(list);
    }

    private List<RankingGroup> toRecommendGroups(List<RecommendCateDataBean> groups) {
        LinkedList<RankingGroup> list = new LinkedList<>();
        if (groups == null) {
            return list;
        }
        for (RecommendCateDataBean group : groups) {
            // Same fallback as toMoreGroups, but recommendation groups are not deduplicated.
            int groupColumnType = group.getBusinessType() != null ? group.getBusinessType() : columnType;
            list.add(new RankingGroup(group.getCategoryName(), groupColumnType, group.getData()));
        }
        return list;
    }

    /**
     * Keeps the first group for each title, comparing trimmed lowercase text; null groups and
     * blank titles are dropped, and LinkedHashMap keeps first-seen order. E.g. "Top ", "top",
     * "New" gives "Top " and "New". A null list gives an empty one.
     */
    public static List<RankingGroup> deduplicateGroups(List<RankingGroup> groups) {
        LinkedHashMap<String, RankingGroup> map = new LinkedHashMap<>();
        if (groups == null) {
            return new LinkedList<>();
        }
        for (RankingGroup group : groups) {
            if (group == null) {
                continue;
            }
            String key = group.title.trim().toLowerCase(Locale.ROOT);
            if (key.isEmpty()) {
                continue;
            }
            map.putIfAbsent(key, group);
        }
        return new LinkedList<>(map.values());
    }

    /** What the tab list tells of a tapped tab: this screen. */
    public static final class TabListener {
        public final MoreRankingActivity activity;

        public TabListener(MoreRankingActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * These static entry points let callback objects outside this class reach the private
     * handlers.
     */
    public static void dispatchTabSelect(MoreRankingActivity activity, int pos, RankingGroup group) {
        activity.onTabSelected(pos, group);
    }

    public static Unit handleRankList(MoreRankingActivity activity, HomeListBean responseData) {
        return activity.onResponseList(responseData);
    }

    public static Unit handleMoreGroups(MoreRankingActivity activity, HomeRankingBean responseData) {
        return activity.onResponseMore(responseData);
    }

    public static void handleRankingError(MoreRankingActivity activity, ResultState state) {
        activity.onRankState(state);
    }

    public static void handleRecommendError(MoreRankingActivity activity, ResultState state) {
        activity.onRecommendState(state);
    }
}
