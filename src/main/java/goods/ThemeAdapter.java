/*
 * Binds nothing visible and only wires each row's tap to the listener. The row layout's own views
 * carry whatever else the row shows.
 */
package goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

import app.model4.HomeInfoBean;
import listeners.BaseAdapter;
import listeners.ItemClickListener;

/** The titles of a grid theme column; a tap on a row's view {@link #setEmptyViewId} (the row itself when unset) goes to {@link #listener}. */
public class ThemeAdapter extends BaseAdapter<HomeInfoBean, BaseViewHolder> {

    public ItemClickListener listener;
    public List<HomeInfoBean> items = getData();
    /**
     * 0 means unset, so the whole row takes the tap.
     */
    private int clickViewId;

    public ThemeAdapter(int layoutResId, int unused) {
        super(layoutResId, unused);
    }

    /**
     * The id must name a view inside the row layout, since convert looks it up in every bound row.
     */
    public void setEmptyViewId(int viewId) {
        clickViewId = viewId;
    }

    @Override
    public void setItems(Collection<? extends HomeInfoBean> list) {
        super.setItems(list);
        items = getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInfoBean item) {
        // The view is chosen on every bind, so setting the id later takes effect for rows bound
        // after that.
        View target = clickViewId != 0 ? holder.getView(clickViewId) : holder.itemView;
        target.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // The position is taken at tap time, minus headers. With two headers, position 4
                // reports 2.
                listener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
    }
}
