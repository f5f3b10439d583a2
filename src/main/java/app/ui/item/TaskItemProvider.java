/*
 * Binds HomeInfoBean entries in the task list layout: cover, name, synopsis, a level label, the
 * latest chapter's update marker and count, and an optional selection checkbox. When a last-played
 * chapter exists, a progress section shows the episode name, last-play time, played amount and a
 * slider tinted by business type. formatTime turns a yyyy-MM-dd HH:mm:ss string into the display
 * pattern from resources.
 */
package app.ui.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.api.EmptyStateAdapter;
import app.model4.HomeInfoBean;
import app.model4.LastChapterBean;
import app.model4.LastPlayedChapter;
import app.text.TextFormatter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.utils.PriceFormatter;
import com.fenlator.widget.view.ImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TaskItemProvider extends EmptyStateAdapter<HomeInfoBean, BaseViewHolder> {
    /**
     * The container, the checkbox and its frame are all reported as child clicks, so the owner can
     * tell row taps from selection taps by view id.
     */
    public TaskItemProvider() {
        super(R.layout.item_task_list, 0);
        addChildClickViewIds(R.id.container);
        addChildClickViewIds(R.id.item_checkbox);
        addChildClickViewIds(R.id.fl_checkbox);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void convert(BaseViewHolder holder, HomeInfoBean item) {
        HomeInfoBean homeInfoBean = (HomeInfoBean) item;
        //设置可以点击事件
        holder.itemView.setClickable(true);
        View container =  holder.findView(R.id.container);
        // findView returns null when the layout lacks the id, so container and fl_checkbox are
        // checked before use.
        if (container!=null) {
            container.setClickable(true);
            container.setFocusable(true);
        }
        View checkboxContainer = holder.findView(R.id.fl_checkbox);//是否显示checkbox
        if (checkboxContainer != null) {
            // The frame and the checkbox itself both follow getIsShowCheckBox, so hiding it also
            // removes the tappable area.
            checkboxContainer.setVisibility(homeInfoBean.getIsShowCheckBox() ? View.VISIBLE : View.GONE);
        }
        ImageView imageViewWrapper = holder.findView(R.id.iv_image_poster);     //设置图片
        imageViewWrapper.setDataSource(homeInfoBean.getCoverImgUrl());
        holder.setText(R.id.tv_title, homeInfoBean.getBusinessName());      //设置名称
        holder.setText(R.id.tv_content, homeInfoBean.getSynopsis());
        LastChapterBean lastChapterBean = homeInfoBean.getLastChapterVo();
        // 根据业务类型设置样式
        TextFormatter.setLevelLabel(holder.findView(R.id.tv_vip_level), homeInfoBean.getBusinessType());
        // 是否显示最新标签
        holder.setGone(R.id.iv_update, !lastChapterBean.getUpdateTag());
        TextFormatter.setCountText(holder.findView(R.id.tv_unit), homeInfoBean.getUpdateStatus(), lastChapterBean.getLastChapterNum());
        // 是否显示 checkbox 及其选中状态
        holder.setGone(R.id.item_checkbox, !homeInfoBean.getIsShowCheckBox());
        ((CheckBox) holder.findView(R.id.item_checkbox)).setChecked(homeInfoBean.getIsSelected());
        LinearLayout mLayoutProgress = holder.findView(R.id.ll_progress_bar);
        LastPlayedChapter lastPlayedChapterVo = homeInfoBean.getLastPlayedChapterVo();
        // Without a last-played chapter, the progress block is made INVISIBLE rather than GONE, so
        // it keeps its space and rows keep the same height.
        if(lastPlayedChapterVo != null) {
            mLayoutProgress.setVisibility(View.VISIBLE);

            //计算出已收听时长
            Context context = holder.itemView.getContext();
            String playedChapterName = lastPlayedChapterVo.getLastPlayedChapterName();
            // A null, blank or "-1" chapter name shows home_text_episode_empty; any other name
            // goes into home_format_episode_text.
            String episodeText = (playedChapterName == null ||
                                  playedChapterName.trim().isEmpty() ||
                                         "-1".equals(playedChapterName)
            ) ? context.getString(R.string.home_text_episode_empty) : context.getString(R.string.home_format_episode_text, playedChapterName);
            holder.setText(R.id.tv_progress_title, episodeText);
            //更新字符串时间
            holder.setText(R.id.tv_play_duration2,
                    formatTime(context, lastPlayedChapterVo.getLastPlayedChapterUpdateTime())
            );

            //设置颜色
            SeekBar progressSlider = holder.findView(R.id.skb_progress);
            // The slider gets the progress truncated to int; the same value is treated below as a
            // percentage.
            progressSlider.setProgress((int) lastPlayedChapterVo.getProgress());
            // Business types 1, 2 and 3 each get their own tint; other types leave the slider's
            // tint unchanged.
            if(homeInfoBean.getBusinessType()==1) {
                progressSlider.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FF78C4BD"))); //动漫
            }
            if(homeInfoBean.getBusinessType()==2){
                progressSlider.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFF3E3BC"))); //漫画
            }
            if(homeInfoBean.getBusinessType()==3) {
                progressSlider.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFFBB9B9"))); //小说
            }

            //更新时间及进度
            String updateTime = formatTime(context, lastPlayedChapterVo.getLastPlayedChapterUpdateTime());
            int baseAmount = PriceFormatter.BASE_VALUE;
            long duration = lastPlayedChapterVo.getDuration();

            float progress = (float) lastPlayedChapterVo.getProgress();
            // Treats progress as a percentage of duration: 40 with a duration of 3000 gives 1200,
            // and any value of 100 or more gives 0.
            long playedSurplus = progress >= 100 ? 0 : ((long)(progress / 100f * duration));

            // This replaces the time-only text set above with the time, four spaces and the
            // formatted played amount.
            String playedOrGainSurplus = updateTime + "    " + PriceFormatter.formatDuration(playedSurplus);
            holder.setText(R.id.tv_play_duration2, playedOrGainSurplus);
        } else {
            mLayoutProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the US locale and reformats it with the
     * home_format_time pattern in the device locale. A null or unparseable input returns an empty
     * string; an invalid resource pattern throws IllegalArgumentException, which is not caught.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatTime(Context context, String dateTime){
        try {
            // 定义输入格式
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            // 解析输入字符串为 Date 对象
            Date date = inputFormat.parse(dateTime);
            // 获取时间戳（以毫秒为单位）
            long timestamp = date.getTime();
            // 定义输出格式
            SimpleDateFormat outputFormat = new SimpleDateFormat(context.getString(R.string.home_format_time), Locale.getDefault());
            // 将时间戳转换为输出格式的字符串
            String formattedDate = outputFormat.format(new Date(timestamp));
            return formattedDate;
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
