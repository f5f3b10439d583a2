// Stand-in for XPopup (not served by Maven Central): an attached popup drawn as a bubble (callers only test for this type).
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
