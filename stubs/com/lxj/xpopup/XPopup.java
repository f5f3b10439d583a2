// Stand-in for XPopup (not served by Maven Central): the builder that fills a PopupInfo and hands it to a popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    /** Builds the options of one popup; field {@code a} is the option bag (the name the callers read). */
    public static class Builder {
        public final PopupInfo a = new PopupInfo();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            a.a = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            a.b = value;
            return this;
        }

        public Builder autoDismiss(boolean value) {
            a.e = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            a.f = value;
            return this;
        }

        public Builder isCenterHorizontal(boolean value) {
            a.g = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            a.h = value;
            return this;
        }

        public Builder isLightStatusBar(boolean value) {
            a.i = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.a = a;
            return popup;
        }
    }
}
