/*
 * Forwards a popup click to BaseActivityV2's gold-coin purchase handler, passing every argument
 * unchanged.
 */
package app.api;

import android.view.View;

import com.fenlator.base.v2.BaseActivityV2;
import com.lxj.xpopup.core.BasePopupView;

import listener.OnPopupClickListener;

public final class GoldCoinBuyClickAction implements OnPopupClickListener {
    @Override
    public final void onPopupClick(BasePopupView popupView, int position, View view, Object data) {
        BaseActivityV2.dispatchGoldCoinBuyClick(popupView, position, view, data);
    }
}
