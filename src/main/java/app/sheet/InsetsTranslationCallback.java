/*
 * As a window-insets animation runs, it moves a target view's vertical translation from
 * insetBottom toward 0. It uses the progress value of the first running animation whose type mask
 * has bit 8 set.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.e0_2;
import androidx.core.view.WindowInsetsCompat;

import java.util.Iterator;
import java.util.List;

import animation.Interpolation;

public final class InsetsTranslationCallback extends e0_2.b_2 {
    /**
     * Starting translation for the animation; it is only ever assigned from outside this class and
     * must be set before an animation runs.
     */
    public int insetBottom;
    public final View target;
    public final int[] location = new int[2];
    public int baseY = 0;

    public InsetsTranslationCallback(View view) {
        this.target = view;
    }

    @Override
    public final WindowInsetsCompat a(WindowInsetsCompat insets, List<e0_2> runningAnimations) {
        Iterator<e0_2> it = runningAnimations.iterator();
        while (it.hasNext()) {
            e0_2 anim = it.next();
            // Follow the first running animation whose type mask contains bit 8
            if ((anim.a.c() & 8) != 0) {
                // The value is derived from insetBottom and 0, with anim.a.b() as the blend
                // argument passed to Interpolation.lerp.
                float translation = Interpolation.lerp(this.insetBottom, 0, anim.a.b());
                this.target.setTranslationY(translation);
                // Only the first matching animation drives the translation; later ones in the list
                // are ignored.
                break;
            }
        }
        // The insets are returned unchanged; this callback only moves the view.
        return insets;
    }
}
