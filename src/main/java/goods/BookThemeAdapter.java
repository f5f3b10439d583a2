/*
 * Fills one theme row per title. The base adapter calls convert each time a row is bound, so a
 * recycled row gets all three views set anew.
 */
package goods;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;

import app.model4.HomeInfoBean;
import listeners.BaseAdapter;

/** The titles of a horizontal theme column (layout adapter_home_scroll_theme): cover, name and synopsis. */
public class BookThemeAdapter extends BaseAdapter<HomeInfoBean, BaseViewHolder> {

    /**
     * The second argument is passed on unchanged to BaseAdapter.
     */
    public BookThemeAdapter(int layoutResId, int unused) {
        super(layoutResId, unused);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInfoBean item) {
        holder.setText(R.id.max_title, item.getBusinessName());
        holder.setText(R.id.min_title, item.getSynopsis());
        ImageView cover = holder.getView(R.id.cover_image);
        // Glide ties the load to the cover view, so a recycled row drops its earlier load, and
        // shows the placeholder until the image arrives.
        Glide.with(cover).load(item.getCoverImgUrl()).placeholder(R.drawable.image_default_place).into(cover);
    }
}
