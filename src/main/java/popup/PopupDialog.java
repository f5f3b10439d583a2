/*
 * Hosts a popup view inside a full-screen, transparent Dialog window. onCreate sets up the window
 * and makes popupView its content. onWindowFocusChanged calls the popup's j() and then asks for
 * the soft keyboard once the window gains focus. popupView must be assigned before the dialog is
 * first shown, because Dialog.show runs onCreate, and onCreate returns early while popupView or
 * its field a is null.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.enums.PopupStatus;

import com.lxj.xpopup.util.PopupKeyboardHelper;

public final class PopupDialog extends Dialog {

    /**
     * Read by both onCreate and onWindowFocusChanged, so it must be set before show() for the
     * window setup and content to happen.
     */
    public BasePopupView popupView;

    public PopupDialog(Context context, int style) {
        super(context, style);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With any of these null, onCreate stops after the base call: the window is left
        // unconfigured and no content view is set.
        if (getWindow() == null || popupView == null || popupView.a == null) {
            return;
        }

        // Removing the decor padding lets the popup reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A transparent pixel format lets areas the popup doesn't cover show what lies behind the
        // dialog.
        getWindow().getAttributes().format = PixelFormat.TRANSPARENT;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // ADJUST_RESIZE shrinks the window while the keyboard is up, so the popup's layout is
        // refitted instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
        // insets reported to views fixed when system bars show or hide.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // With no window background, only the popup view draws anything.
        getWindow().setBackgroundDrawable(null);

        // 清除半透明状态栏和导航栏
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setAttributes(attributes);

        // The transparent status bar color takes effect only together with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is added on the next line.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The popup view becomes the whole content, filling the MATCH_PARENT window set above.
        setContentView(popupView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            BasePopupView basePopupView = this.popupView;
            // Acts only when the popup's flag i is set and its status e is PopupStatus.Show;
            // losing focus or any other status does nothing.
            if (basePopupView != null && basePopupView.i && basePopupView.e == PopupStatus.Show) {
                basePopupView.j();
                // 获取焦点后弹出软键盘
                View view = this.popupView;
                if (view != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // The view is made focusable and given focus first, because showSoftInput
                        // targets the view that currently has focus.
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        Context context = view.getContext();
                        // A Handler built with no arguments binds to the current thread's looper,
                        // here the thread delivering focus changes, for the receiver's callbacks.
                        Handler handler = new Handler();
                        PopupKeyboardHelper.SoftInputReceiver receiver =
                                new PopupKeyboardHelper.SoftInputReceiver(handler);
                        receiver.context = context;
                        inputMethodManager.showSoftInput(view, 0, receiver);
                        // Second request with SHOW_FORCED; HIDE_IMPLICIT_ONLY means a keyboard
                        // shown explicitly, as by the flags-0 call above, is not hidden by this
                        // toggle.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                                InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                }
            }
        }
    }
}
