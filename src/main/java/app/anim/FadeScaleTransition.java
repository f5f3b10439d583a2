/*
 * A Visibility transition that plays a fade, a scale and any extra provider animators together for
 * a view that appears or disappears. onAppear and onDisappear both call createAnimatorSet. That
 * method collects one animator from each provider and fills in the duration and interpolator from
 * theme attributes when none were set. It then returns the animators as one AnimatorSet. Appearing
 * uses each provider's createExitAnimator, and disappearing uses createEnterAnimator.
 */
package app.anim;

import androidx.transition.Visibility;
import androidx.transition.TransitionValues;

import com.google.android.material.motion.MotionUtils;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.animation.TimeInterpolator;

import java.util.ArrayList;

public final class FadeScaleTransition extends Visibility {
    /**
     * Extra providers, run after the fade and scale ones. The list starts empty.
     */
    public final ArrayList<ViewAnimatorProvider> animators;
    public final FadeAnimator fadeAnimator;
    public final ScaleAnimator scaleAnimator;

    {
        ArrayList<ViewAnimatorProvider> providers = new ArrayList<>();
        this.animators = providers;
        FadeAnimator fadeAnimator = new FadeAnimator();
        // On appear, the fade reaches full alpha after 30% of the animation.
        fadeAnimator.targetAlpha = 0.3f;
        this.fadeAnimator = fadeAnimator;
        ScaleAnimator scaleAnimator = new ScaleAnimator();
        // With scaling off, disappearing gets no scale animator because createEnterAnimator
        // returns null. Appearing still scales from 0.8 to 1.0, since createExitAnimator ignores
        // the flag.
        scaleAnimator.enabled = false;
        this.scaleAnimator = scaleAnimator;
    }

    public static void addAnimatorIfPresent(ArrayList list, ViewAnimatorProvider provider, ViewGroup viewGroup, View view, boolean forAppear) {
        Animator animator;
        // A null provider or a null animator is skipped, so the list passed to playTogether holds
        // only real animators.
        if (provider == null) {
            return;
        }
        if (forAppear) {
            animator = provider.createExitAnimator(view);
        } else {
            animator = provider.createEnterAnimator(view);
        }
        if (animator != null) {
            list.add(animator);
        }
    }

    public final AnimatorSet createAnimatorSet(ViewGroup viewGroup, View view, boolean forAppear) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList list = new ArrayList();
        addAnimatorIfPresent(list, this.fadeAnimator, viewGroup, view, forAppear);
        addAnimatorIfPresent(list, this.scaleAnimator, viewGroup, view, forAppear);
        for (ViewAnimatorProvider provider : this.animators) {
            addAnimatorIfPresent(list, provider, viewGroup, view, forAppear);
        }
        Context context = viewGroup.getContext();
        int durationAttr;
        if (forAppear) {
            // Appearing and disappearing read different theme attributes for their duration.
            durationAttr = 2130969645;
        } else {
            durationAttr = 2130969648;
        }
        int defaultFlags = AnimationDefaults.DEFAULT_FLAGS;
        // Theme values only apply when no duration or interpolator was set explicitly
        if (durationAttr != 0 && getDuration() == -1L) {
            int resolvedDuration = MotionUtils.resolveThemeDuration(context, durationAttr, -1);
            // A result of -1, the default passed in, means the theme gave no duration, so the
            // transition keeps its own.
            if (resolvedDuration != -1) {
                setDuration(resolvedDuration);
            }
        }
        int interpolatorAttr;
        if (forAppear) {
            interpolatorAttr = 2130969654;
        } else {
            interpolatorAttr = 2130969653;
        }
        TimeInterpolator linear = AnimationUtils.LINEAR_INTERPOLATOR;
        if (interpolatorAttr != 0 && getInterpolator() == null) {
            // If the theme attribute has no interpolator, the linear one is used.
            setInterpolator(MotionUtils.resolveThemeInterpolator(context, interpolatorAttr, linear));
        }
        // All collected animators start at the same time and share the set.
        AnimatorSetCompat.playTogether(animatorSet, list);
        return animatorSet;
    }

    /**
     * Always reports the transition as seekable.
     */
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final Animator onAppear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        // The start and end values are not used. Only the view and its parent decide the
        // animators.
        return createAnimatorSet(viewGroup, view, true);
    }

    @Override
    public final Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimatorSet(viewGroup, view, false);
    }
}
