// Stand-in for XPopup (not served by Maven Central): a bottom sheet; its content spans the width at the bottom.
// mAnimHelper (the name the callers use) slides the sheet down before dismissing it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public final AnimHelper mAnimHelper = new AnimHelper();

    public BottomPopupView(Context context) {
        super(context);
        placeContent(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    public class AnimHelper {
        public void animateDismiss() {
            s.animate().translationY(s.getHeight()).setDuration(200).withEndAction(() -> {
                c();
                s.setTranslationY(0);
            }).start();
        }
    }
}
