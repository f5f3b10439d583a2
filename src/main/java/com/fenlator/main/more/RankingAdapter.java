/*
 * Shows ranking groups as a row of tabs in a RecyclerView and highlights the tab at selectedIndex.
 * setItems replaces the whole list and redraws every row. Each bound row gets a MenuClickListener
 * built from this adapter, its position and its group.
 */
package com.fenlator.main.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MenuClickListener;

import java.util.ArrayList;
import java.util.List;

public final class RankingAdapter extends RecyclerView.Adapter {

    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View indicator;
        public RankingViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.ranking_tab_name);
            indicator = view.findViewById(R.id.ranking_tab_selector);
        }

    }
    public MoreRankingActivity.TabListener listener;
    /**
     * Raw list of RankingGroup objects; onBindViewHolder casts each element, so any other type
     * fails there.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Starts at the first tab; a value outside the list highlights no row.
     */
    public int selectedIndex = 0;

    public final void setItems(List<RankingGroup> items) {
        // Clearing first makes this a replacement rather than an append, and an empty list leaves
        // the adapter with no rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RankingViewHolder vh = (RankingViewHolder) holder;
        final RankingGroup group = (RankingGroup) this.items.get(position);
        vh.title.setText(group.title);
        // One flag drives both the row's selected state and the indicator's visibility, so the two
        // always agree for a bound row.
        boolean selected3 = position == selectedIndex;
        vh.itemView.setSelected(selected3);
        vh.indicator.setVisibility(selected3 ? View.VISIBLE : View.GONE);
        vh.itemView.setOnClickListener(new MenuClickListener(this, position, group));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View view = inflater.inflate(R.layout.morerankings_rank_tab_item, parent, false);
        return new RankingViewHolder(view);
    }

}
