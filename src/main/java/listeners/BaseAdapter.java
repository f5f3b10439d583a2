package listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The app's base for its BaseRecyclerViewAdapterHelper lists: a BaseQuickAdapter whose rows are made
 * from one layout. The second argument is not used: every list starts empty.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseAdapter(int layoutResId, int unused) {
        super(layoutResId, null);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
