package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Restores the scale captured before the animation, so repeated runs start from the same base
 * instead of compounding.
 */
public final class ScaleResetListener extends AnimatorListenerAdapter {
    public final View view;
    public final float originalScaleX;
    public final float originalScaleY;

    public ScaleResetListener(View view, float originalScaleX, float originalScaleY) {
        this.view = view;
        this.originalScaleX = originalScaleX;
        this.originalScaleY = originalScaleY;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        float scaleX = this.originalScaleX;
        View view = this.view;
        view.setScaleX(scaleX);
        view.setScaleY(this.originalScaleY);
    }
}
