// Stand-in for XPopup (not served by Maven Central): a popup whose content fills the screen (callers only test for this type).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
        placeContent(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }
}
