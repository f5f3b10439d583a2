/*
 * Deferred click action for one row of the seeking popup list. When invoked, it passes the popup,
 * position 0, the row's anchor view and its item to the popup's click listener, if one is set, and
 * then returns Unit.
 */
package com.fenlator.mvc.mine.popup;

import android.view.View;

import com.fenlator.common.popup.BaseCenterPopup;

import listener.OnPopupClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listener.ItemClickListener;
import app.menu.SeekSearchInfoBean;

public final class SeekingPopupItemAction implements Function0 {

    public final SeekingPopup.ItemAdapter holder;
    public final View anchorView;
    public final SeekSearchInfoBean item;

    public SeekingPopupItemAction(SeekingPopup.ItemAdapter itemAdapter, View view, SeekSearchInfoBean seekSearchInfoBean) {
        this.holder = itemAdapter;
        this.anchorView = view;
        this.item = seekSearchInfoBean;
    }

    @Override
    public final Object invoke() {
        SeekingPopup.ItemAdapter itemClickListener = this.holder;
        // Calling getClass() only serves as a null check: a null adapter throws here, before the
        // listener is looked up.
        itemClickListener.getClass();
        int i = SeekingPopup.DEFAULT_VALUE;
        BaseCenterPopup baseCenterPopup = itemClickListener.popup;
        OnPopupClickListener popupClickListener = baseCenterPopup.popupClickListener;
        // With no listener registered, the click is dropped and Unit is still returned.
        if (popupClickListener != null) {
            SeekSearchInfoBean seekSearchInfoBean = this.item;
            popupClickListener.onPopupClick(baseCenterPopup, 0, this.anchorView, seekSearchInfoBean);
        }
        return Unit.INSTANCE;
    }
}
