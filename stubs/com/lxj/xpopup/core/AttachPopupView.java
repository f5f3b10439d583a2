// Stand-in for XPopup (not served by Maven Central): a popup laid out at the top of the screen, under the
// anchor the caller aligns it with (callers only test for this type).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
        placeContent(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
}
