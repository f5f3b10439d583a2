/*
 * Checks that an inflated LinearLayout row contains eight expected children and then wraps the
 * root alone. The children are seven text views and one image view of the app's own widget type.
 * The views found in bind are not stored, so the binding gives access only through getRoot.
 * inflate creates the row from a fixed layout resource and then leaves the checks to bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlator.widget.view.ImageView;

public final class ItemMineSubscribeBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ItemMineSubscribeBinding(LinearLayout linearLayoutLL) {
        this.rootLayout = linearLayoutLL;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemMineSubscribeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs before bind. When attachToParent is true and bind then throws, the rejected
     * view has already been added to viewGroup.
     */
    public static ItemMineSubscribeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558697, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ItemMineSubscribeBinding bind(View rootView) {
        // Each nested test sets i to the next ID before looking it up. For example, if the first
        // four views are found and the fifth is missing, i holds the fifth ID, and getResourceName
        // turns it into the name shown in the exception.
        int i = 2131363671;
        if (((TextView) ViewBindings.findChildViewById(rootView, 2131363671)) != null) {
            i = 2131363672;
            // The cast is to com.fenlator.widget.view.ImageView, so a plain android.widget.ImageView
            // under this ID throws ClassCastException.
            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131363672)) != null) {
                i = 2131363675;
                if (((TextView) ViewBindings.findChildViewById(rootView, 2131363675)) != null) {
                    i = 2131363676;
                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131363676)) != null) {
                        i = 2131363677;
                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131363677)) != null) {
                            i = 2131363678;
                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131363678)) != null) {
                                i = 2131363679;
                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131363679)) != null) {
                                    i = 2131363680;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131363680)) != null) {
                                        return new ItemMineSubscribeBinding((LinearLayout) rootView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
