// Stand-in for MagicIndicator (not served by Maven Central): a title whose colour and size move between
// normal and selected as the pager scrolls. Fields keep the names the callers set: d = selected text size,
// e = normal text size (sp; 0 keeps the current size), c = the callers' scale setting (kept, not used).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    public float c;
    public float d;
    public float e;

    public ColorTransitionPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void select() {
        super.select();
        if (d > 0) {
            setTextSize(d);
        }
    }

    @Override
    public void deselect() {
        super.deselect();
        if (e > 0) {
            setTextSize(e);
        }
    }

    @Override
    public void onScrollForward(int from, int to, float positionOffset, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(positionOffset, normalColor, selectedColor));
    }

    @Override
    public void onScrollBackward(int from, int to, float positionOffset, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(positionOffset, selectedColor, normalColor));
    }
}
