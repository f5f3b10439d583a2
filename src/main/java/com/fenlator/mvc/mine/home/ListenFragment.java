/*
 * Drives the listen screen's three top tabs: position 0 lists history filtered by a catalogue
 * entry, 1 shows either favorites for a catalogue entry or the favorite folders, and 2 lists order
 * history. Tab and catalogue clicks update the shared state in maxIndex, minIndex and pageNum,
 * then startLoadsData picks the request that fits that combination. switchMode must run before
 * each tab's load because it resets minIndex and the swipe helper. Results come back through the
 * observers registered in createObserver and the static entry points at the end, which set the
 * matching adapter on the one shared list view and bind its rows. On the history tab a selection
 * bar lets rows be marked and removed in one batch after a confirm popup.
 */
package com.fenlator.mvc.mine.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.fenlator.R;
import com.fenlator.base.v2.BaseFragment;
import com.fenlator.common.popup.FavoritesOperatePopup;
import com.fenlator.common.popup.ListenDismissListener;
import com.fenlator.common.popup.PopupClickDispatcher;
import com.fenlator.common.popup.SimpleTipsPopup;
import com.fenlator.databinding.FragmentListenV2Binding;
import com.fenlator.databinding.PopupSimpleTipsBinding;
import com.fenlator.databinding.ViewMenuBarBinding;
import com.fenlator.ext.ToastKt;
import com.fenlator.mvc.mine.ListenHistoryBatchRemoveRequest;
import com.fenlator.mvc.mine.ListenHistoryRemoveRequest;
import com.fenlator.mvc.mine.ListenOrderHistoryRequest;
import com.fenlator.mvc.mine.HomeNavListRequest;
import com.fenlator.mvc.mine.ListenHistoryRequest;
import com.fenlator.mvc.mine.ListenViewModel;
import com.fenlator.utils.BusinessRouter;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;

import app.actions.ListenerAdapter;
import app.api.DialogPresets;
import app.api.SpacingItemDecoration;
import app.callback.BooleanObserver;
import app.callback.ResultConsumer;
import app.callback.ResultHandler;
import app.callback.StateDispatcher;
import app.favorite.FavoriteFolderListBean;
import app.favorite.FavoriteFolderRowsBean;
import app.model4.HomeInfoBean;
import app.model4.HomeListBean;
import app.model4.HomeNavListBean;
import app.ui.DispatchCallback;
import app.ui.DispatchObserver;
import app.ui.ErrorObserver;
import app.ui.common.UiUtils;
import app.ui.item.ChoiceItemProvider;
import app.ui.item.ImageItemProvider;
import app.ui.item.TaskItemProvider;
import listeners.ItemClickListener;
import listeners.BaseAdapter;
import observers.StateObserver;
import order.bean.ListenOrderHistoryBean;
import me.hgj.jetpackmvvm.state.ResultState;
import ui.swipe.SwipeDeleteCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public class ListenFragment extends BaseFragment<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, FragmentListenV2Binding> implements View.OnClickListener {
    /**
     * Passed to ToastKt.checkTagDebug on each record click.
     */
    private static String TAG = "ListenFragment";

    /**
     * Built directly with new; it owns every LiveData stream observed in createObserver, and every
     * load and remove request in this class is issued against it.
     */
    private final ListenViewModel listenRequest = new ListenViewModel();
    /**
     * Horizontal catalogue strip; after addCatalogueItems its index 0 is the "All" entry, and a
     * clicked position becomes minIndex.
     */
    private final ChoiceItemProvider catalogueAdapter = new ChoiceItemProvider();
    /**
     * Shared by the history, favorite-list and order-history results, so each show method sets it
     * on listenList again before binding.
     */
    private final TaskItemProvider listenRecordAdapter = new TaskItemProvider();
    /**
     * Set on listenList only by showFolderPage, when the favorites tab is in folder mode.
     */
    private final ImageItemProvider listenFolderAdapter = new ImageItemProvider();

    /**
     * Position of the selected top tab; startLoadsData branches on 0, 1 and 2, and any other value
     * sends no request.
     */
    private int maxIndex = 0;
    /**
     * Catalogue position used as a request filter, or -1 for folder mode. The initial 1 is never
     * used for a load, because initView's switchMode(0) sets it to 0 first.
     */
    private int minIndex = 1;
    /**
     * 1-based page counter; a refresh resets it to 1, and the show methods treat pageNum == 1 as a
     * first page rather than an appended one.
     */
    private int pageNum = 1;
    private int pageSize = 30;

    /**
     * Both fields are replaced on every switchMode, so at most the newest helper is attached to
     * the list.
     */
    private SwipeDeleteCallback callback;
    private ItemTouchHelper itemTouchHelper;

    @Override
    public int layoutId() {
        return R.layout.fragment_listen_v2;
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void createObserver() {
        super.createObserver();
        listenRequest.getListenFolderData().observe(this, new ErrorObserver(11, this));
        me.hgj.jetpackmvvm.ext.c_2.c(listenRequest, new HomeNavListRequest(1, null), listenRequest.getListenFolderData());
        listenRequest.getHomeNavData().observe(this, new DispatchObserver(14, this));
        // getHistoryRemoveData is observed twice, here and below, by two different observers, so
        // each update reaches both.
        listenRequest.getHistoryRemoveData().observe(this, new ListenStateObserver());
        listenRequest.getFolderListData().observe(this, new StateDispatcher(this, 13));
        listenRequest.getFavoriteListData().observe(this, new BooleanObserver(this, 10));
        listenRequest.getListenHistoryData().observe(this, new StateObserver(this, 9));
        listenRequest.getHistoryRemoveData().observe(this, new ListenEventObserver());
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        ((FragmentListenV2Binding) getMDatabind()).listenMenu.setMaxTitle(getString(R.string.tab_listen));
        ((ViewMenuBarBinding) ((FragmentListenV2Binding) getMDatabind()).listenMenu.binding).menuReturn.setVisibility(View.INVISIBLE);

        ((FragmentListenV2Binding) getMDatabind()).listenCatalogue.addItemDecoration(new SpacingItemDecoration(getContext(), RecyclerView.HORIZONTAL, 12));
        ((FragmentListenV2Binding) getMDatabind()).listenCatalogue.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ((FragmentListenV2Binding) getMDatabind()).listenCatalogue.setAdapter(catalogueAdapter);
        // A catalogue click changes the filter and reloads from page 1.
        catalogueAdapter.setItemClickListener(catalogueListener);

        ((FragmentListenV2Binding) getMDatabind()).listenList.addItemDecoration(new SpacingItemDecoration(getContext(), RecyclerView.VERTICAL, 12));
        ((FragmentListenV2Binding) getMDatabind()).listenList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        listenRecordAdapter.setItemClickListener(recordListener);
        // Both list adapters use the same empty-view layout id.
        listenRecordAdapter.setEmptyView(2131558572);

        listenFolderAdapter.setItemClickListener(folderListener);
        listenFolderAdapter.setEmptyView(2131558572);

        ((FragmentListenV2Binding) getMDatabind()).listenSearch.setOnClickListener(this);
        ((FragmentListenV2Binding) getMDatabind()).listenFolderKeys.setOnClickListener(this);
        ((FragmentListenV2Binding) getMDatabind()).listenCheckbox.setOnClickListener(this);
        ((FragmentListenV2Binding) getMDatabind()).listenSelectedCheck.setOnClickListener(this);
        ((FragmentListenV2Binding) getMDatabind()).listenSelectedDelete.setOnClickListener(this);
        ((FragmentListenV2Binding) getMDatabind()).listenAdd.setOnClickListener(this);

        ((FragmentListenV2Binding) getMDatabind()).listenMax.setOnTabSelectedListener(selectedListener);

        // Runs before the first load so that minIndex is 0 and the swipe helper is on listenList,
        // which matches the history tab at maxIndex 0.
        switchMode(0);
        // onResume repeats this refresh each time the fragment resumes.
        startLoadsData(true);

        ((FragmentListenV2Binding) getMDatabind()).listenRefresh.setOnRefreshListener(new ListenerAdapter(7, this));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void switchMode(int index) {
        // Each tab change restarts at catalogue position 0; the favorites branch then moves to -1
        // through choiceFolder(true).
        minIndex = 0;

        // Detaches the previous helper before it is replaced; otherwise its touch handling would
        // stay on the list next to the new one.
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        callback = new SwipeDeleteCallback();
        itemTouchHelper = new ItemTouchHelper(callback);

        // Favorites tab: opens in folder mode, so the following startLoadsData call goes to
        // loadFolderList. Example: tab 1 gives minIndex 0, then -1.
        if (index == 1) {
            ((FragmentListenV2Binding) getMDatabind()).listenAdd.setVisibility(View.VISIBLE);
            ((FragmentListenV2Binding) getMDatabind()).listenFolder.setVisibility(View.VISIBLE);
            ((FragmentListenV2Binding) getMDatabind()).listenCheckbox.setVisibility(View.GONE);

            //choice folder item
            choiceFolder(true);
        } else if (index == 2) {
            ((FragmentListenV2Binding) getMDatabind()).listenAdd.setVisibility(View.GONE);
            ((FragmentListenV2Binding) getMDatabind()).listenCheckbox.setVisibility(View.GONE);
            ((FragmentListenV2Binding) getMDatabind()).listenFolder.setVisibility(View.GONE);
            // Order history gets no swipe handling, because the fresh helper is left unattached.
            itemTouchHelper.attachToRecyclerView(null);
        } else {
            ((FragmentListenV2Binding) getMDatabind()).listenAdd.setVisibility(View.GONE);
            ((FragmentListenV2Binding) getMDatabind()).listenCheckbox.setVisibility(View.VISIBLE);
            ((FragmentListenV2Binding) getMDatabind()).listenFolder.setVisibility(View.GONE);
            // History tab: swipe handling goes on listenList, and the checkbox control for batch
            // selection is shown.
            itemTouchHelper.attachToRecyclerView(((FragmentListenV2Binding) getMDatabind()).listenList);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void choiceFolder(boolean isChoice) {
        if (isChoice) {
            // -1 is the sentinel that startLoadsData reads to call loadFolderList instead of
            // loadFavoriteList.
            minIndex = -1;
            ((FragmentListenV2Binding) getMDatabind()).listenFolderKeys.setBackgroundResource(R.drawable.bg_menu_choice);
            // The "All" entry at index 0 is deselected; an empty catalogue has nothing to deselect.
            if (!catalogueAdapter.getData().isEmpty()) catalogueAdapter.getData().get(0).setSelected(false);
            catalogueAdapter.notifyDataSetChanged();
        } else {
            ((FragmentListenV2Binding) getMDatabind()).listenFolderKeys.setBackgroundResource(R.drawable.bg_menu_default);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void hideFavoritesSelected() {
        // Toggles the selection bar, so two calls in a row restore the first state.
        if (((FragmentListenV2Binding) getMDatabind()).listenSelected.getVisibility() == View.GONE) {
            ((FragmentListenV2Binding) getMDatabind()).listenSelected.setVisibility(View.VISIBLE);
        } else {
            ((FragmentListenV2Binding) getMDatabind()).listenSelected.setVisibility(View.GONE);
        }
        List<HomeInfoBean> list = listenRecordAdapter.getData();

        for (HomeInfoBean bean : list) {
            // Every loaded row's checkbox follows the bar's new visibility. The isSelected flags
            // are not cleared here.
            bean.setIsShowCheckBox(((FragmentListenV2Binding) getMDatabind()).listenSelected.getVisibility() == View.VISIBLE);
        }

        listenRecordAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void startLoadsData(boolean refresh) {
        if (refresh) {
            // A refresh clears the current rows and repaints at once, so rows from the previous
            // tab or filter don't remain on screen while the request is running.
            pageNum = 1;

            ((FragmentListenV2Binding) getMDatabind()).listenList.removeAllViews();
            listenRecordAdapter.getData().clear();
            listenRecordAdapter.notifyDataSetChanged();
        } else {
            // Otherwise the next page is requested.
            pageNum++;
        }

        if (maxIndex == 0) {
            // History is filtered by catalogue position (0 for "All") and the request carries no
            // page number.
            me.hgj.jetpackmvvm.ext.c_2.c(listenRequest, new ListenHistoryRequest(minIndex, null), listenRequest.getHomeNavData());
        } else if (maxIndex == 1) {
            // A catalogue entry loads favorites for that position; -1 loads the folder list. Both
            // use pageNum and pageSize (30).
            if (minIndex != -1) {
                listenRequest.loadFavoriteList(minIndex, pageNum, pageSize, null);
            } else {
                listenRequest.loadFolderList(pageNum, pageSize);
            }
        } else if (maxIndex == 2) {
            // Order history passes maxIndex, which is 2 in this branch, together with the current
            // page and pageSize.
            me.hgj.jetpackmvvm.ext.c_2.c(listenRequest,
                    new ListenOrderHistoryRequest(maxIndex, 1, 0, pageNum, pageSize, null), listenRequest.getListenHistoryData());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        v.equals(((FragmentListenV2Binding) getMDatabind()).listenSearch);
        // The checks are independent ifs, and each one compares v with a single view.
        if (v.equals(((FragmentListenV2Binding) getMDatabind()).listenCheckbox)) {
            hideFavoritesSelected();
        }
        // "Select all" marks every loaded row; it never clears the marks.
        if (v.equals(((FragmentListenV2Binding) getMDatabind()).listenSelectedCheck)) {
            List<HomeInfoBean> list = listenRecordAdapter.getData();

            for (HomeInfoBean bean : list) {
                bean.setIsSelected(true);
            }

            listenRecordAdapter.notifyDataSetChanged();
        }
        if (v.equals(((FragmentListenV2Binding) getMDatabind()).listenSelectedDelete)) {
            // The field is non-null while a confirm popup exists, which keeps a second one from
            // opening; onSimpleTipsClick resets it.
            if (simpleTipsPopup == null) openSimpleTipsPopup();
        }
        if (v.equals(((FragmentListenV2Binding) getMDatabind()).listenFolderKeys)) {
            // Turns on folder mode (minIndex -1) and highlights the folder key.
            choiceFolder(true);
        }
        if (v.equals(((FragmentListenV2Binding) getMDatabind()).listenAdd)) {
            // Same single-instance guard, for the create-folder popup.
            if (favoritesOperatePopup == null) openFavoritesCreatePopup();
        }
    }

   private final TabLayout.OnTabSelectedListener selectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab g) {
            // maxIndex is set before switchMode and the load, since startLoadsData branches on it.
            maxIndex = g.getPosition();
            switchMode(g.getPosition());
            startLoadsData(true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab g) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab g) {

        }
    };

   private final View.OnScrollChangeListener changeListener = new View.OnScrollChangeListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // canScrollVertically(1) returns false once the list can't move further down, that is,
            // when it is at its bottom edge.
            if (!((FragmentListenV2Binding) getMDatabind()).listenList.canScrollVertically(1)) {
                pageNum++;
                startLoadsData(false);
            }
        }
    };

   private final ItemClickListener catalogueListener = new ItemClickListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            // The clicked position becomes the filter; position 0 is the "All" entry.
            minIndex = position;

            List<HomeNavListBean> beans = catalogueAdapter.getData();

            // Single selection: every flag is cleared, then only the clicked entry is set.
            for (HomeNavListBean bean : beans) {
                bean.setSelected(false);
            }
            beans.get(position).setSelected(true);

            catalogueAdapter.notifyDataSetChanged();

            // Only the folder key's highlight is reset here, because minIndex was already set
            // above.
            choiceFolder(false);

            // The new filter is loaded from page 1.
            startLoadsData(true);
        }
    };

   private final ItemClickListener recordListener = new ItemClickListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            view.getId();
            ToastKt.checkTagDebug(TAG);
            // The row is read before the switch so that each case can use it.
            HomeInfoBean bean = listenRecordAdapter.getData().get(position);

            switch (view.getId()) {
                case R.id.tv_item_record:
                    // routeBusinessType supplies a fallback type when the row's own type is not
                    // positive.
                    BusinessRouter.openPlayerSimple(requireContext(), routeBusinessType(bean.getBusinessType()), bean.getBusinessId());
                    break;
                case R.id.item_favorite:
                    bean.setIsSelected(true);
                    break;
                case R.id.item_star:
                    // The row is removed locally and repainted first, then a remove request with
                    // its business id is sent, without waiting for the result.
                    listenRecordAdapter.getData().remove(position);
                    listenRecordAdapter.notifyDataSetChanged();
                    me.hgj.jetpackmvvm.ext.c_2.c(listenRequest,
                            new ListenHistoryRemoveRequest(bean.getBusinessId(), null), listenRequest.getHistoryRemoveData());
                    break;
                default:
                    // ignore
            }

        }
    };

   private final ItemClickListener folderListener = new ItemClickListener() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            FavoriteFolderRowsBean bean = listenFolderAdapter.getData().get(position);
        }
    };

    /**
     * Inserts the "All" entry at index 0 of the caller's list, so the list must be mutable.
     * choiceFolder deselects this entry, and minIndex 0 refers to it.
     */
    private Unit addCatalogueItems(ArrayList<HomeNavListBean> items) {
        items.add(0, new HomeNavListBean(getString(R.string.all), "", true));
        catalogueAdapter.setList(items);
        // Returns null as the Kotlin Unit result.
        return null;
    }

    private Unit showRecordList(HomeListBean bean) {
        ((FragmentListenV2Binding) getMDatabind()).listenList.setAdapter(listenRecordAdapter);
        // The last flag, pageNum == 1, is true only on the first page.
        UiUtils.bindListData(listenRecordAdapter, bean.getRows(), -1, pageNum == 1);
        return null;
    }

    private Unit showFolderPage(FavoriteFolderListBean bean) {
        ((FragmentListenV2Binding) getMDatabind()).listenList.setAdapter(listenFolderAdapter);
        listenFolderAdapter.setList(bean.getRows());
        return null;
    }

    private Unit applyRecordPage(ListenOrderHistoryBean bean) {
        // The list view is shared with the folder adapter, so the record adapter is set again here.
        ((FragmentListenV2Binding) getMDatabind()).listenList.setAdapter(listenRecordAdapter);
        // Same first-page flag as showRecordList.
        UiUtils.bindListData(listenRecordAdapter, bean.getRows(), -1, pageNum == 1);
        return null;
    }

    /**
     * Non-null while a confirm popup is open; onClick reads it as the guard.
     */
    private SimpleTipsPopup simpleTipsPopup = null;

    private void onSimpleTipsClick(BasePopupView basePopupView, int code, View view, Object bundle) {
        // Cleared for every click code, so the next delete press can open a new popup.
        simpleTipsPopup = null;

        // Only this code leads to deletion; any other code just releases the popup.
        if (code == 100002) {
            // Toggles selection mode, which hides the bar and every row's checkbox.
            hideFavoritesSelected();

            List<HomeInfoBean> list = listenRecordAdapter.getData();
            ArrayList<Long> deleteIds = new ArrayList<>();

            // Iterator.remove allows removal during traversal, where a for-each loop with
            // list.remove would throw ConcurrentModificationException. Example: rows A (selected),
            // B, C (selected) leave [B] and deleteIds [A, C].
            Iterator<HomeInfoBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                HomeInfoBean bean = iterator.next();
                if (bean.getIsSelected()) {
                    iterator.remove();
                    deleteIds.add(bean.getBusinessId());
                }
            }
            listenRecordAdapter.notifyDataSetChanged();

            // The batch request is sent even when deleteIds is empty.
            me.hgj.jetpackmvvm.ext.c_2.c(listenRequest,
                    new ListenHistoryBatchRemoveRequest(deleteIds, null), listenRequest.getOrderHistoryData());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void openSimpleTipsPopup() {
        SimpleTipsPopup popup = new SimpleTipsPopup(getContext(), getString(R.string.drama_folder_content), DialogPresets.CONFIRM_PRESET);
        ((PopupSimpleTipsBinding) popup.binding).simpleLeft.setTextColor(Color.parseColor("#FF46495A"));
        ((PopupSimpleTipsBinding) popup.binding).simpleRight.setTextColor(Color.parseColor("#FF669692"));
        // Assigned before the popup is shown, so the onClick guard already sees it.
        simpleTipsPopup = popup;

        // Configure the popup options and show it
        getContext();
        com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
        Boolean enabled = popupInfo.a = Boolean.TRUE;
        Boolean disabled = Boolean.FALSE;
        popupInfo.e = enabled;
        popupInfo.f = true;
        popupInfo.g = true;
        popupInfo.i = false;
        popupInfo.h = true;
        popupInfo.b = disabled;
        BasePopupView popupView = simpleTipsPopup;
        popupView.a = popupInfo;
        popupView.q();

        // The dispatcher is handed this fragment along with the popup's clicks.
        simpleTipsPopup.setOnPopupClickListener(new PopupClickDispatcher(this, 4));
    }

    /**
     * Non-null while the create-folder popup is open; onClick reads it as the guard.
     */
    private FavoritesOperatePopup favoritesOperatePopup = null;

    private void onFavoritesCreateClick(BasePopupView basePopupView, int code, View view, Object bundle) {
        favoritesOperatePopup = null;

        // Reloads folders from page 1 directly, without clearing the current rows and without
        // changing minIndex.
        if (code == 10000001) {
            pageNum = 1;
            listenRequest.loadFolderList(1, pageSize);
        }
    }

    private void openFavoritesCreatePopup() {
        FavoritesOperatePopup popup = new FavoritesOperatePopup(getContext());
        favoritesOperatePopup = popup;

        // Configure the popup options and show it
        getContext();
        com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
        Boolean enabled = popupInfo.a = Boolean.TRUE;
        Boolean disabled = Boolean.FALSE;
        popupInfo.e = enabled;
        popupInfo.f = true;
        popupInfo.g = true;
        popupInfo.i = false;
        popupInfo.h = true;
        popupInfo.b = disabled;
        BasePopupView popupView = favoritesOperatePopup;
        popupView.a = popupInfo;
        popupView.q();

        favoritesOperatePopup.setOnPopupClickListener(new ListenDismissListener(1, this));
    }

    /**
     * Ignores the Boolean and returns null as Unit.
     */
    private static Unit ignoreFlag(Boolean v) {
        return null;
    }

    private Unit showFavoriteList(HomeListBean bean) {
        ((FragmentListenV2Binding) getMDatabind()).listenList.setAdapter(listenRecordAdapter);
        // The list view is shared, so the record adapter is set again before binding.
        UiUtils.bindListData(listenRecordAdapter, bean.getRows(), -1, pageNum == 1);
        return null;
    }

    private static Unit ignoreToggle(Boolean v) {
        return null;
    }

    /**
     * A positive type is used as it is; otherwise a minIndex from 1 to 3 is used, and anything
     * else gives 1. Example: type 0 with minIndex 2 gives 2, and type 0 with minIndex 0 or -1
     * gives 1.
     */
    private int routeBusinessType(int businessType) {
        if (businessType > 0) return businessType;
        if (minIndex >= 1 && minIndex <= 3) return minIndex;
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab and filter from page 1 on every resume.
        startLoadsData(true);
    }

    private void onRefreshRequested() {
        ((FragmentListenV2Binding) getMDatabind()).listenRefresh.setRefreshing(false);
        startLoadsData(true);
    }

    private void bindCatalogueLoadState(ResultState result) {
        me.hgj.jetpackmvvm.ext.c_2.a(result, new ListenFragmentDelegateFunction(this, 1));
    }

    private void bindRecordState(ResultState result) {
        me.hgj.jetpackmvvm.ext.c_2.a(result, new ResultHandler(9, this));
    }

    /**
     * Static and given no fragment, so its handler can't reach this view.
     */
    private static void bindEmptyState(ResultState result) {
        me.hgj.jetpackmvvm.ext.c_2.a(result, new ListenFragmentSwitchFunction(0));
    }

    private void bindFolderLoadState(ResultState result) {
        me.hgj.jetpackmvvm.ext.c_2.a(result, new ListenFragmentDelegateFunction(this, 0));
    }

    private void bindFavoritesState(ResultState result) {
        me.hgj.jetpackmvvm.ext.c_2.a(result, new ResultConsumer(this, 6));
    }

    private void bindOrderHistoryState(ResultState result) {
        me.hgj.jetpackmvvm.ext.c_2.a(result, new DispatchCallback(8, this));
    }

    /**
     * Static like bindEmptyState, and its handler gets only the value 1.
     */
    private static void bindDefaultState(ResultState result) {
        me.hgj.jetpackmvvm.ext.c_2.a(result, new ListenFragmentSwitchFunction(1));
    }

    // Entry points used by the observer and callback classes

    public static Unit onRemoveFlag(Boolean value) {
        return ignoreFlag(value);
    }

    /**
     * Each wrapper takes the fragment explicitly and forwards to the private method of the same
     * purpose.
     */
    public static void onFavoritesState(ListenFragment fragment, ResultState result) {
        fragment.bindFavoritesState(result);
    }

    public static void onSimpleTipsPopupClick(ListenFragment fragment, BasePopupView basePopupView, int code, View view, Object bundle) {
        fragment.onSimpleTipsClick(basePopupView, code, view, bundle);
    }

    public static Unit onOrderHistory(ListenFragment fragment, ListenOrderHistoryBean bean) {
        return fragment.applyRecordPage(bean);
    }

    public static void onEmptyState(ResultState result) {
        bindEmptyState(result);
    }

    public static Unit onRecordList(ListenFragment fragment, HomeListBean bean) {
        return fragment.showRecordList(bean);
    }

    public static void onDefaultState(ResultState result) {
        bindDefaultState(result);
    }

    public static Unit onFolderPage(ListenFragment fragment, FavoriteFolderListBean bean) {
        return fragment.showFolderPage(bean);
    }

    public static void onFolderState(ListenFragment fragment, ResultState result) {
        fragment.bindFolderLoadState(result);
    }

    public static Unit onRemoveToggle(Boolean value) {
        return ignoreToggle(value);
    }

    /**
     * The raw list is passed through unchanged, and addCatalogueItems inserts into it.
     */
    public static Unit onCatalogueItems(ListenFragment fragment, ArrayList items) {
        return fragment.addCatalogueItems(items);
    }

    public static void onOrderHistoryState(ListenFragment fragment, ResultState result) {
        fragment.bindOrderHistoryState(result);
    }

    public static Unit onFavoriteList(ListenFragment fragment, HomeListBean bean) {
        return fragment.showFavoriteList(bean);
    }

    public static void onRecordState(ListenFragment fragment, ResultState result) {
        fragment.bindRecordState(result);
    }

    public static void onFavoritesPopupClick(ListenFragment fragment, BasePopupView basePopupView, int code, View view, Object bundle) {
        fragment.onFavoritesCreateClick(basePopupView, code, view, bundle);
    }

    public static void onCatalogueState(ListenFragment fragment, ResultState result) {
        fragment.bindCatalogueLoadState(result);
    }

    /**
     * Stops the spinner and reloads from page 1.
     */
    public static void onRefresh(ListenFragment fragment) {
        fragment.onRefreshRequested();
    }

}
