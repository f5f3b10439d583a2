// Stand-in for EasyAdapter (not served by Maven Central): a RecyclerView adapter with header views in front
// of its items, reporting item clicks by item position. Fields keep the names the callers read:
// b = header views, e = click listener, whose a(position) gets the item's position without the headers.
package com.lxj.easyadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnItemClickListener {
        void a(int position);
    }

    public final List<T> data;
    public final List<View> b = new ArrayList<>();
    public OnItemClickListener e;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    /** Creates the view of an item. */
    protected abstract View createItemView(ViewGroup parent);

    /** Fills an item's view. */
    protected abstract void bind(ViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return position < b.size() ? position : -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            return new ViewHolder(b.get(viewType));
        }
        ViewHolder holder = new ViewHolder(createItemView(parent));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (e != null && position != RecyclerView.NO_POSITION) {
                e.a(position - b.size());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= b.size()) {
            bind(holder, data.get(position - b.size()), position - b.size());
        }
    }

    @Override
    public int getItemCount() {
        return b.size() + data.size();
    }
}
