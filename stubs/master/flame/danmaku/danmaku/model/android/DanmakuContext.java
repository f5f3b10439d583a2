// Stand-in for DanmakuFlameMaster (not served by Maven Central): the settings bullet comments are drawn
// with. Fields keep the names the callers read: j = the factory (j.a(j.i) makes a comment of the default
// kind), h = the displayer.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;

public class DanmakuContext {
    public static final int TYPE_SCROLL_RL = 1;

    /** Makes comments; i is the kind made by default. */
    public static class Factory {
        public int i = TYPE_SCROLL_RL;

        public BaseDanmaku a(int type) {
            return new BaseDanmaku(type);
        }
    }

    public final Factory j = new Factory();
    public final IDisplayer h = () -> this.strokeWidth;
    public float strokeWidth;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int margin;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** style is one of IDisplayer's styles; for the outline style, values[0] is its width. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        strokeWidth = style == IDisplayer.DANMAKU_STYLE_STROKEN && values.length > 0 ? values[0] : 0;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Lines per comment kind; a kind without an entry gets as many lines as fit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) {
            maximumLines.putAll(lines);
        }
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> kinds) {
        preventOverlapping.clear();
        if (kinds != null) {
            preventOverlapping.putAll(kinds);
        }
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }
}
