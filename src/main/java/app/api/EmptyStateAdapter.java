package app.api;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import listeners.BaseAdapter;

public abstract class EmptyStateAdapter<T, VH extends BaseViewHolder> extends BaseAdapter<T, VH> {

    public EmptyStateAdapter(int resId, int tag) {
        super(resId, tag);
    }

    // 268436821 is the view type used for the empty view while there is no data
    @Override
    public final int getItemViewType(int position) {
        if (hasEmptyView() && getData().isEmpty()) {
            return 268436821;
        }
        // Otherwise every position is its own view type, so rows never share a type when recycled.
        return position;
    }
}
