/*
 * Binds the multiple-loading layout, whose LinearLayout root must contain a SpinKitView spinner;
 * only the root is kept. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the spinner's ID if it is missing.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;

public final class LayoutMultipleLoadingViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LayoutMultipleLoadingViewBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutMultipleLoadingViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null; the view is added only after inflation so bind
     * always receives the inflated root.
     */
    public static LayoutMultipleLoadingViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558746, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutMultipleLoadingViewBinding bind(View view) {
        // The root is cast before the child check, so a non-LinearLayout root throws
        // ClassCastException even if the spinner is present.
        LinearLayout linearLayout = (LinearLayout) view;
        // The found child is cast to SpinKitView, so a different view type under this ID throws
        // ClassCastException instead of the missing-view error.
        if (((SpinKitView) ViewBindings.findChildViewById(view, 2131363621)) != null) {
            return new LayoutMultipleLoadingViewBinding(linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363621)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
