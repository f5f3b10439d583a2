// Stand-in for DanmakuFlameMaster (not served by Maven Central): the clock bullet comments are timed against.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
