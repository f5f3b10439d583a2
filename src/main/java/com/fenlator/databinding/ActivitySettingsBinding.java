/*
 * Wraps the activity_settings layout, whose root must be a LinearLayout holding a FrameLayout
 * child that is found by id. The inflate overloads always inflate detached, attach the view only
 * on request, and then validate it through bind.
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

public final class ActivitySettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public static ActivitySettingsBinding bind(View view) {
        // findChildViewById searches the children of view for this id; a null result means the
        // required child is absent.
        if (((FrameLayout) ViewBindings.findChildViewById(view, 2131362502)) != null) {
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ActivitySettingsBinding((LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362502)));
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the new root itself rather than viewGroup,
        // which is the view bind must check.
        View inflate = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ActivitySettingsBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
