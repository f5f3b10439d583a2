/*
 * Finishes a load-more on a SmartRefreshLayout in two runs of the same object, tracked by stage.
 * The first run clears a pending Loading in N0, or cancels a footer drag, or, when M0 is Loading
 * with H0 and I0 set, reposts itself on K0 after delayMillis and switches to LoadFinish. The
 * second run takes a delay from H0.d, closes any touch or nested-scroll gesture with synthetic
 * MotionEvents, and posts a SettleRunnable. That runnable moves the content back, and its
 * SettleEndListener calls x(true) when notifyFinish is set, turning a leftover LoadFinish into
 * None.
 */
package ui.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import listener.MoveAnimatorListener;

public final class FooterStateRunnable implements Runnable {

    public final SmartRefreshLayout refreshLayout;
    /**
     * Milliseconds between entering LoadFinish and the second run.
     */
    public final int delayMillis;
    /**
     * When true, x(true) is called either at the end of the first run or, on the Loading path,
     * after the settle finishes.
     */
    public final boolean notifyFinish;
    /**
     * Passed unchanged as the second argument of H0.d in the second run.
     */
    public final boolean checkLoading;

    /**
     * 0 before the first run; it becomes 1 only on the Loading path, which routes the reposted run
     * to the settle branch.
     */
    public int stage;

    public FooterStateRunnable(SmartRefreshLayout refreshLayout, int delayMillis,
                               boolean notifyFinish, boolean checkLoading) {
        this.refreshLayout = refreshLayout;
        this.delayMillis = delayMillis;
        this.notifyFinish = notifyFinish;
        this.checkLoading = checkLoading;
        stage = 0;
    }

    @Override
    public void run() {

        if (stage == 0) {
            if (refreshLayout.M0 == RefreshState.None
                    && refreshLayout.N0 == RefreshState.Loading) {
                // M0 is None with Loading only pending in N0, so clearing N0 is enough; control
                // falls through to the notifyFinish check.
                refreshLayout.N0 = RefreshState.None;
            } else if (refreshLayout.W0 != null
                    && (refreshLayout.M0.isDragging || refreshLayout.M0 == RefreshState.LoadReleased)
                    && refreshLayout.M0.isFooter) {
                // 展开状态回弹到关闭状态
                refreshLayout.W0.setDuration(0L);
                // Zeroing the duration before cancel() makes end listeners that skip zero-duration
                // animations, such as the one ScrollToRefreshRunnable adds, ignore this cancel.
                refreshLayout.W0.cancel();
                refreshLayout.W0 = null;

                // A null result from L0.a(0) goes straight to None; otherwise the state becomes
                // PullUpCanceled.
                if (refreshLayout.L0.a(0) == null) {
                    refreshLayout.v(RefreshState.None);
                } else {
                    refreshLayout.v(RefreshState.PullUpCanceled);
                }
            } else if (refreshLayout.M0 == RefreshState.Loading &&
                    refreshLayout.H0 != null && refreshLayout.I0 != null) {
                // Loading状态切换到LoadFinish状态，延迟执行结束动画

                stage++;
                // Reposts this same object before the state change; with stage now 1, the next run
                // takes the settle branch.
                refreshLayout.K0.postDelayed(this, delayMillis);
                refreshLayout.v(RefreshState.LoadFinish);
                // Returning here defers notifyFinish to SettleEndListener after the settle.
                return;
            }

            // Reached on the pending-Loading, drag-cancel and no-match paths, where no second run
            // follows, so finishing is signalled at once.
            if (notifyFinish) {
                refreshLayout.x(true);
            }
        } else {
            // Integer.MAX_VALUE stops this run: no settle is posted and x is never called from
            // this object.
            int finalDelay = refreshLayout.H0.d(refreshLayout, checkLoading);
            if (finalDelay >= Integer.MAX_VALUE) return;
            int startDelay = 0;
            // startDelay is a flag, not a time: it is 1 only when notifyFinish and H hold, b is
            // negative and I0.a() returns true.
            if (notifyFinish && refreshLayout.H && refreshLayout.b < 0) {
                if (refreshLayout.I0.a()) {
                    startDelay = 1;
                }
            }
            // With the flag set, offset is b - max(b, -x0); e.g. b = -300 and x0 = 100 give -300 -
            // (-100) = -200, while b = -50 gives 0. Without the flag, offset equals b.
            int offset = refreshLayout.b - (startDelay != 0 ? Math.max(refreshLayout.b, -refreshLayout.x0) : 0);
            if (refreshLayout.n || refreshLayout.r0) {
                long time = System.currentTimeMillis();
                if (refreshLayout.n) {
                    refreshLayout.i = refreshLayout.k;
                    refreshLayout.d = refreshLayout.b - offset;
                    refreshLayout.n = false;
                    // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; the down point lies 2 * a
                    // below the move point, so the pair reads as an upward move of 2 * a, sent
                    // through the static d and e.
                    SmartRefreshLayout.d(refreshLayout, MotionEvent.obtain(time, time, 0, refreshLayout.j, refreshLayout.k + (refreshLayout.G ? offset : 0) + refreshLayout.a * 2, 0));
                    SmartRefreshLayout.e(refreshLayout, MotionEvent.obtain(time, time, 2, refreshLayout.j, refreshLayout.k + (refreshLayout.G ? offset : 0), 0));
                }
                if (refreshLayout.r0) {
                    refreshLayout.q0 = 0;
                    // Action 1 is ACTION_UP at (j, k), sent through f after q0 is reset.
                    SmartRefreshLayout.f(refreshLayout, MotionEvent.obtain(time, time, 1, refreshLayout.j, refreshLayout.k, 0));
                    refreshLayout.r0 = false;
                    refreshLayout.d = 0;
                }
            }
            // b is read again here, after the synthetic events; the settle waits finalDelay only
            // while b is negative, otherwise it runs on the next pass.
            refreshLayout.K0.postDelayed(new SettleRunnable(this, offset), refreshLayout.b < 0 ? finalDelay : 0);
        }
    }

    /**
     * Chooses how to bring b back to rest and makes sure SettleEndListener runs whether or not an
     * animator is produced.
     */
    private final class SettleRunnable implements Runnable {

        private final FooterStateRunnable owner;
        /**
         * Only its sign is read here, to decide whether I0.e is consulted.
         */
        private final int targetOffset;

        public SettleRunnable(FooterStateRunnable owner, int targetOffset) {
            this.owner = owner;
            this.targetOffset = targetOffset;
        }

        @Override
        public void run() {
            MoveAnimatorListener listener = null;
            SmartRefreshLayout refreshLayout = owner.refreshLayout;
            // With N set and a negative target, I0.e(b) may give a listener; it gets one update
            // from a 0 to 0 animator, and if non-null it later selects the direct reset branch.
            if (refreshLayout.N && targetOffset < 0) {
                listener = refreshLayout.I0.e(refreshLayout.b);
                if (listener != null) {
                    listener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
                }
            }

            AnimatorListenerAdapter animatorListener = new SettleEndListener(this);
            refreshLayout = owner.refreshLayout;
            Animator animator = null;
            // b > 0 animates to 0. A listener or b == 0 resets instantly. notifyFinish with H
            // animates only to -x0 when b is beyond it (b = -300, x0 = 100 goes to -100), else
            // goes to None. Any other case animates to 0.
            if (refreshLayout.b > 0) {
                animator = refreshLayout.L0.a(0);
            } else if (listener != null || refreshLayout.b == 0) {
                // W0 is cancelled with its duration zeroed first, so the zero-duration check in
                // its end listeners skips it before the offset is forced to 0.
                ValueAnimator springAnimator = refreshLayout.W0;
                if (springAnimator != null) {
                    springAnimator.setDuration(0L);
                    refreshLayout.W0.cancel();
                    refreshLayout.W0 = null;
                }
                refreshLayout.L0.b(0, false);
                refreshLayout.L0.d(RefreshState.None);
            } else if (owner.notifyFinish && refreshLayout.H) {
                if (refreshLayout.b < -refreshLayout.x0) {
                    int i = -refreshLayout.x0;
                    animator = refreshLayout.L0.a(i);
                } else {
                    refreshLayout.v(RefreshState.None);
                }
            } else {
                animator = refreshLayout.L0.a(0);
            }

            // With no animator, the end listener is called directly with null, which passes its
            // zero-duration check, so finishing still happens.
            if (animator != null) {
                animator.addListener(animatorListener);
            } else {
                animatorListener.onAnimationEnd(null);
            }
        }

        private final class SettleEndListener extends AnimatorListenerAdapter {

            private final SettleRunnable settleRunnable;

            public SettleEndListener(SettleRunnable settleRunnable) {
                this.settleRunnable = settleRunnable;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // An end with duration 0 counts as a cancellation: S0 is left alone and x is not
                // called.
                if (animation != null && animation.getDuration() == 0L) {
                    return;
                }

                FooterStateRunnable footerStateRunnable = settleRunnable.owner;
                SmartRefreshLayout refreshLayout = footerStateRunnable.refreshLayout;
                refreshLayout.S0 = false;
                if (footerStateRunnable.notifyFinish) {
                    refreshLayout.x(true);
                }

                // 回滚动画结束后，如果仍是加载完成状态，恢复为无状态
                refreshLayout = settleRunnable.owner.refreshLayout;
                // Only LoadFinish is turned into None; any state entered during the settle is
                // kept.
                if (refreshLayout.M0 == RefreshState.LoadFinish) {
                    refreshLayout.v(RefreshState.None);
                }
            }

        }
    }
}
