/*
 * Base for centered popups whose content comes from the view binding class given as the subclass's
 * first type argument. Both constructors inflate that binding reflectively. r then adds its root
 * to s, registers a global layout listener and lets the subclass attach listeners. On the first
 * layout pass bindData and onLayoutDone run once and the listener removes itself; m forwards to
 * the click listener with action -1.
 */
package com.fenlator.common.popup;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lxj.xpopup.core.CenterPopupView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.fenlator.utils.DisplayUtils;
import listener.OnPopupClickListener;
import androidx.viewbinding.ViewBinding;

public abstract class BaseCenterPopup<VB extends ViewBinding, T> extends CenterPopupView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    public OnPopupClickListener popupClickListener;
    public T data;
    public VB binding;
    /**
     * Guards onGlobalLayout so binding happens on the first layout pass only, even if another pass
     * arrives before the listener is gone.
     */
    public boolean initialized = false;

    public BaseCenterPopup(Context context, T t) {
        super(context);
        // Set before inflation, so bindData can read it; the Context-only constructor leaves data
        // null.
        this.data = t;
        // Runs inside the superclass constructor, before subclass field initializers and
        // constructor bodies, so subclass fields are still unset here.
        inflateBinding();
    }

    public BaseCenterPopup(Context context) {
        super(context);
        inflateBinding();
    }

    @Override
    public int getMaxWidth() {
        // 93 percent of the screen width, truncated to int; a width of 1080 gives 1004.
        return (int) (DisplayUtils.getScreenWidth(getContext()) * 0.93f);
    }

    @Override
    public final void m() {
        OnPopupClickListener listener = this.popupClickListener;
        if (listener != null) {
            // Reports action -1 with null view and payload; nothing happens when no listener is
            // set.
            listener.onPopupClick(this, -1, null, null);
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (!this.initialized) {
            bindData();
            onLayoutDone();
            this.initialized = true;
            // Removing the listener stops later layout passes from calling in at all.
            this.s.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void r() {
        VB vb = this.binding;
        // binding must be non-null here; if reflective inflation failed, this line throws
        // NullPointerException.
        this.s.addView(vb.getRoot());
        // bindListeners runs now, but bindData waits for the first layout, so views set up in
        // bindListeners react before data is bound.
        this.s.getViewTreeObserver().addOnGlobalLayoutListener(this);
        bindListeners();
    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.popupClickListener = listener;
    }

    public void onLayoutDone() {
    }

    public abstract void bindListeners();

    public abstract void bindData();

    // Inflates the binding class given as the first type argument via its static inflate(LayoutInflater)
    public final void inflateBinding() {
        // Reads the direct superclass's type arguments, so a subclass must extend BaseCenterPopup
        // directly with a concrete binding class as first argument.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass != null) {
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            if (type instanceof Class) {
                Class bindingClass = (Class) type;
                try {
                    // inflate is static, so the receiver passed to invoke is ignored.
                    Method method = bindingClass.getMethod("inflate", LayoutInflater.class);
                    this.binding = (VB) ((ViewBinding) method.invoke(bindingClass, LayoutInflater.from(getContext())));
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | NullPointerException e) {
                    Log.d("elogs", e.toString());
                }
            }
        }
    }
}
