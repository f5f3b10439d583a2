// Stand-in for MagicIndicator (not served by Maven Central): a line under the selected title that slides
// with the pager, filled with a gradient of the given colours (one colour fills it plainly).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements PagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> bounds = new ArrayList<>();
    private int[] colors = {0xFF000000};
    private final float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = new int[colors.length];
        for (int index = 0; index < colors.length; index++) {
            this.colors[index] = colors[index];
        }
        invalidate();
    }

    @Override
    public void setTitleBounds(List<Rect> bounds) {
        this.bounds = bounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (position < 0 || position >= bounds.size()) {
            return;
        }
        Rect from = bounds.get(position);
        Rect to = position + 1 < bounds.size() ? bounds.get(position + 1) : from;
        float left = from.left + (to.left - from.left) * positionOffset;
        float right = from.right + (to.right - from.right) * positionOffset;
        // The line is always half the title's width here; the library's default mode spans the
        // full title.
        float inset = (right - left) / 4;
        line.set(left + inset, getHeight() - lineHeight, right - inset, getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (line.isEmpty()) {
            return;
        }
        // Several colours make a gradient here; the library paints one solid colour, blended
        // between the colours picked for the adjacent tabs.
        if (colors.length > 1) {
            paint.setShader(new LinearGradient(line.left, 0, line.right, 0, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(colors.length == 1 ? colors[0] : 0xFF000000);
        }
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
