package goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

import app.model4.HomeInfoBean;
import listeners.BaseAdapter;
import listeners.ItemClickListener;

/**
 * The "guess you'll like" list of GuessYouLikeUnit: one title a row, drawn as a line (listMode 100001)
 * or as a grid cell (100002) of the same row layout. A tap on a row, or on a child view registered
 * with {@link #addClickViewId}, goes to {@link #listener} with the row's position.
 */
public class AppStorageInfo extends BaseAdapter<HomeInfoBean, BaseViewHolder> {

    public int listMode;
    public ItemClickListener listener;

    public AppStorageInfo(int layoutResId, int unused) {
        super(layoutResId, unused);
    }

    public void addClickViewId(int viewId) {
        addChildClickViewIds(viewId);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (listener != null) listener.onItemClick(this, view, position);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInfoBean item) {
        boolean line = listMode == 100001;
        holder.setGone(R.id.guess_line, !line);
        holder.setGone(R.id.guess_grid, line);
        holder.setText(line ? R.id.guess_line_title : R.id.guess_grid_title, item.getBusinessName());
        int type = item.getBusinessType();
        holder.setText(line ? R.id.guess_line_tag : R.id.guess_grid_tag,
                type == 2 ? R.string.book : type == 3 ? R.string.comic : R.string.drama);
        ImageView cover = holder.getView(line ? R.id.guess_line_cover : R.id.guess_grid_cover);
        // The row's cover is the app's own image view (adapter_guess_you_like), which loads the address itself.
        cover.setDataSource(item.getCoverImgUrl());
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
    }
}
