// Stand-in for DanmakuFlameMaster (not served by Maven Central): the handler that drives a DanmakuView.
// Members keep the one-letter names the callers use: a = the context, h = the comment clock, j = the
// comments, l = comments are shown, b() = hide them; message 8 shows them, 9 hides them, 11 redraws
// after comments were added.
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DrawHandler extends Handler {
    /** Told how the comment clock moves and which comment comes on screen. */
    public interface Callback {
        void a(DanmakuTimer timer);

        /** The view is prepared and can take comments. */
        void b();

        void c(BaseDanmaku danmaku);
    }

    /** The comments to draw: d(danmaku) adds one, g() removes all. */
    public static class Comments {
        public final List<BaseDanmaku> items = new ArrayList<>();

        public void d(BaseDanmaku danmaku) {
            items.add(danmaku);
        }

        public void g() {
            items.clear();
        }
    }

    public final DanmakuContext a;
    public final DanmakuTimer h = new DanmakuTimer();
    public final Comments j = new Comments();
    public boolean l = true;
    private final Runnable redraw;

    public DrawHandler(DanmakuContext context, Runnable redraw) {
        super(Looper.getMainLooper());
        this.a = context;
        this.redraw = redraw;
    }

    public void b() {
        l = false;
        redraw.run();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 8) {
            l = true;
        } else if (message.what == 9) {
            l = false;
        }
        redraw.run();
    }
}
