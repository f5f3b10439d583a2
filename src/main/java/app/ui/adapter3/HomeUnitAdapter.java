package app.ui.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;
import com.fenlator.common.unit.HomeRankingUnit;
import com.fenlator.common.unit.HomeThemeUnit;
import com.fenlator.common.unit.OftenListenUnit;
import com.fenlator.common.unit.RankingUnit;
import com.fenlator.common.unit.ThemeUnit;

import java.util.List;

import app.api.BaseBindingLayout;
import app.model4.HomeColumnListBean;
import listeners.BaseAdapter;

/**
 * The older (v2) home page's list of columns: each row (adapter_home_unit) holds the unit view that
 * the column's displayMode picks, built from the column.
 */
public final class HomeUnitAdapter extends BaseAdapter<HomeColumnListBean, BaseViewHolder> {

    /** displayMode of a column: grid of three, horizontal row, vertical list, ranking tabs, recommendation tabs. */
    public static final int MODE_GRID = 1;
    public static final int MODE_ROW = 2;
    public static final int MODE_LIST = 3;
    /** 4 as the ranking screen takes it (MoreRankingActivity's displayMode). */
    public static final int MODE_RANKING = 4;
    public static final int MODE_RECOMMEND = 5;

    /** The host's child fragment manager; the ranking and recommendation units page fragments with it. Set before binding. */
    public FragmentManager fragmentManager;

    /** The rows (the adapter's data list) under the names the home fragments read. */
    public final List<HomeColumnListBean> data = getData();
    public final List<HomeColumnListBean> items = data;

    public HomeUnitAdapter() {
        super(R.layout.adapter_home_unit);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeColumnListBean column) {
        ViewGroup row = (ViewGroup) holder.itemView;
        // A row rebound to the column it already shows keeps its unit (and the unit's requests).
        if (row.getChildCount() > 0 && ((BaseBindingLayout<?, ?>) row.getChildAt(0)).dataSource == column) {
            return;
        }
        row.removeAllViews();
        row.addView(createUnit(row.getContext(), column));
    }

    private View createUnit(Context context, HomeColumnListBean column) {
        int mode = column.getDisplayMode() == null ? MODE_GRID : column.getDisplayMode();
        switch (mode) {
            case MODE_ROW:
                return new ThemeUnit(context, column);
            case MODE_LIST:
                return new RankingUnit(context, column);
            case MODE_RANKING:
                return new HomeRankingUnit(context, fragmentManager, column);
            case MODE_RECOMMEND:
                return new OftenListenUnit(context, fragmentManager, column);
            default:
                return new HomeThemeUnit(context, column);
        }
    }
}
