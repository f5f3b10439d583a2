/*
 * Row of payment channel choices, one PayChannelItem per payChannelIcons entry in insertion order:
 * wxpay, then alipay. setDataSource clears the row and the chosen key, builds each item with a
 * check box, a 20dp icon and a bold label, then selects or disables items by which channels the
 * PayChannelBean carries. onClick keeps one box checked and records its key, which
 * getSelectPayMethod returns. The key is null when no channel is available.
 */
package com.fenlator.common.unit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlator.R;
import com.fenlator.databinding.UnitPayChannelBinding;

import app.api.BaseBindingLayout;
import app.model3.PayChannelBean;
import androidx.core.content.ContextCompat;
import app.ui.common.UiUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class PayChannelUnit extends BaseBindingLayout<UnitPayChannelBinding, PayChannelBean> implements View.OnClickListener {
    /**
     * The only setter of selectedPayMethod besides the reset to null in setDataSource.
     */
    private void setChannelId(String channelId) {
        selectedPayMethod = channelId;
    }

    /**
     * Holds "wxpay", "alipay" or null; it is null after setDataSource when the bean carries
     * neither channel.
     */
    public String selectedPayMethod;
    /**
     * The map's insertion order sets the order in which items appear; each value is the icon for
     * its key.
     */
    public final LinkedHashMap<String,Integer> payChannelIcons=new LinkedHashMap<String,Integer>(){{
     put("wxpay", R.mipmap.icon_weixinzhifu);
     put("alipay", R.mipmap.icon_zfb);
    }};
    final LinkedList<PayChannelItem>  payChannelEntries=new LinkedList<>();
    public String getSelectPayMethod() {
        return selectedPayMethod;
    }
    
    public PayChannelUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No views are built on first layout; the row only appears once setDataSource runs.
     */
    @Override
    public final void onFirstLayout(){
        
    }

    @Override
    public void onClick(View v) {
        // Every child of payChannel is cast to PayChannelItem, which holds because setDataSource
        // is the only code here that adds children.
        for (int i = 0; i < binding.payChannel.getChildCount(); i++) {
            PayChannelItem child =(PayChannelItem) binding.payChannel.getChildAt(i);
            child.setSelected(false);
            // A CheckBox toggles itself before its click listener runs, so tapping the checked box
            // unchecks it and this branch checks it again; a tap never leaves the choice empty.
            // Disabled boxes are not clickable and never reach here.
            if(child.checkBox.equals(v)){
                child.setSelected(true);
                setChannelId(child.channelId);
            }
        }
    }
    @Override
    public void setDataSource(PayChannelBean dataSource) {
        super.setDataSource(dataSource);
        // Old items and the old choice are dropped first, so calling this again rebuilds the row
        // from scratch.
        binding.payChannel.removeAllViews();
        selectedPayMethod=null;
        
        //生成UI
        for (Map.Entry<String, Integer> entry : payChannelIcons.entrySet()){
            String title=entry.getKey();
            // A key with no matching string keeps the raw key as its label.
            if(entry.getKey().equals("wxpay")){
                title=getContext().getString(R.string.weixinzhifu);
            }else if(entry.getKey().equals("alipay")){
                title=getContext().getString(R.string.zhifubaozhifu);
            }

            PayChannelItem item =new PayChannelItem(getContext());
            item.channelId= entry.getKey();
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER);
            CheckBox checkBox = new CheckBox(item.getContext());
            item.checkBox = checkBox;
            item.addView(checkBox);
            checkBox.setMinHeight(0);
            checkBox.setMinWidth(0);
            checkBox.setScaleX(0.9f);
            checkBox.setScaleY(0.9f);
            checkBox.setBackground(null);
            checkBox.setText("");
            checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(item.getContext(),R.color.payChannelItemCheckboxSelectedCol)));
            checkBox.setOnClickListener(this);

            ImageView imageView = new ImageView(item.getContext());
            // The icon is added after the check box with a fixed size of 20dp by 20dp.
            item.addView(imageView,UiUtils.dpToPx(item.getContext(),20),UiUtils.dpToPx(item.getContext(),20));
            imageView.setImageResource(entry.getValue());

            TextView textView = new TextView(item.getContext());
            // -2, -2 is WRAP_CONTENT. LinearLayout gives the label LinearLayout.LayoutParams,
            // which extend MarginLayoutParams, so the cast below holds.
            item.addView(textView,-2,-2);
            ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            textParams.leftMargin=UiUtils.dpToPx(textView.getContext(),3);
            textParams.topMargin=UiUtils.dpToPx(textView.getContext(),0);
            textParams.rightMargin= UiUtils.dpToPx(textView.getContext(),0);
            textParams.bottomMargin=UiUtils.dpToPx(textView.getContext(),1);
            textView.setLayoutParams(textParams);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(item.getContext(),R.color.payChannelItemTextCol));
            textView.setText(title);

            // Each item is full width and wrap height, and gets weight 100, so items split
            // payChannel's length equally along its orientation.
            binding.payChannel.addView(item,-1,-2);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            params.weight=100;
            item.setLayoutParams(params);

            // Example: with both channels present, wxpay is checked and alipay stays enabled but
            // unchecked. With only wxpay, wxpay is checked and alipay disabled; only alipay gives
            // the reverse. With neither, every item is disabled and selectedPayMethod stays null.
            if(dataSource.getWxpay()!=null&&dataSource.getAlipay()!=null) {
                if (entry.getKey().equals("wxpay")) {
                    item.setSelected(true);
                    setChannelId(item.channelId);
                }
            }else if(dataSource.getWxpay()!=null){
                if (entry.getKey().equals("wxpay")) {
                    item.setSelected(true);
                    setChannelId(item.channelId);
                }
                if (entry.getKey().equals("alipay")) {
                    item.disable();
                }
            }else if(dataSource.getAlipay()!=null){
                if (entry.getKey().equals("wxpay")) {
                    item.disable();
                }
                if (entry.getKey().equals("alipay")) {
                    item.setSelected(true);
                    setChannelId(item.channelId);
                }
            }else{
                item.disable();
            }

        }
    }

    /**
     * 支付方式项：CheckBox、ImageView、TextView
     */
    public final class PayChannelItem extends LinearLayout {
        /**
         * The key from payChannelIcons that onClick copies into selectedPayMethod.
         */
        public String channelId ;

        public CheckBox checkBox;

        public PayChannelItem(Context context) {
            super(context);
        }

        /**
         * Only the check box changes; super is not called, so the layout's own selected state is
         * untouched. checkBox must already be set, which setDataSource does before any call.
         */
        @Override
        public void setSelected(boolean selected) {
            checkBox.setChecked(selected);
        }

        /**
         * Dims the item to 45% opacity and locks its box unchecked and unclickable, so onClick can
         * never pick this channel.
         */
        public void disable(){
            setAlpha(0.45f);
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
            checkBox.setClickable(false);
            checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.payChannelItemCheckboxDisableCol)));
        }
    }
}
