// Stand-in for XPopup (not served by Maven Central): receives the answer to a request to show the soft
// keyboard and asks again, through the given context, when the keyboard stayed hidden.
package com.lxj.xpopup.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public final class PopupKeyboardHelper {
    private PopupKeyboardHelper() {
    }

    public static class SoftInputReceiver extends ResultReceiver {
        public Context context;

        public SoftInputReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (context != null && (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
                    || resultCode == InputMethodManager.RESULT_HIDDEN)) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        }
    }
}
