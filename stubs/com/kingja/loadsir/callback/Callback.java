// Stand-in for LoadSir (not served by Maven Central): one state view (loading, empty, error …) that a
// LoadService shows over its target. Subclasses give the layout and fill it; a tap asks for a reload
// unless onReloadEvent consumes it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    /** Told when a state view asks the page to load again. */
    public interface OnReloadListener {
        void onReload(View view);
    }

    private View view;

    /** The layout of this state; 0 when the subclass builds its view itself (see the success state). */
    protected abstract int onCreateView();

    public void onViewCreate(Context context, View view) {
    }

    /** Returns true to keep the tap from reaching the reload listener. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The state's view, inflated into parent on first use. */
    public View getRootView(ViewGroup parent, OnReloadListener listener) {
        if (view == null) {
            view = createView(parent);
            View created = view;
            created.setOnClickListener(v -> {
                if (!onReloadEvent(v.getContext(), created) && listener != null) {
                    listener.onReload(created);
                }
            });
            onViewCreate(parent.getContext(), view);
        }
        return view;
    }

    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }
}
