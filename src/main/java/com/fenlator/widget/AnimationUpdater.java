/*
 * Relays ValueAnimator frames to one view, picked by type: 0 shakes a SlideCaptchaView through its
 * sliderOffset, and anything else copies the value into an ImageView's progress; each update then
 * redraws.
 */
package com.fenlator.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenlator.widget.view.ImageView;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View target;

    public AnimationUpdater(int type, View target){
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (type){
            case 0 :
                SlideCaptchaView slideCaptchaView = (SlideCaptchaView) target;
                float progress = (float) animation.getAnimatedValue();
                float amplitude = slideCaptchaView.dpToPx(5f);
                // 5dp times sin(4π·progress) gives two full swings: 0.125 gives +5dp, 0.375 gives
                // −5dp, and 1 returns to 0.
                slideCaptchaView.sliderOffset = amplitude * (float)Math.sin(2f * Math.PI * 2f * progress);
                slideCaptchaView.invalidate();
                break;
            default:
                ImageView imageView = (ImageView) target;
                imageView.progress = (Float) animation.getAnimatedValue();
                imageView.invalidate();
                break;
        }
    }
}
