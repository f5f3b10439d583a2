/*
 * Builds alpha animators for a view. Each one is a 0-to-1 ValueAnimator whose value
 * AlphaUpdateListener turns into the view's alpha. AlphaResetListener sets the view back to its
 * starting alpha when the animator ends.
 */
package app.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimator implements ViewAnimatorProvider {
    /**
     * The point in the 0-to-1 run where the exit fade reaches full alpha. At the default of 0, any
     * positive value jumps straight to full alpha.
     */
    public float targetAlpha;

    @Override
    public final Animator createEnterAnimator(View view) {
        float alpha;
        // A view that is currently at alpha 0 is treated as opaque, so the fade and the final
        // reset use 1 instead of leaving it invisible.
        if (view.getAlpha() == 0.0f) {
            alpha = 1.0f;
        } else {
            alpha = view.getAlpha();
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The enter animator takes the view from its alpha down to 0 over the whole run, because
        // the threshold is 1.0.
        ofFloat.addUpdateListener(new AlphaUpdateListener(view, alpha, 0.0f, 1.0f));
        ofFloat.addListener(new AlphaResetListener(view, alpha));
        return ofFloat;
    }

    @Override
    public final Animator createExitAnimator(View view) {
        float alpha = 1.0f;
        if (view.getAlpha() != 0.0f) {
            alpha = view.getAlpha();
        }
        float targetAlpha = this.targetAlpha;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The exit animator runs from 0 up to the view's alpha and reaches it at targetAlpha. With
        // targetAlpha 0.3, the alpha is already full after 30% of the run.
        ofFloat.addUpdateListener(new AlphaUpdateListener(view, 0.0f, alpha, targetAlpha));
        ofFloat.addListener(new AlphaResetListener(view, alpha));
        return ofFloat;
    }
}
