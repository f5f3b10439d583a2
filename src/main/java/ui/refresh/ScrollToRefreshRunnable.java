/*
 * Animates a SmartRefreshLayout's offset b to a target with a SpringInterpolator, then enters
 * refreshing. It acts only while N0 is Refreshing, replaces any running W0, and keeps the new
 * animator in W0 so other code can cancel it. Each update passes the value to L0.b with true. The
 * end listener clears W0 and, if G0 is set, goes through ReleaseToRefresh to
 * setStateRefreshing(false); otherwise it sets None.
 */
package ui.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import interpolator.SpringInterpolator;

public final class ScrollToRefreshRunnable implements Runnable {

    public final SmartRefreshLayout refreshLayout;
    /**
     * Values below 10 are multiples of v0, or of D0 when v0 is 0; values from 10 up are used as
     * the offset itself.
     */
    public final float targetOffset;
    public final int duration;

    public ScrollToRefreshRunnable(SmartRefreshLayout refreshLayout,
                                   float targetOffset, int duration) {
        this.refreshLayout = refreshLayout;
        this.targetOffset = targetOffset;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Any N0 other than Refreshing leaves the layout and W0 untouched.
        if (refreshLayout.N0 != RefreshState.Refreshing) return;

        if (refreshLayout.W0 != null) {
            // A zero duration makes the old animator's end listener, like the one added below,
            // return early on this cancel.
            refreshLayout.W0.setDuration(0L);
            refreshLayout.W0.cancel();
            refreshLayout.W0 = null;
        }

        refreshLayout.j = refreshLayout.getMeasuredWidth() / 2.0F;
        refreshLayout.L0.d(RefreshState.PullDownToRefresh);
        float target = targetOffset;
        float start = refreshLayout.v0;
        if (start == 0) {
            start = refreshLayout.D0;
        }
        // 小于10时按比例计算目标偏移
        if (target < 10.0F) {
            // E.g. targetOffset 1.5 with v0 = 0 and D0 = 200 gives 300; targetOffset 150 stays
            // 150.
            target *= start;
        }

        // The cast truncates, so 299.9 becomes 299.
        refreshLayout.W0 = ValueAnimator.ofInt(refreshLayout.b, (int) target);
        refreshLayout.W0.setDuration(duration);
        refreshLayout.W0.setInterpolator(new SpringInterpolator());
        refreshLayout.W0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates stop moving the layout once W0 is null or when G0 is null.
                if (refreshLayout.W0 != null && refreshLayout.G0 != null) {
                    refreshLayout.L0.b((Integer) animation.getAnimatedValue(), true);
                }
            }
        });
        // 监听动画的执行结果
        refreshLayout.W0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A zero duration marks the cancel path at the top of run(), so the state is not
                // changed.
                if (animation != null && animation.getDuration() == 0L) {
                    return;
                }

                // W0 is cleared first, so the update guard above rejects any later frames.
                refreshLayout.W0 = null;
                if (refreshLayout.G0 != null) {
                    // ReleaseToRefresh is set only if M0 isn't already in it, so the state is
                    // always ReleaseToRefresh before setStateRefreshing(false).
                    if (refreshLayout.M0 != RefreshState.ReleaseToRefresh) {
                        refreshLayout.L0.d(RefreshState.ReleaseToRefresh);
                    }
                    refreshLayout.setStateRefreshing(false);
                } else {
                    refreshLayout.L0.d(RefreshState.None);
                }
            }
        });

        refreshLayout.W0.start();
    }
}
