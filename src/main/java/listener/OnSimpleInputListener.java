package listener;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Told what a simple input or select popup produced: the popup, the event type (which input), the
 * business type (2000000 for an entered value, -2 when closed without one), the view and the value.
 */
public interface OnSimpleInputListener {
    void onInput(BasePopupView popup, int eventType, int bizType, View view, Object data);
}
