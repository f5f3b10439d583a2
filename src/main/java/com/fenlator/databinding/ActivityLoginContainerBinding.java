/*
 * Wraps a layout whose root is a single FrameLayout and looks up no child views. inflate builds
 * the view without attaching it, adds it to the parent if asked, and bind casts the root and keeps
 * it for getRoot.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ActivityLoginContainerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityLoginContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityLoginContainerBinding bind(View rootView) {
        // A null view fails here with a message that names the parameter, before the FrameLayout
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ActivityLoginContainerBinding((FrameLayout)rootView);
        }
    }

    public static ActivityLoginContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws NullPointerException.
     * Inflating with attach off still lets a given parent supply layout params.
     */
    public static ActivityLoginContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558465, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
