/*
 * Binds purchasable goods items to rows showing name, price, tip and a struck-through original
 * price. A selected item restarts a per-second countdown toward its end time and gets a
 * highlighted background chosen by styleMode. An unselected item hides and stops its countdown and
 * gets gray tints. Taps on the row content are registered as child clicks, so the adapter's owner
 * handles them.
 */
package app.adapter2;

import listeners.BaseAdapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlator.R;
import com.fenlator.utils.PriceFormatter;
import com.fenlator.widget.view.CountdownView;

import java.util.Timer;

import androidx.core.content.ContextCompat;
import app.model3.BuyGoodsInfoBean;
import app.ui.widget.CountdownTask;

public final class CountdownProvider extends BaseAdapter {
    /**
     * Picks the selected-row look in convert: 100001 and 100002 each choose a drawable, and any
     * other value leaves a selected row's background as it was.
     */
    public int styleMode;

    public CountdownProvider() {
        super(R.layout.item_countdown_goods, 0);
        this.styleMode = 100001;
        // Taps on item_content are reported as child clicks rather than handled in this class.
        addChildClickViewIds(R.id.item_content);
    }

    @Override // listeners.BaseAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        BuyGoodsInfoBean buyGoodsInfoBean = (BuyGoodsInfoBean) obj;
        baseViewHolder.setText(R.id.tv_countdown_goods_name, buyGoodsInfoBean.getGoodsName());
        // The price is shown after a "¥" sign, formatted by PriceFormatter.
        baseViewHolder.setText(R.id.tv_countdown_goods_price, "¥".concat(PriceFormatter.format(buyGoodsInfoBean.getPrice())));
        baseViewHolder.setText(R.id.tv_countdown_goods_tips, buyGoodsInfoBean.getTip());
        TextView tv_countdown_goods_fake_price = (TextView) baseViewHolder.findView(R.id.tv_countdown_goods_fake_price);
        tv_countdown_goods_fake_price.setText(tv_countdown_goods_fake_price.getContext().getString(R.string.countdown_origin_price, buyGoodsInfoBean.getOriginalPrice()));
        // setFlags replaces every other paint flag, so anti-aliasing is turned back on after it.
        tv_countdown_goods_fake_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_countdown_goods_fake_price.getPaint().setAntiAlias(true);
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.findView(R.id.ll_countdown_goods_container);
        CountdownView cv_countdown = (CountdownView) baseViewHolder.findView(R.id.cv_countdown_goods_time);
        if (buyGoodsInfoBean.isSelected()) {
            // A timer already running on this view is stopped before a new one is set up, so the
            // old one does not keep ticking alongside it.
            if (cv_countdown.running) {
                cv_countdown.stop();
            }
            Long endTimestamp = buyGoodsInfoBean.getEndTimestamp();
            // A null or non-positive end time hides the countdown and clears its text.
            if (endTimestamp == null || endTimestamp.longValue() <= 0) {
                cv_countdown.setVisibility(View.GONE);
                cv_countdown.setText("");
            } else {
                cv_countdown.setVisibility(View.VISIBLE);
                cv_countdown.stop();
                if (endTimestamp.longValue() <= 0) {
                    cv_countdown.setText("");
                } else {
                    // The end time is stored on the view, then a new Timer runs a CountdownTask
                    // for this view at once and every 1000 ms after that. The timer and task are
                    // kept in the view's fields.
                    cv_countdown.endTime = endTimestamp.longValue();
                    cv_countdown.timer = new Timer();
                    CountdownTask countdownTask = new CountdownTask(cv_countdown);
                    cv_countdown.task = countdownTask;
                    cv_countdown.timer.schedule(countdownTask, 0L, 1000L);
                }
            }
            // Both known modes clear the container's tint and give the countdown white text on a
            // dark tint; they differ only in the background drawable.
            if (this.styleMode == 100001) {
                linearLayout.setBackgroundResource(R.drawable.selector_common_dialog_temp_v);
                linearLayout.setBackgroundTintList(null);
                cv_countdown.setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.C_FFFFFFFF));
                cv_countdown.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(linearLayout.getContext(), R.color.C_FF212121)));
            }
            if (this.styleMode == 100002) {
                linearLayout.setBackgroundResource(R.drawable.selector_common_dialog_temp_v_2);
                linearLayout.setBackgroundTintList(null);
                cv_countdown.setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.C_FFFFFFFF));
                cv_countdown.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(linearLayout.getContext(), R.color.C_FF212121)));
                return;
            }
            return;
        }
        // Unselected rows hide and stop the countdown, so a row that was selected loses its timer
        // when it is rebound unselected.
        cv_countdown.setVisibility(View.GONE);
        cv_countdown.stop();
        linearLayout.setBackgroundResource(R.drawable.selector_common_dialog_temp_v_unselect);
        linearLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(linearLayout.getContext(), R.color.C_FFF6F6F6)));
        cv_countdown.setTextColor(ContextCompat.getColor(linearLayout.getContext(), R.color.C_FF9799A1));
        cv_countdown.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(linearLayout.getContext(), R.color.C_EBEBEBEB)));
    }

    /**
     * Each position reports itself as its own view type, so RecyclerView only reuses a holder for
     * the same position.
     */
    @Override // listeners.BaseAdapter
    public final int getItemViewType(int i) {
        return i;
    }
}
