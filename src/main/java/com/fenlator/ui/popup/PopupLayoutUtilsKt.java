/*
 * Positions XPopup popups against an anchor view: adjustTopMargin moves the popup's top below the
 * anchor's bottom when that bottom cuts into the popup, alignWithAnchor registers a layout
 * listener and adjusts at once when both views are ready, and createPopupBuilder makes the anchor
 * visible and returns a configured builder.
 */
package com.fenlator.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lxj.xpopup.core.BasePopupView;
import app.actions.DispatchRunnable;

/**
 * PopupLayoutUtilsKt 扩展函数：布局工具。
 * adjustTopMargin/alignWithAnchor 同步锚点位置；createPopupBuilder 创建构造器。
 */
public final class PopupLayoutUtilsKt {

    public static final void adjustTopMargin(BasePopupView popupView, View anchorView) {
        ViewGroup.MarginLayoutParams params = null;
        View view;
        ViewParent parent = popupView.getParent();
        boolean isView = parent instanceof View;
        if (isView) {
            view = (View) parent;
        } else {
            view = null;
        }
        // Without a View parent there is no frame to measure from, so nothing changes.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layout = popupView.getLayoutParams();
        if (layout instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layout;
        }
        if (params == null) {
            return;
        }
        int[] location = new int[2];
        int[] location2 = new int[2];
        view.getLocationInWindow(location);
        anchorView.getLocationInWindow(location2);
        int anchorTop = location2[1];
        // Converts the anchor's bottom into the parent's coordinates: for example, a parent at
        // window y 100 and an anchor at y 300 with height 50 give 300 + 50 - 100 = 250.
        int anchorBottom = anchorTop + anchorView.getHeight() - location[1];
        int top = params.topMargin;
        int bottom = top + params.height;
        // Adjusts only when that point lies strictly inside the popup: with topMargin 200 and
        // height 400 (a span of 200 to 600), 250 moves the top to 250 and shrinks the height to
        // 350, so the bottom stays at 600.
        if (anchorBottom > top && anchorBottom < bottom) {
            params.topMargin = anchorBottom;
            params.height = bottom - anchorBottom;
            popupView.setLayoutParams(params);
        }
    }


    public static final void alignWithAnchor(BasePopupView popupView, View anchorView) {
        if (anchorView.isLaidOut() && popupView.getParent() != null) {
            popupView.addOnLayoutChangeListener(new PopupLayoutListener(popupView, anchorView));
            adjustTopMargin(popupView, anchorView);
            return;
        }
        popupView.post(new DispatchRunnable(popupView, 12, anchorView));
    }

    public static final com.lxj.xpopup.XPopup.Builder createPopupBuilder(Context context, View anchorView) {
        if (anchorView != null) {
            // A null anchor is allowed and skipped.
            anchorView.setVisibility(View.VISIBLE);
        }
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
        com.lxj.xpopup.core.PopupInfo options = builder.a;
        options.i = true;
        options.a = options.b = Boolean.FALSE;
        options.f = false;
        options.d = new ViewAttachCallback(anchorView);
        return builder;
    }
}
