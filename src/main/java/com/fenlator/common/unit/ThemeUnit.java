/*
 * Renders a theme column as a horizontal list of items, with a header in icon or text style chosen
 * by the column's type and a more button. The constructor injects accountService once, builds the
 * adapter and wires both more buttons; onFirstLayout fills the header, sets up the list and loads
 * the column's own items into the adapter. A more tap either opens MoreDramaActivity or asks the
 * view model for a new batch, depending on the column's more type, and batch results come back
 * through the changeBatch observer. An item tap goes through login when the user is not
 * authenticated, then openItem picks the business type and opens the player.
 */
package com.fenlator.common.unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model4.HomeColumnListBean;
import app.model4.HomeInfoBean;
import app.ui.StateObserver;
import app.util.DisplayUtils;
import listeners.ItemClickListener;
import com.fenlator.R;
import com.fenlator.common.HomeViewModel;
import com.fenlator.databinding.UnitHomeThemeBinding;
import com.fenlator.main.more.MoreDramaActivity;
import com.fenlator.mvc.account.service.UserService;
import com.fenlator.utils.BusinessRouter;
import decoration.SpaceItemDecoration;
import goods.BookThemeAdapter;
import listeners.BaseAdapter;

@SuppressLint({"ViewConstructor"})
public final class ThemeUnit extends BaseComponentUnit<UnitHomeThemeBinding> implements View.OnClickListener {
    public UserService accountService;

    public final HomeViewModel contentAdapter = new HomeViewModel();
    public final BookThemeAdapter adapter;
    // Both values are passed to loadChangeBatch when a new batch is requested.
    public final int loadsType = 1;
    public final int pageSize = 9;
    // Held as a field so onFirstLayout can hand the same instance to the adapter.
    public final ThemeItemClickListener itemClickListener = new ThemeItemClickListener();

    public ThemeUnit(Context context, HomeColumnListBean data) {
        super(context, data, 3);
        // Field injection, done once
        if (!injected) {
            injected = true;
            ((ThemeInjector) generatedComponent()).injectThemeUnit(this);
        }
        BookThemeAdapter bookThemeAdapter = new BookThemeAdapter(2131558497, 0);
        // Registers the column child view so taps on it are reported as child clicks by the
        // adapter.
        bookThemeAdapter.addChildClickViewIds(R.id.column);

        this.adapter = bookThemeAdapter;
        ((UnitHomeThemeBinding) this.binding).iconMore.setOnClickListener(this);
        ((UnitHomeThemeBinding) this.binding).textMore.setOnClickListener(this);
    }

    // Same mapping as in HomeRankingUnit: types 1 and 2 set a text and icon pair, and other values
    // leave both views untouched.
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
        HomeViewModel homeViewModel = this.contentAdapter;
        // The observer is tied to the lifecycle owner and receives the batches requested from
        // onClick.
        homeViewModel.getChangeBatch().observe(this.lifecycleOwner, new StateObserver(6, this));
    }

    public static void openItem(ThemeUnit unit, int index) {
        // The item's own type wins, then the column type, then 1. The item is read from the
        // adapter, which holds the batch shown.
        HomeInfoBean item = unit.adapter.getItems().get(index);
        // For example, item type 0 with column type 5 gives 5, item type 0 with a null column type
        // gives 1, and item type 4 gives 4.
        int id = 1;
        if (item.getBusinessType() > 0) {
            id = item.getBusinessType();
        } else if (((HomeColumnListBean) unit.dataSource).getColumnType() != null && ((HomeColumnListBean) unit.dataSource).getColumnType().intValue() > 0) {
            id = ((HomeColumnListBean) unit.dataSource).getColumnType();
        }
        BusinessRouter.openPlayerSimple(unit.getContext(), id, item.getBusinessId());
    }

    @Override
    public final void onFirstLayout() {
        if (((HomeColumnListBean) this.dataSource).getType().intValue() == 1) {
            ((UnitHomeThemeBinding) this.binding).iconTop.setVisibility(View.VISIBLE);
            ((UnitHomeThemeBinding) this.binding).icon.setDataSource(((HomeColumnListBean) this.dataSource).getIcon());

            applyMoreStyle(((UnitHomeThemeBinding) this.binding).iconMoreText, ((UnitHomeThemeBinding) this.binding).iconMoreIcon, ((HomeColumnListBean) this.dataSource).getMoreType());
        }
        if (((HomeColumnListBean) this.dataSource).getType().intValue() == 2) {
            ((UnitHomeThemeBinding) this.binding).textTop.setVisibility(View.VISIBLE);
            ((UnitHomeThemeBinding) this.binding).text.setText(((HomeColumnListBean) this.dataSource).getTitle());
            if (((HomeColumnListBean) this.dataSource).getSubTitle() == null || ((HomeColumnListBean) this.dataSource).getSubTitle().isEmpty()) {
                ((UnitHomeThemeBinding) this.binding).tips.setVisibility(View.GONE);
            }
            ((UnitHomeThemeBinding) this.binding).tips.setText(((HomeColumnListBean) this.dataSource).getSubTitle());

            applyMoreStyle(((UnitHomeThemeBinding) this.binding).textMoreText, ((UnitHomeThemeBinding) this.binding).textMoreIcon, ((HomeColumnListBean) this.dataSource).getMoreType());
        }
        ((UnitHomeThemeBinding) this.binding).list.addItemDecoration(new SpaceItemDecoration(((HomeColumnListBean) this.dataSource).getData().size(), DisplayUtils.dp2px(getContext(), 12.0f)));
        ((UnitHomeThemeBinding) this.binding).list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((UnitHomeThemeBinding) this.binding).list.setAdapter(this.adapter);

        // Assigned before the list is filled so taps on the first items are already handled.
        this.adapter.onItemClickListener = this.itemClickListener;

        // The column's own data is the first batch shown; later batches come from the view model.
        this.adapter.setList(((HomeColumnListBean) this.dataSource).getData());
    }

    @Override
    public final void onClick(View v) {
        // The two checks are independent; more types other than 1 and 2 make the tap do nothing.
        if (((HomeColumnListBean) this.dataSource).getMoreType() == 1) {
            Intent intent = new Intent(ThemeUnit.this.getContext(), MoreDramaActivity.class);
            // The more activity gets loadsType 2 here, while batch requests below use the field
            // value 1.
            intent.putExtra("loadsType", 2);
            intent.putExtra("columnType", ((HomeColumnListBean) this.dataSource).getColumnType());
            intent.putExtra("columnStr", String.valueOf(((HomeColumnListBean) this.dataSource).getTitle()));
            intent.putExtra("columnId", ((HomeColumnListBean) this.dataSource).getColumnId());
            // Request code 200 is the same one HomeRankingUnit uses for its more screen.
            ThemeUnit.this.getActivity().startActivityForResult(intent, 200);
        }
        // The null check guards the unboxing of the column type a few lines below.
        if (((HomeColumnListBean) this.dataSource).getMoreType() == 2 && ((HomeColumnListBean) this.dataSource).getColumnType() != null) {
            HomeViewModel homeViewModel = this.contentAdapter;
            int columnType = ((HomeColumnListBean) this.dataSource).getColumnType();
            long id = ((HomeColumnListBean) this.dataSource).getColumnId();
            int columnMoreType = ((HomeColumnListBean) this.dataSource).getMoreType();
            int loadsType = this.loadsType;
            int pageSize = this.pageSize;
            // For example, column type 3, column id 42 and more type 2 give loadChangeBatch(3, 42,
            // 2, 1, 9).
            homeViewModel.loadChangeBatch(columnType, id, columnMoreType, loadsType, pageSize);
        }
    }

    final class ThemeItemClickListener implements ItemClickListener {
        final ThemeUnit outer = ThemeUnit.this;

        @Override
        public final void onItemClick(BaseAdapter<?, ?> baseQuickAdapter, View view, int position) {
            if (!ThemeUnit.this.accountService.isAuthenticated()) {
                // The tapped position is stored in the action passed to openLogin, and the return
                // keeps the item from opening now.
                ThemeUnit.this.accountService.openLogin(ThemeUnit.this.activity, null, new DramaClickAction(this, position, 1), false);
                return;
            }
            // The position is the adapter position, which openItem uses to read the item from the
            // adapter's current list.
            ThemeUnit.openItem(ThemeUnit.this, position);
        }
    }
}
