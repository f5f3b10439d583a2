/*
 * Fragment that shows a short list of home entries in a vertical RecyclerView. Tapping a row opens
 * the player through BusinessRouter with the row's business type and id. If the user is not signed
 * in, it opens login instead, handing over an OftenItemClickAction that can reopen the row through
 * openItemAt.
 */
package com.fenlator.common.unit;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import goods.HomeOftenListAdapter;
import app.model4.HomeInfoBean;
import listeners.ItemClickListener;
import app.api.SpacingItemDecoration;
import listeners.BaseAdapter;
import app.ui.common.UiUtils;

import com.fenlator.R;
import com.fenlator.databinding.UnitHomeOftenItemBinding;
import com.fenlator.utils.BusinessRouter;
import com.fenlator.mvc.account.service.UserService;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class HomeOftenItemUnit extends Hilt_HomeOftenItemUnit<BaseViewModel, UnitHomeOftenItemBinding> {

    /**
     * Set from outside this class; the row listener uses it, so it must be set before a row is
     * tapped.
     */
    UserService userService;
   private final HomeOftenListAdapter homeOftenListAdapter = new HomeOftenListAdapter();
    /**
     * The constructors copy the caller's entries; HomeOftenPageUnit clears and refills the list it
     * passes, so without this copy each page would lose its rows.
     */
    private ArrayList<HomeInfoBean> beans = new ArrayList<>();
    private int fallbackBusinessType = 0;
    private  final ItemClickListener clickListener = new ItemListener() {
        @Override
        public void onItemClick(BaseAdapter<?,?> adapter, View view, int position) {
            if (userService.isAuthenticated()){
                openItem(position);
            }else{
                // Gives the login flow this listener and the position, so the action can reach the
                // unit through outer.
                userService.openLogin(mActivity, null, new OftenItemClickAction(this,position),false);
            }
        }
    };
    /** The row listener; a login action started from it reopens the row through its unit. */
    abstract class ItemListener implements ItemClickListener {
        /**
         * Holds the unit that owns this listener, since the login action gets only the listener.
         */
        final HomeOftenItemUnit outer = HomeOftenItemUnit.this;
    }

    /**
     * Static bridge that lets code outside the class reach the private openItem.
     */
    static void openItemAt(HomeOftenItemUnit unit, int position) {
        unit.openItem(position);
    }

    /**
     * Shows an empty list and uses fallback type 0, which routes to 1.
     */
    public HomeOftenItemUnit() {
    }

    public HomeOftenItemUnit(ArrayList<HomeInfoBean> list) {
        beans.clear();
        beans.addAll(list);
    }

    public HomeOftenItemUnit(ArrayList<HomeInfoBean> list, int fallbackBusinessType) {
        beans.clear();
        beans.addAll(list);
        this.fallbackBusinessType = fallbackBusinessType;
    }
    @Override
    public int layoutId() {
        return R.layout.unit_home_often_item;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        UiUtils.addDecorationOnce(getMDatabind().oftenItem, new SpacingItemDecoration(getContext(), 1, 20));
        getMDatabind().oftenItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        getMDatabind().oftenItem.setAdapter(homeOftenListAdapter);
        // Hands the adapter the unit's own copy of the entries.
        homeOftenListAdapter.setItems(beans);
        homeOftenListAdapter.listener = clickListener;
    }

    private void openItem(int position){
        // Reads from the adapter's items, so the position must match what is shown.
        HomeInfoBean item = homeOftenListAdapter.items.get(position);
        BusinessRouter.openPlayerSimple(getContext(), routeBusinessType(item.getBusinessType()), item.getBusinessId());
    }

    private int routeBusinessType(int businessType){
        // A positive type wins: 3 stays 3, while 0 or a negative type uses a positive fallback
        // such as 2, and with no positive fallback it becomes 1.
        if (businessType > 0) {
            return businessType;
        }
        return fallbackBusinessType > 0 ? fallbackBusinessType : 1;
    }
   }
