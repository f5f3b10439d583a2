// Stand-in for zhpan ViewPagerIndicator (not served by Maven Central): a row of page marks, the selected one
// in the checked colour. Style 2 draws dashes, 4 rounded bars, anything else dots.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int style;
    private int normalWidth;
    private int checkedWidth;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalWidth = checkedWidth = Math.round(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setColors(int normal, int checked) {
        normalColor = normal;
        checkedColor = checked;
        invalidate();
    }

    /** Mark widths in px; values of 0 or less keep the current ones. */
    public void setWidths(int normal, int checked) {
        if (normal > 0) {
            normalWidth = normal;
        }
        if (checked > 0) {
            checkedWidth = checked;
        }
        requestLayout();
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setPageCount(int count) {
        this.count = count;
        selected = Math.min(selected, Math.max(0, count - 1));
        requestLayout();
    }

    public void setSelected(int position) {
        selected = position;
        invalidate();
    }

    private int gap() {
        return normalWidth;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = count <= 0 ? 0 : (count - 1) * (normalWidth + gap()) + checkedWidth;
        int height = style == 2 ? Math.max(2, normalWidth / 3) : normalWidth;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    /**
     * The selected mark is drawn at once in its new place; ViewPagerIndicator slides or stretches
     * the mark between pages according to its slide mode, which this stub does not have.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float x = getPaddingLeft();
        for (int index = 0; index < count; index++) {
            int width = index == selected ? checkedWidth : normalWidth;
            paint.setColor(index == selected ? checkedColor : normalColor);
            if (style == 2) {
                canvas.drawRect(x, top, x + width, bottom, paint);
            } else {
                float radius = style == 4 ? (bottom - top) / 4 : (bottom - top) / 2;
                canvas.drawRoundRect(x, top, x + width, bottom, radius, radius, paint);
            }
            x += width + gap();
        }
    }
}
