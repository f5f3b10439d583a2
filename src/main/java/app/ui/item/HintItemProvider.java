/*
 * Binds a SeekSearchInfoBean search result as a kind tag (comic, novel or video) in that kind's
 * color, plus the result name with label highlighted in the atc_blur color.
 */
package app.ui.item;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.menu.SeekSearchInfoBean;
import app.text.TextFormatter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import listeners.BaseAdapter;
import androidx.core.content.ContextCompat;

public final class HintItemProvider extends BaseAdapter {

    /**
     * The text highlighted inside each result name; it is not assigned in this class.
     */
    public String label;

    public HintItemProvider(int layoutResId, int extra) {
        super(layoutResId, extra);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {

        SeekSearchInfoBean searchInfoBean = (SeekSearchInfoBean) item;
        Context context = getContext();
        // businessType 2 maps to comic, 3 to novel, and every other value to video; the tag color
        // below uses the same mapping.
        int businessType = searchInfoBean.getBusinessType();
        String text = context.getString(businessType == 2 ? R.string.search_title_tags_comic :
                businessType == 3 ? R.string.search_title_tags_novel :
                        R.string.search_title_tags_video);

        Context context1 = getContext();
        int businessType1 = searchInfoBean.getBusinessType();
        int fontColor = ContextCompat.getColor(context1, (businessType1 == 2 ? R.color.atc_comic_tag :
                businessType1 == 3 ? R.color.atc_novel_tag : R.color.atc_video_tag));

        // container
        holder.itemView.setPadding(16, 8, 16, 8);

        // tag
        TextView mTvTag = holder.findView(R.id.tv_tag);
        mTvTag.setTextColor(fontColor);
        mTvTag.setText(text);

        // content
        TextView mTvContent = holder.findView(R.id.tv_content);
        mTvContent.setText(searchInfoBean.getBusinessName());
        // The color int is written as eight hex digits and parsed back, for example 0xFF3366CC
        // becomes "#FF3366CC", so highlightText receives the same ARGB value.
        TextFormatter.highlightText(mTvContent, label, Color.parseColor(String.format("#%08X",
                ContextCompat.getColor(getContext(), R.color.atc_blur))));
    }
}
