/*
 * View binding for a layout whose FrameLayout root is itself the content holder, so four of its
 * fields refer to that same root. bind only requires a non-null root of type FrameLayout and
 * performs no lookup that can fail. The constructor then looks up one image view by its generated
 * R id. Both inflate overloads inflate the layout detached and end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root view is also the container of the login pages, so rootView, layout and container are the same object.
 */
public final class FragmentLoginRouteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layout;

    /** The frame the login pages are shown in: the root itself. */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final android.widget.ImageView imageView8;

    public FragmentLoginRouteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
        this.container = layout;
        // fragmentContainer is the same FrameLayout as well, so code that treats these four fields
        // as separate views would be working with one view.
        this.fragmentContainer = layout;
        // Unlike the other fields, this view is found by a search inside the root at construction
        // time, using the generated R id rather than a numeric constant.
        this.imageView8 = rootView.findViewById(com.fenlator.R.id.image_view8);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLoginRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558619, parent, false);
        // addView is called on parent when attachToParent is true, so parent must be non-null in
        // that case.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentLoginRouteBinding bind(@NonNull View rootView) {
        // A non-null view that is not a FrameLayout fails at the cast with ClassCastException.
        if (rootView != null) {
            FrameLayout layout = (FrameLayout)rootView;
            return new FragmentLoginRouteBinding((FrameLayout)rootView, layout);
        }
        // A null root throws with the message "rootView" instead of a missing-view message.
        throw new NullPointerException("rootView");
    }
}
