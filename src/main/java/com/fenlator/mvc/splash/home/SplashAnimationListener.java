/*
 * Implements Animation.AnimationListener with empty start, repeat and end callbacks, so attaching
 * it reacts to none of those events.
 */
package com.fenlator.mvc.splash.home;

import android.view.animation.Animation;

public final class SplashAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
    }
}
