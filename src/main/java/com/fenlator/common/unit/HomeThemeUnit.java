/*
 * Home column section that shows the column's items in a three-column grid under an icon-style or
 * text-style header with a "more" control. The constructor injects userService through
 * HomeThemeComponent once and wires both header "more" buttons to onClick; onFirstLayout later
 * fills the header and grid from dataSource. A tap opens the player through openItem. For
 * signed-out users it instead opens login with a DramaClickAction of kind 0 aimed at the same
 * position. "More" either starts MoreDramaActivity or asks tracker for a new batch, whose LiveData
 * observeData hands to a StateObserver.
 */
package com.fenlator.common.unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.fenlator.common.HomeViewModel;
import com.fenlator.databinding.UnitHomeThemeBinding;
import com.fenlator.main.more.MoreDramaActivity;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.utils.BusinessRouter;

import listeners.ItemClickListener;
import app.ui.common.UiUtils;
import goods.ThemeAdapter;
import listeners.BaseAdapter;
import app.model4.HomeColumnListBean;
import app.model4.HomeInfoBean;
import decoration.GridSpacingDecoration;
import app.ui.StateObserver;

@SuppressLint("ViewConstructor")
public final class HomeThemeUnit extends BaseComponentUnit<UnitHomeThemeBinding> implements View.OnClickListener {

    /**
     * Filled by the Hilt inject call in the constructor; item taps read it to check sign-in.
     */
    public UserService userService;
    //ViewModel
    public final HomeViewModel tracker=new HomeViewModel();
    //视图相关属性
    public final ThemeAdapter adapter;
    /**
     * mainItem and pageSize are passed to tracker.loadChangeBatch; 9 items fill three rows of the
     * three-column grid.
     */
    public final int mainItem;
    public final int pageSize;
    public final HomeThemeItemClickListener itemClickListener;

    public HomeThemeUnit(Context context, HomeColumnListBean columnBean) {
        super(context,columnBean,0);
        // Injection happens before the adapter and listener exist, so userService is already set
        // when any tap can arrive.
        if (!injected) {
            injected = true;
            ((HomeThemeComponent) generatedComponent()).inject(this);
        }

        adapter =new ThemeAdapter(R.layout.item_theme_grid, 0);
        adapter.setEmptyViewId(R.id.theme_root);
        mainItem = 1;
        pageSize = 9;
        // Holds this unit as outer so the static openItem and DramaClickAction can reach it;
        // onFirstLayout attaches it to the adapter.
        itemClickListener=new HomeThemeItemClickListener(this);//item中的点击事件

        UnitHomeThemeBinding themeBinding = (UnitHomeThemeBinding) binding;
        // Only one header style is shown, but both "more" buttons route to the same onClick.
        themeBinding.iconMore.setOnClickListener(this);
        themeBinding.textMore.setOnClickListener(this);
    }

    @Override
    public final void observeData() {
        // Batches requested from onClick arrive through this LiveData, observed for
        // lifecycleOwner's lifetime by a StateObserver built with this unit.
        tracker.getChangeBatch().observe(lifecycleOwner, new StateObserver(5,this) );
    }
    final class HomeThemeItemClickListener implements ItemClickListener {
        final HomeThemeUnit outer;

        HomeThemeItemClickListener(HomeThemeUnit homeThemeUnit) {
            this.outer = homeThemeUnit;
        }



        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            if(!userService.isAuthenticated()){
                // The action keeps this listener and the position, so openItem can later run for
                // the same item.
                userService.openLogin(this.outer.activity,null,new DramaClickAction(this,position,0),false);

                return;
            }
            openItem(this.outer,position);
        }
    }

    public static void openItem(HomeThemeUnit unit, int position) {
        // position indexes the adapter's current items and must be below their count.
        HomeInfoBean data = unit.adapter.items.get(position);
        HomeColumnListBean column = (HomeColumnListBean) unit.dataSource;
        // Example: item type 2 gives 2 whatever the column. Item type 0 with column type 4 gives
        // 4. Item type 0 with a column type that is null or 0 gives 1.
        int key = data.getBusinessType()>0?data.getBusinessType():
                (column.getColumnType()!=null&&column.getColumnType()>0?column.getColumnType():1);
        BusinessRouter.openPlayerSimple(unit.getContext(), key, data.getBusinessId());
    }

    @Override
    public void onClick(View v) {
        HomeColumnListBean column = (HomeColumnListBean) dataSource;
        // moreType 1 opens the full list page. moreType 2 reloads the grid in place, but only when
        // the column type is set. Other values do nothing.
        if(column.getMoreType()==1){
            //调转页面
            Intent intent =new Intent (getContext(), MoreDramaActivity.class).
                    putExtra("columnType", column.getColumnType()).
                    putExtra("columnStr", String.valueOf(column.getTitle())).
                    putExtra("columnId",column.getColumnId());
            // The request code 200 comes back to the hosting activity's onActivityResult.
            getActivity().startActivityForResult(intent, 200);
        }
        if(column.getMoreType()==2&&column.getColumnType()!=null){
            // The new batch does not come back here; it arrives through the LiveData watched in
            // observeData.
            tracker.loadChangeBatch(column.getColumnType(), column.getColumnId(), column.getMoreType(), mainItem,pageSize);
        }
    }
//设置“更多”的文字和图标
public static void setMoreHint(TextView tips,ImageView more,int moreType){
    //更多的样式设置
    if(moreType==1){
        // Only moreType 1 and 2 change the views; other values leave the label and icon as the
        // layout defines them.
        tips.setText(R.string.yishou);
        more.setImageResource(R.mipmap.gengduo);
    }
    if(moreType==2){
        tips.setText(R.string.huanyipi);
        more.setImageResource(R.mipmap.huajishua);
    }
}
    @Override
    public final void onFirstLayout() {
        HomeColumnListBean column = (HomeColumnListBean) dataSource;
        UnitHomeThemeBinding themeBinding = (UnitHomeThemeBinding) binding;
        //根据后台配置 显示不同的主题
        if(column.getType()==1){
            // Type 1 shows the icon header and type 2 the text header; any other type reveals
            // neither.
            themeBinding.iconTop.setVisibility(VISIBLE);
            themeBinding.icon.setDataSource(column.getIcon());
            //更多模块的设置
            setMoreHint(themeBinding.iconMoreText,themeBinding.iconMoreIcon,column.getMoreType());
        }
        if(column.getType()==2){
            themeBinding.textTop.setVisibility(VISIBLE);
            themeBinding.text.setText(column.getTitle());
            // A null or empty subtitle hides tips, yet its text is still set below.
            if(column.getSubTitle()==null||column.getSubTitle().isEmpty()){
                themeBinding.tips.setVisibility(GONE);
            }
            themeBinding.tips.setText(column.getSubTitle());
            //更多模块的设置
            setMoreHint(themeBinding.textMoreText,themeBinding.textMoreIcon,column.getMoreType());
        }
        RecyclerView list=themeBinding.list;
        // Puts 12dp spacing between items across 3 spans, matching the GridLayoutManager's span
        // count.
        list.addItemDecoration(new GridSpacingDecoration(3, UiUtils.dpToPx(getContext(),12), false));
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.setAdapter(adapter);
        adapter.listener =itemClickListener;
        // The grid starts with the column's own data; later batches from tracker do not pass
        // through this method.
        adapter.setItems(column.getData());
    }



}
