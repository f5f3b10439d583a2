// Stand-in for LoadSir (not served by Maven Central): shows one state at a time in a frame that takes the
// target's place (the target itself is the success state).
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoadService {
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Class<? extends Callback> current;

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        this.listener = listener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        callbacks.put(SuccessCallback.class, new SuccessCallback(target));
        for (Callback callback : loadSir.callbacks) {
            callbacks.put(callback.getClass(), callback);
        }
        showCallback(loadSir.defaultCallback != null ? loadSir.defaultCallback : SuccessCallback.class);
    }

    /** The frame that stands where the target stood; a fragment returns it as its view. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException("No callback registered for " + type.getName());
        }
        View view = callback.getRootView(loadLayout, listener);
        loadLayout.removeAllViews();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = type;
    }

    /** Applies a change to a state's view (building the view first when needed). */
    public LoadService setCallBack(Class<? extends Callback> type, Transport transport) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException("No callback registered for " + type.getName());
        }
        transport.order(loadLayout.getContext(), callback.getRootView(loadLayout, listener));
        return this;
    }
}
