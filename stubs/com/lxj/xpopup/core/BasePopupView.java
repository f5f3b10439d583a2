// Stand-in for XPopup (not served by Maven Central): a popup laid over the activity's window, with a shade,
// Back and outside-touch dismissal and the create/show/dismiss callbacks its subclasses override.
// Members the callers use under one-letter names keep them and do the work; where callers also use a
// readable name for the same member, that one delegates (show() -> q(), dismiss() -> c()) or is the
// default hook the letter member calls (l() -> onCreate(), m() -> onDismiss()):
// a = options (also popupInfo and popupOptions), e = status, i = open the keyboard once shown (read by the caller's dialog), s = content container,
// q() = show, c() = dismiss, j() = take focus so Back reaches the popup, r() = add the content,
// l() = created, m() = dismissed. Like XPopup, a popup is a LifecycleOwner: created with its content,
// resumed while shown, stopped once dismissed and destroyed with its content; p = an action to run once the popup is dismissed (run once, then cleared).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupStatus;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo a;
    public PopupStatus e = PopupStatus.Dismiss;
    public boolean i;
    public FrameLayout s;
    public Runnable p;
    private boolean created;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        s = new Container(context);
        addView(s, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Places the content container; subclasses call it from their constructors. */
    protected void placeContent(int width, int height, int gravity) {
        s.setLayoutParams(new LayoutParams(width, height, gravity));
    }

    public int getImplLayoutId() {
        return 0;
    }

    /** Caps on the content's size in px; 0 leaves it unbounded. */
    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }

    /** A fixed content height in px; 0 lets the content wrap. */
    protected int getPopupHeight() {
        return a != null ? a.getPopupHeight() : 0;
    }

    public FrameLayout getPopupContentView() {
        return s;
    }

    public View getPopupImplView() {
        return s != null && s.getChildCount() > 0 ? s.getChildAt(0) : null;
    }

    /** Shows the popup over the activity that the context belongs to. */
    public BasePopupView q() {
        if (e != PopupStatus.Dismiss) {
            return this;
        }
        if (!created) {
            created = true;
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycleRegistry = new LifecycleRegistry(this);
            }
            r();
            l();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        e = PopupStatus.Showing;
        if (a != null && !a.getHasShadowBg()) {
            setBackgroundColor(0);
        }
        ViewGroup decor = (ViewGroup) activity().getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        j();
        post(() -> {
            if (e == PopupStatus.Showing) {
                e = PopupStatus.Show;
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                onShow();
            }
        });
        return this;
    }

    public PopupInfo getPopupInfo() {
        return a;
    }

    public void setPopupInfo(PopupInfo info) {
        a = info;
    }

    public PopupInfo getPopupOptions() {
        return a;
    }

    public void setPopupOptions(PopupInfo options) {
        a = options;
    }

    public BasePopupView show() {
        return q();
    }

    /** Removes the popup; runs m() and, when the options ask for it, onDestroy(). */
    public void c() {
        if (e == PopupStatus.Dismiss || e == PopupStatus.Dismissing) {
            return;
        }
        e = PopupStatus.Dismissing;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        e = PopupStatus.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        m();
        if (p != null) {
            Runnable afterDismiss = p;
            p = null;
            afterDismiss.run();
        }
        if (a != null && a.f) {
            onDestroy();
        }
    }

    public void dismiss() {
        c();
    }

    public void j() {
        if (a != null && !a.isRequestFocus()) {
            return;
        }
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /** Inflates getImplLayoutId() into the content container. */
    public void r() {
        int id = getImplLayoutId();
        if (id > 0) {
            LayoutInflater.from(getContext()).inflate(id, s, true);
        }
    }

    public void l() {
        onCreate();
    }

    public void m() {
        onDismiss();
    }

    public void onCreate() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    /** Called with the soft keyboard's height when it opens or closes (0 when closed). */
    protected void onKeyboardHeightChange(int height) {
    }

    /** Drops the content, so a later show builds it again. */
    public void onDestroy() {
        s.removeAllViews();
        created = false;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && e != PopupStatus.Dismiss) {
            if (event.getAction() == KeyEvent.ACTION_UP && (a == null || a.a == null || a.a)) {
                c();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The shade takes every touch; a tap outside the content dismisses unless the options say no. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && (a == null || a.b == null || a.b)) {
            Rect content = new Rect();
            s.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                c();
            }
        }
        return true;
    }

    /** The activity the popup is shown over. */
    public Activity getActivity() {
        return activity();
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        return (Activity) context;
    }

    /** Measures the content within getMaxWidth()/getMaxHeight() and at getPopupHeight() when set; content at match_parent width takes getMaxWidth(). */
    private class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int height = getPopupHeight();
            heightSpec = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : cap(heightSpec, getMaxHeight());
            widthSpec = cap(widthSpec, getMaxWidth());
            // Content that asks to fill its parent fills the capped width, as XPopup sizes it.
            View content = getPopupImplView();
            if (getMaxWidth() > 0 && content != null && content.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthSpec, heightSpec);
        }

        private int cap(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
            return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }
}
