// Stand-in for XPopup (not served by Maven Central): a centred popup holding one text field,
// y (the name the callers use).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;

public class InputConfirmPopupView extends CenterPopupView {
    public final EditText y;

    public InputConfirmPopupView(Context context) {
        super(context);
        y = new EditText(context);
        s.addView(y);
    }
}
