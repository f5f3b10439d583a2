/*
 * Header counterpart of FooterStateRunnable: it finishes a refresh on a SmartRefreshLayout in two
 * runs, tracked by stage. The first run clears a Refreshing pending in N0, or cancels a header
 * drag, or, when M0 is Refreshing with G0 and I0 set, reposts itself after delayMillis and
 * switches to RefreshFinish. It does not return after reposting, so the finishState check still
 * runs in that first run. The second run takes a duration from G0.d, closes any gesture with
 * synthetic events, and animates b back to 0 through g when b is non-zero.
 */
package ui.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import listener.MoveAnimatorListener;

public final class HeaderStateRunnable implements Runnable {

    public final SmartRefreshLayout refreshLayout;
    public final int delayMillis;
    /**
     * TRUE calls x(true) at the end of the first run on every path; FALSE calls x(false) only on
     * the Refreshing path; null calls neither. Both comparisons are by identity with Boolean.TRUE
     * and Boolean.FALSE.
     */
    public final Boolean finishState;
    /**
     * Passed unchanged as the second argument of G0.d.
     */
    public final boolean fromRefresh;

    /**
     * Set to 1 only on the Refreshing path, so only that path reaches the settle branch.
     */
    public int stage;

    public HeaderStateRunnable(SmartRefreshLayout refreshLayout,
                               int delayMillis,
                               Boolean finishState,
                               boolean fromRefresh) {
        this.refreshLayout = refreshLayout;
        this.delayMillis = delayMillis;
        this.finishState = finishState;
        this.fromRefresh = fromRefresh;
        stage = 0;
    }

    @Override
    public void run() {

        if (stage == 0) {
            // 根据状态判断是否需要回弹
            if (refreshLayout.M0 == RefreshState.None
                    && refreshLayout.N0 == RefreshState.Refreshing) {
                // Refreshing was only pending in N0 while M0 is None, so clearing N0 ends it.
                refreshLayout.N0 = RefreshState.None;
            } else if (refreshLayout.W0 != null
                    && refreshLayout.M0.isHeader
                    && (refreshLayout.M0.isDragging || refreshLayout.M0 == RefreshState.RefreshReleased)) {
                // 展开状态回弹到关闭状态
                refreshLayout.W0.setDuration(0L);
                // The duration is zeroed before cancel() so end listeners that skip zero-duration
                // animations ignore this cancel.
                refreshLayout.W0.cancel();
                refreshLayout.W0 = null;
                // A null result from L0.a(0) goes straight to None; otherwise the state becomes
                // PullDownCanceled.
                if (refreshLayout.L0.a(0) == null) {
                    refreshLayout.v(RefreshState.None);
                } else {
                    refreshLayout.v(RefreshState.PullDownCanceled);
                }
            } else if (refreshLayout.M0 == RefreshState.Refreshing &&
                    refreshLayout.G0 != null && refreshLayout.I0 != null) {
                // Refreshing状态切换到RefreshFinish状态，延迟执行结束动画

                stage++;
                // The repost happens before the state change, and execution continues, so the
                // finishState checks below still run now.
                refreshLayout.K0.postDelayed(this, delayMillis);
                refreshLayout.v(RefreshState.RefreshFinish);
                if (finishState == Boolean.FALSE) {
                    refreshLayout.x(false);
                }
            }
            if (finishState == Boolean.TRUE) {
                refreshLayout.x(true);
            }
        } else {
            int settleDuration = refreshLayout.G0.d(refreshLayout, fromRefresh);
            // Integer.MAX_VALUE from G0.d leaves this run without any settle or reset.
            if (settleDuration < Integer.MAX_VALUE) {
                // 正在拖动或嵌套滚动时，模拟触摸事件重置触摸状态
                if (refreshLayout.n || refreshLayout.r0) {
                    long time = System.currentTimeMillis();
                    if (refreshLayout.n) {
                        refreshLayout.i = refreshLayout.k;
                        refreshLayout.d = 0;
                        refreshLayout.n = false;
                        // ACTION_DOWN (0) at k + b - 2a, then ACTION_MOVE (2) at k + b: a downward
                        // move of 2 * a. Unlike the footer, d is reset to 0 rather than to b -
                        // offset.
                        SmartRefreshLayout.a(refreshLayout, MotionEvent.obtain(time, time, 0, refreshLayout.j, refreshLayout.k + refreshLayout.b - refreshLayout.a * 2, 0));
                        SmartRefreshLayout.b(refreshLayout, MotionEvent.obtain(time, time, 2, refreshLayout.j, refreshLayout.k + refreshLayout.b, 0));
                    }
                    if (refreshLayout.r0) {
                        refreshLayout.q0 = 0;
                        // Action 1 is ACTION_UP at (j, k), sent after q0 is reset.
                        SmartRefreshLayout.c(refreshLayout, MotionEvent.obtain(time, time, 1, refreshLayout.j, refreshLayout.k, 0));
                        refreshLayout.r0 = false;
                        refreshLayout.d = 0;
                    }
                }

                // For b > 0, a listener from I0.e(b) is attached only when O is set and both g and
                // I0.e return non-null.
                if (refreshLayout.b > 0) {
                    ValueAnimator animator = refreshLayout.g(0, settleDuration, refreshLayout.z, refreshLayout.f);
                    MoveAnimatorListener listener = null;
                    if (refreshLayout.O) {
                        listener = refreshLayout.I0.e(refreshLayout.b);
                    }
                    if (animator != null && listener != null) {
                        animator.addUpdateListener(listener);
                    }
                } else if (refreshLayout.b < 0) {
                    // For b < 0 the same animation runs without an extra listener.
                    refreshLayout.g(0, settleDuration, refreshLayout.z, refreshLayout.f);
                } else {
                    // At b == 0 there is nothing to animate, so the offset and state are set
                    // directly.
                    refreshLayout.L0.b(0, false);
                    refreshLayout.L0.d(RefreshState.None);
                }
            }
        }
    }

}
