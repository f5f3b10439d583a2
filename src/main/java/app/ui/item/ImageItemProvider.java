/*
 * Binds a FavoriteFolderRowsBean as a collection folder row with cover image, folder name, a
 * per-type count line and synopsis; taps on iv_subscribe are reported as child clicks.
 */
package app.ui.item;

import app.api.EmptyStateAdapter;
import app.favorite.FavoriteFolderRowsBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.widget.view.ImageView;

public final class ImageItemProvider extends EmptyStateAdapter<FavoriteFolderRowsBean, BaseViewHolder> {

    public ImageItemProvider() {
        super(R.layout.item_image_collect_list, 0);
        addChildClickViewIds(R.id.iv_subscribe);
    }

    @Override
    public final void convert(BaseViewHolder holder, FavoriteFolderRowsBean item) {
        FavoriteFolderRowsBean bean = (FavoriteFolderRowsBean) item;

        ImageView imageViewWrapper = holder.findView(R.id.iv_content);
        imageViewWrapper.setDataSource(bean.getImgUrl());
        holder.setText(R.id.tv_title, bean.getFolderName());

        //设置显示多个值
        String text = holder.itemView.getContext().getString(R.string.folder_format_video_novel_manga_audio,
                String.valueOf(bean.getRadioCount()),
                String.valueOf(bean.getMangaCount()),
                String.valueOf(bean.getNovelCount())
        );
        // The format string receives the radio, manga and novel counts, in that order, each as a
        // decimal string.
        holder.setText(R.id.tv_type, text);
        holder.setText(R.id.tv_description, String.valueOf(bean.getSynopsis()));
    }
}
