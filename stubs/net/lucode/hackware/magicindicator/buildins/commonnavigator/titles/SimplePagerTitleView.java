// Stand-in for MagicIndicator (not served by Maven Central): a text title drawn in the selected colour when
// its tab is selected and in the normal colour otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.PagerTitleView;

public class SimplePagerTitleView extends TextView implements PagerTitleView {
    protected int normalColor;
    protected int selectedColor;

    public SimplePagerTitleView(Context context) {
        this(context, null);
    }

    public SimplePagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void select() {
        setTextColor(selectedColor);
    }

    @Override
    public void deselect() {
        setTextColor(normalColor);
    }

    @Override
    public void onScrollForward(int from, int to, float positionOffset, boolean leftToRight) {
    }

    @Override
    public void onScrollBackward(int from, int to, float positionOffset, boolean leftToRight) {
    }
}
