/*
 * Turns off the open transition of an update dialog activity by passing zero as both enter and
 * exit animation.
 */
package app.update2;

import com.azhon.appupdate.view.UpdateDialogActivity;

public final class UpdateTransitionHelper {

    public static void disableTransition(UpdateDialogActivity activity) {
        activity.overrideActivityTransition(UpdateDialogActivity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }
}
