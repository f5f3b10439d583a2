/*
 * Handles a popup close for one of two targets chosen by kind: kind 0 clears a MemberBuyPopup's
 * confirmPopup and restarts its countdown only on code -1, and every other kind hands the whole
 * event to ListenFragment.onFavoritesPopupClick.
 */
package com.fenlator.common.popup;

import android.view.View;

import com.fenlator.mvc.mine.home.ListenFragment;
import com.lxj.xpopup.core.BasePopupView;

import listener.OnPopupClickListener;

public final class ListenDismissListener implements OnPopupClickListener {

    public final int kind;
    public final Object target;

    public ListenDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPopupClick(BasePopupView popupView, int code, View view, Object param) {
        switch (kind) {
            case 0 -> {
                MemberBuyPopup p = (MemberBuyPopup) target;
                p.confirmPopup = null;
                // Any code other than -1 leaves the countdown stopped.
                if (code == -1) {
                    p.startCountdown();
                }
            }
            // Every nonzero kind casts target to ListenFragment, so a MemberBuyPopup passed with
            // such a kind throws ClassCastException.
            default -> {
                ListenFragment f = (ListenFragment) target;
                ListenFragment.onFavoritesPopupClick(f, popupView, code, view, param);
            }
        }
    }

}
