/*
 * An accessibility command that moves a BottomSheetBehavior to the fixed state given at
 * construction.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SheetStateAction implements AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetStateAction(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.sheet = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        this.sheet.setState(this.state);
        // Always reports success, whether or not setState actually changed the sheet.
        return true;
    }
}
