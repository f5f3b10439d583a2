package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class ScaleAnimator implements ViewAnimatorProvider {
    public boolean enabled = false;

    /**
     * Factors are relative to the current scale, e.g. scaleX 2 with 0.8 to 1.0 animates 1.6 to
     * 2.0, then resets to 2.
     */
    public static ObjectAnimator createScaleAnimator(View view, float fromFactor, float toFactor) {
        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX * fromFactor, scaleX * toFactor), PropertyValuesHolder.ofFloat(View.SCALE_Y, fromFactor * scaleY, toFactor * scaleY));
        ofPropertyValuesHolder.addListener(new ScaleResetListener(view, scaleX, scaleY));
        return ofPropertyValuesHolder;
    }

    @Override
    public final Animator createEnterAnimator(View view) {
        // Off by default, so only createExitAnimator yields an animator.
        if (this.enabled) {
            return createScaleAnimator(view, 1.0f, 1.1f);
        }
        return null;
    }

    @Override
    public final Animator createExitAnimator(View view) {
        return createScaleAnimator(view, 0.8f, 1.0f);
    }
}
