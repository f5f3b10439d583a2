package app.anim;

import transition.TransitionBase;
import androidx.transition.TransitionValues;

import motion.AttrResolver;

import interpolation.AnimInterpolators;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * Plays the fade, the scale and any extra providers together as one AnimatorSet for appearing and
 * disappearing views.
 */
public final class FadeScaleTransition extends TransitionBase {
    public final ArrayList<ViewAnimatorProvider> animators;
    public final FadeAnimator fadeAnimator;
    public final ScaleAnimator scaleAnimator;

    {
        ArrayList<ViewAnimatorProvider> providers = new ArrayList<>();
        this.animators = providers;
        FadeAnimator fadeAnimator = new FadeAnimator();
        // Used as the fade threshold, so on appear the fade completes at fraction 0.3.
        fadeAnimator.targetAlpha = 0.3f;
        this.fadeAnimator = fadeAnimator;
        ScaleAnimator scaleAnimator = new ScaleAnimator();
        // Only the enter scale, used on disappear, is switched off; the appear scale from 0.8
        // always runs.
        scaleAnimator.enabled = false;
        this.scaleAnimator = scaleAnimator;
    }

    public static void addAnimatorIfPresent(ArrayList list, ViewAnimatorProvider provider, ViewGroup viewGroup, View view, boolean forAppear) {
        Animator animator;
        if (provider == null) {
            return;
        }
        // Appear takes the provider's exit animator and disappear its enter animator; a null
        // animator is skipped.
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
        // Extra providers are added after fade and scale; the list starts empty.
        for (ViewAnimatorProvider provider : this.animators) {
            addAnimatorIfPresent(list, provider, viewGroup, view, forAppear);
        }
        Context context = viewGroup.getContext();
        int durationAttr;
        if (forAppear) {
            durationAttr = 2130969645;
        } else {
            durationAttr = 2130969648;
        }
        int defaultFlags = AnimationDefaults.DEFAULT_FLAGS;
        // Theme values only apply when no duration or interpolator was set explicitly
        if (durationAttr != 0 && duration == -1L) {
            int resolvedDuration = AttrResolver.resolveDuration(context, durationAttr, -1);
            // -1 is passed as the fallback, and that result leaves duration at -1.
            if (resolvedDuration != -1) {
                duration = resolvedDuration;
            }
        }
        int interpolatorAttr;
        if (forAppear) {
            interpolatorAttr = 2130969654;
        } else {
            interpolatorAttr = 2130969653;
        }
        LinearInterpolator linear = AnimInterpolators.LINEAR;
        if (interpolatorAttr != 0 && interpolator == null) {
            // Linear is passed as the fallback when the theme gives no interpolator.
            interpolator = AttrResolver.resolveInterpolator(context, interpolatorAttr, linear);
        }
        kotlin.reflect.jvm.internal.impl.load.java.l_2.o(animatorSet, list);
        return animatorSet;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final Animator onAppear(ViewGroup viewGroup, View view, TransitionValues transitionValues) {
        return createAnimatorSet(viewGroup, view, true);
    }

    @Override
    public final Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimatorSet(viewGroup, view, false);
    }
}
