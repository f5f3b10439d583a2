/*
 * A RelativeLayout that builds its content in code: an inner RelativeLayout, centred in this view,
 * holding an icon with a text label centred beneath it. Sizes, colours and text are read from the
 * StyleableAttrs.verticalItemView attributes in the constructor, and the icon, both child views
 * and the background drawable are kept in final fields.
 */
package com.fenlator.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlator.R;
import com.fenlator.StyleableAttrs;

public class VerticalItemView extends RelativeLayout {

    public final Drawable icon;
    public final android.widget.ImageView iconView;
    public final TextView labelView;
    public final Drawable background;

    public VerticalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.verticalItemView);
        // getLayoutDimension also accepts match_parent and wrap_content; the fallback 35 is in raw
        // pixels, not dp.
        int iconWidth = a.getLayoutDimension(2,35);
        int iconHeight = a.getLayoutDimension(1,35);
        icon = a.getDrawable(0);
        int verticalPadding = a.getLayoutDimension(9,2);
        int horizontalPadding = a.getLayoutDimension(8,2);
        background = a.getDrawable(7);
        int labelTextColor = a.getColor(11,0xFFFFFF);
        float itemSizeTitle = a.getDimension(12,12);
        String labelText = a.getString(10);
        // The fallback 12 is in pixels, and it is set on the paint directly, so it is not treated
        // as sp the way TextView.setTextSize would treat it.
        float labelTextSize = a.getDimension(6,12);
        // The OR forces full alpha, so the fallback colour is opaque.
        int labelTextColors = a.getColor(4,0xFF000000 | 3355443);
        int labelMarginTop = a.getLayoutDimension(5,10);
        String labelString = a.getString(3);
        a.recycle();

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout layout = new RelativeLayout(context);
        iconView = new android.widget.ImageView(context);
        iconView.setImageDrawable(icon);
        // Ids are assigned so that the label's BELOW rule can refer to the icon inside the inner
        // layout.
        iconView.setId(R.id.menuList);
        LayoutParams iconParams = new LayoutParams(iconWidth, iconHeight);
        iconParams.addRule(CENTER_HORIZONTAL);
        layout.addView(iconView,iconParams);

        labelView = new TextView(context);
        labelView.setId(R.id.menuListText);
        labelView.setTextColor(labelTextColors);
        labelView.getPaint().setTextSize(labelTextSize);
        labelView.setText(labelString);
        LayoutParams textViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(0, labelMarginTop, 0, 0);
        textViewParams.addRule(BELOW, R.id.menuList);
        textViewParams.addRule(CENTER_HORIZONTAL);
        layout.addView(labelView,textViewParams);

        addView(layout,params);
    }

}
