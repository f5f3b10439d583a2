package goods;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;

import app.model4.HomeInfoBean;
import listeners.BaseAdapter;
import listeners.ItemClickListener;

/**
 * A list of titles (cover, name, synopsis), one row per title, in the row layout it is given; a tap on
 * a row goes to {@link #listener} with the row's position. With {@link #showBusinessTypeTag} each row
 * also names its business type (drama, book, comic).
 */
public class RankingAdapter extends BaseAdapter<HomeInfoBean, BaseViewHolder> {

    public ItemClickListener listener;
    public boolean showBusinessTypeTag;

    public RankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInfoBean item) {
        holder.setText(R.id.hit_title, item.getBusinessName());
        holder.setText(R.id.hit_info, item.getSynopsis());
        TextView tag = holder.getView(R.id.hit_tag);
        int type = item.getBusinessType();
        tag.setText(type == 2 ? R.string.book : type == 3 ? R.string.comic : R.string.drama);
        tag.setVisibility(showBusinessTypeTag ? TextView.VISIBLE : TextView.GONE);
        ImageView cover = holder.getView(R.id.hit_cover);
        Glide.with(cover).load(item.getCoverImgUrl()).placeholder(R.drawable.image_default_place).into(cover);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
    }
}
