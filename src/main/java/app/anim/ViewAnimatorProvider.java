package app.anim;

import android.animation.Animator;
import android.view.View;

/**
 * Either method may return null; FadeScaleTransition skips null animators.
 */
public interface ViewAnimatorProvider {
    Animator createEnterAnimator(View view);

    Animator createExitAnimator(View view);
}
