package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.AccessibilityCommand;

/**
 * Accessibility command that passes its fixed state to the sheet's K.
 */
public final class SheetStateAction implements AccessibilityCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetStateAction(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.sheet = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityCommand.CommandArguments arguments) {
        this.sheet.K(this.state);
        // The command is always reported as handled, whatever K does.
        return true;
    }
}
