package listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The app's base for its BaseRecyclerViewAdapterHelper lists: a BaseQuickAdapter whose rows are made
 * from one layout. The second argument is not used: every list starts empty.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /** Told of a tap on a row; set it before the rows are made. */
    public ItemClickListener onItemClickListener;

    /** Told of a tap on a row's child view (one registered with addChildClickViewIds). */
    public ItemClickListener childClickListener;

    /** The rows' layout when set after construction; 0 keeps the one given to the constructor. */
    private int itemLayoutResId;

    public BaseAdapter(int layoutResId, int unused) {
        super(layoutResId, null);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /** The rows' items (the adapter's data list). */
    public List<T> getItems() {
        return getData();
    }

    /** Replaces the rows with these items. */
    public void setItems(Collection<? extends T> items) {
        setList(items);
    }

    public ItemClickListener getItemClickListener() {
        return onItemClickListener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Makes the rows from this layout instead of the one given at construction; set it before the rows are made. */
    public void setItemLayout(int layoutResId) {
        itemLayoutResId = layoutResId;
    }

    public void setChildClickListener(ItemClickListener listener) {
        childClickListener = listener;
        setOnItemChildClickListener((adapter, view, position) -> {
            ItemClickListener current = childClickListener;
            if (current != null) current.onItemClick(this, view, position);
        });
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemLayoutResId != 0) return createBaseViewHolder(parent, itemLayoutResId);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewClickListener(VH viewHolder, int viewType) {
        super.bindViewClickListener(viewHolder, viewType);
        if (onItemClickListener == null) return;
        viewHolder.itemView.setOnClickListener(v -> {
            int position = viewHolder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            ItemClickListener listener = onItemClickListener;
            if (listener != null) listener.onItemClick(this, v, position - getHeaderLayoutCount());
        });
    }
}
