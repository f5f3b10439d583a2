/*
 * Gives the banner one page layout and binds each BannerData's image into that page with Glide.
 */
package goods;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenlator.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.model4.BannerData;

/** The pages of a home banner: each page shows its banner's image. */
public class HomeBannerAdapter extends BaseBannerAdapter<BannerData> {

    @Override
    public int b() {
        // Every page uses this one layout.
        return R.layout.adapter_home_banner;
    }

    @Override
    public void a(BaseViewHolder<BannerData> holder, BannerData item) {
        // The cast needs the layout's root to be an ImageView. Any other root throws
        // ClassCastException here.
        ImageView image = (ImageView) holder.itemView;
        // centerCrop fills the page and trims whatever overflows.
        Glide.with(image).load(item.getImgUrl()).placeholder(R.drawable.image_default_place).centerCrop().into(image);
    }
}
