/*
 * Forwards every frame of a value animator to the sheet's SheetShape by calling setProgress with
 * the animated value.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.SheetShape;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public SheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.sheet = bottomSheetBehavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        BottomSheetBehavior sheet = this.sheet;
        // The cast requires a float-producing animator; any other value type throws
        // ClassCastException.
        float animatedPosition = (float) animation.getAnimatedValue();
        SheetShape positionListener = sheet.i_3;
        // While the sheet has no shape attached, frames are simply dropped.
        if (positionListener != null) {
            positionListener.setProgress(animatedPosition);
        }
    }
}
