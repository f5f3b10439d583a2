/*
 * Reacts to the popup closing by clearing the MemberBuyPopup's qrCodePopup reference and
 * restarting its countdown unless the close code is -1.
 */
package com.fenlator.common.popup;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

import listener.OnPopupClickListener;

/**
 * Kind 0 (the only kind passed) expects a MemberBuyPopup target.
 */
public final class HistoryDismissListener implements OnPopupClickListener {

    public final int kind;
    public final Object target;

    public HistoryDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPopupClick(BasePopupView popupView, int code, View view, Object param) {
        // Kinds other than 0 fall through the switch and do nothing.
        switch (kind) {
            case 0 -> {
                MemberBuyPopup p = (MemberBuyPopup) target;
                p.qrCodePopup = null;
                // The opposite of ListenDismissListener, which restarts only when the code is -1.
                if (code != -1) {
                    p.startCountdown();
                }
            }
        }
    }

}
