/*
 * Immutable pair of a BottomSheetBehavior and a hideable flag, with no behavior of its own.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateHolder {
    public final BottomSheetBehavior sheet;
    public final boolean hideable;

    public SheetStateHolder(BottomSheetBehavior bottomSheetBehavior, boolean hideable) {
        this.sheet = bottomSheetBehavior;
        this.hideable = hideable;
    }
}
