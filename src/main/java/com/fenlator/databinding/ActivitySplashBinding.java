/*
 * Wraps the activity_splash layout: bind accepts the view only if it is a LinearLayout that has a
 * FrameLayout child with the required id. Both inflate overloads inflate without attaching,
 * optionally add the view to a parent, and then pass it through bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenlator.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final LinearLayout rootView;

    public static ActivitySplashBinding bind(View view) {
        // A null lookup means the child is absent, and construction is refused.
        if (((FrameLayout) ViewBindings.findChildViewById(view, 2131362502)) != null) {
            return new ActivitySplashBinding((LinearLayout) view);
        }
        // The exception message carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362502)));
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false keeps the returned view as the inflated root instead of the parent, so
        // bind checks the right view.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        // Requires a non-null viewGroup when z is true; otherwise addView throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ActivitySplashBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
