/*
 * Forwards each animated value to L0.b of the refresh layout, with false as the second argument.
 * The animator must produce Integer values, as ValueAnimator.ofInt does, or the cast throws
 * ClassCastException.
 */
package ui.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmartRefreshLayout refreshLayout;

    public RefreshAnimatorListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        refreshLayout.L0.b((Integer) animation.getAnimatedValue(), false);
    }
}
