// Stand-in for DanmakuFlameMaster (not served by Maven Central): draws bullet comments scrolling right to
// left over the player, each from its time on a clock that runs while the view plays.
// Members keep the one-letter names the callers use: c = the handler (set by prepare), g = comments are
// visible, m = the view is stopped, f() = play (resume() and start() run it), d() = pause (pause()).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.IdentityHashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private static final long CROSSING_MS = 4000;

    public DrawHandler c;
    public boolean g = true;
    public boolean m = true;
    private DrawHandler.Callback callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<BaseDanmaku, Integer> lines = new IdentityHashMap<>();
    private boolean playing;
    private long clockBase;
    private long playStartedAt;
    private int nextLine;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        // This handler runs on the main looper and only calls invalidate, and the prepared
        // callback fires at once inside prepare; in the library, prepare starts a drawing thread
        // that the DrawHandler runs on, and prepared is reported later from there.
        c = new DrawHandler(context, this::invalidate);
        c.j.items.addAll(parser.parse().items());
        if (callback != null) {
            callback.b();
        }
    }

    /** Bitmaps are not cached here; every frame is drawn afresh. */
    public void enableDanmakuDrawingCache(boolean enabled) {
    }

    public void start() {
        f();
    }

    public void resume() {
        f();
    }

    public void pause() {
        d();
    }

    public void show() {
        g = true;
        invalidate();
    }

    public void hide() {
        g = false;
        invalidate();
    }

    public void f() {
        m = false;
        if (!playing && c != null) {
            playing = true;
            playStartedAt = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void d() {
        if (playing) {
            clockBase = now();
            playing = false;
        }
    }

    /** Stops the drawing for good (the library's release(): its drawing thread ends). */
    public void release() {
        d();
        if (c != null) {
            c.removeCallbacksAndMessages(null);
        }
    }

    private long now() {
        return playing ? clockBase + SystemClock.uptimeMillis() - playStartedAt : clockBase;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (c == null || m) {
            return;
        }
        long now = now();
        c.h.currMillisecond = now;
        if (callback != null) {
            callback.a(c.h);
        }
        if (g && c.l) {
            drawComments(canvas, now);
        }
        if (playing) {
            postInvalidateOnAnimation();
        }
    }

    private void drawComments(Canvas canvas, long now) {
        DanmakuContext context = c.a;
        for (BaseDanmaku danmaku : c.j.items) {
            long duration = danmaku.b > 0 ? danmaku.b : (long) (CROSSING_MS / context.scrollSpeedFactor);
            if (danmaku.c == null || now < danmaku.a || now > danmaku.a + duration) {
                continue;
            }
            paint.setTextSize(danmaku.f * context.scaleTextSize);
            float lineHeight = paint.getFontSpacing() + danmaku.g * 2 + context.margin / 2f;
            Integer line = lines.get(danmaku);
            if (line == null) {
                Integer maxLines = context.maximumLines.get(danmaku.type);
                int fitting = Math.max(1, (int) (getHeight() / lineHeight));
                // Lines are handed out in turn, wrapping at the fitting or maximum count, and the
                // context's preventOverlapping map is never read; the library places each comment
                // on a free line and keeps comments from overlapping when that is set.
                line = nextLine++ % (maxLines != null ? Math.min(maxLines, fitting) : fitting);
                lines.put(danmaku, line);
                if (callback != null) {
                    callback.c(danmaku);
                }
            }
            String text = danmaku.c.toString();
            float width = paint.measureText(text) + danmaku.g * 2;
            float x = getWidth() - (now - danmaku.a) / (float) duration * (getWidth() + width) + danmaku.g;
            float y = line * lineHeight + danmaku.g - paint.ascent();
            float stroke = danmaku.u != null ? danmaku.u.getStrokeWidth() : 0;
            if (stroke > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(0xFF000000);
                canvas.drawText(text, x, y, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(danmaku.e);
            canvas.drawText(text, x, y, paint);
        }
    }
}
