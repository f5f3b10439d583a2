/*
 * Holds a shared int constant, DEFAULT_FLAGS, which the static initializer sets to zero.
 */
package app.anim;

import android.graphics.RectF;

public final class AnimationDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new RectF();
    }
}
