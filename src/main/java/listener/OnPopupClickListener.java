package listener;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A click inside a popup: the popup, the action code it reports, the view tapped (if any) and the
 * data that goes with it. One interface for every popup's setOnPopupClickListener.
 */
public interface OnPopupClickListener {
    void onPopupClick(BasePopupView popup, int position, View view, Object data);
}
