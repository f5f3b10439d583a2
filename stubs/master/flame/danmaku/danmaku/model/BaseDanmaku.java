// Stand-in for DanmakuFlameMaster (not served by Maven Central): one bullet comment. Fields keep the
// one-letter names the callers set: a = time it appears (ms on the comment clock), b = how long it takes
// to cross (ms, 0 = the context's default), c = text, e = text colour, f = text size (px),
// g = padding around the text (px), r = the clock, u = the displayer that draws it; type is the
// kind the factory made (1 = scrolling right to left).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public final int type;
    public long a;
    public long b;
    public CharSequence c;
    public int e;
    public float f;
    public int g;
    public DanmakuTimer r;
    public IDisplayer u;

    public BaseDanmaku(int type) {
        this.type = type;
    }
}
