/*
 * Plain holder of popup settings in public mutable fields; the three Boolean fields are objects
 * and can be null, unlike the boolean ones.
 */
package popup;

import com.fenlator.ui.popup.ViewAttachCallback;

public final class PopupOptions {

    public boolean isViewMode;

    public ViewAttachCallback popupAnimator;
    public boolean isDestroyOnDismiss;

    public int animationType;
    public Boolean dismissWithBackPress;
    public Boolean autoDismiss;
    public Boolean dismissOnTouchOutside;
    public boolean isCenterHorizontal;
    public boolean isLightStatusBar;
}
