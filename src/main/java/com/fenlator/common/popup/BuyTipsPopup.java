/*
 * Bottom tips popup capped at 350 dp of height, with a member button and a close button. Tapping
 * the member button sends action 100001 with the view and its tag to the listener, if one is set;
 * every click on either button then calls c.
 */
package com.fenlator.common.popup;

import android.content.Context;
import android.view.View;

import com.fenlator.base.v2.BaseBottomPopup;
import com.fenlator.databinding.PopupBuyTipsBinding;

import app.ui.common.UiUtils;

public class BuyTipsPopup extends BaseBottomPopup<PopupBuyTipsBinding, Object> {
    public BuyTipsPopup(Context context) {
        super(context);
    }

    @Override
    public int getMaxHeight() {
        return UiUtils.dpToPx(getContext(), 350.0F);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onContentAttached() {
        binding.tipsMember.setOnClickListener(this);
        binding.tipsClose.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (popupClickListener != null) {
            if (v.equals(binding.tipsMember)) {
                popupClickListener.onPopupClick(this, 100001, v, v.getTag());
            }
        }

        c();
    }
}
