/*
 * Maps a ValueAnimator's animated value onto a view's alpha. Below zero the view keeps startAlpha.
 * From zero to threshold it moves linearly from startAlpha to endAlpha. Past threshold it holds
 * endAlpha.
 */
package app.anim;

import com.google.android.material.animation.AnimationUtils;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float startAlpha;
    public final float endAlpha;
    public final float threshold;

    public AlphaUpdateListener(View view, float startAlpha, float endAlpha, float threshold) {
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.threshold = threshold;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Float values, as the ValueAnimator.ofFloat
        // animators in FadeAnimator do.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        int defaultFlags = AnimationDefaults.DEFAULT_FLAGS;
        float alpha = this.startAlpha;
        if (!(floatValue < 0.0f)) {
            float threshold = this.threshold;
            float endAlpha = this.endAlpha;
            if (floatValue > threshold) {
                alpha = endAlpha;
            } else {
                // The value is scaled against threshold instead of 1. With start 0, end 1 and
                // threshold 0.3, a value of 0.15 gives 0.15 / 0.3 = 0.5, so the alpha is 0.5.
                alpha = AnimationUtils.lerp(alpha, endAlpha, (floatValue - 0.0f) / (threshold - 0.0f));
            }
        }
        this.view.setAlpha(alpha);
    }
}
