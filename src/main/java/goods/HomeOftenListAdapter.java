/*
 * Binds each title into a row and sets a fresh tap handler on each bind. The tap handler reads the
 * row's position at the moment of the tap, so it stays correct after rows move.
 */
package goods;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;

import java.util.Collection;
import java.util.List;

import app.model4.HomeInfoBean;
import listeners.BaseAdapter;
import listeners.ItemClickListener;

/** The "often listened" titles (layout adapter_home_often_list): cover, name and synopsis; a tap on a row goes to {@link #listener}. */
public class HomeOftenListAdapter extends BaseAdapter<HomeInfoBean, BaseViewHolder> {

    public ItemClickListener listener;
    /**
     * Refreshed in setItems so that it follows the list that getData returns after the data is
     * replaced.
     */
    public List<HomeInfoBean> items = getData();

    public HomeOftenListAdapter() {
        super(R.layout.adapter_home_often_list);
    }

    @Override
    public void setItems(Collection<? extends HomeInfoBean> list) {
        super.setItems(list);
        items = getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInfoBean item) {
        holder.setText(R.id.often_title, item.getBusinessName());
        holder.setText(R.id.often_intro, item.getSynopsis());
        ImageView cover = holder.getView(R.id.often_cover_image);
        Glide.with(cover).load(item.getCoverImgUrl()).placeholder(R.drawable.image_default_place).into(cover);
        // This replaces the listener of the recycled row.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // Subtracting the header count turns the adapter position into an index into the
                // data. With one header, the third row (position 2) reports 1. Taps on rows
                // already being removed (NO_POSITION) are skipped.
                listener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
    }
}
