// Stand-in for DanmakuFlameMaster (not served by Maven Central): how bullet comments are drawn.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_DEFAULT = 0;
    int DANMAKU_STYLE_STROKEN = 1;

    /** The outline width around a comment's text in px; 0 draws none. */
    float getStrokeWidth();
}
