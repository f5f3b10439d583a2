/*
 * Restores a view's alpha to a fixed value when an animation ends, so the view is left at the
 * alpha captured when the animator was built rather than where the animation stopped.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AlphaResetListener extends AnimatorListenerAdapter {
    public final View view;
    public final float alpha;

    public AlphaResetListener(View view, float alpha) {
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setAlpha(this.alpha);
    }
}
