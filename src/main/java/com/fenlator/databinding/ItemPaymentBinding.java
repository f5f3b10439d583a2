/*
 * Wraps a LinearLayout row after bind confirms that two image views and one text view exist
 * beneath it; only the root is stored. inflate creates the row from a layout resource, optionally
 * adds it to viewGroup and then runs bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemPaymentBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ItemPaymentBinding(LinearLayout linearLayoutLL) {
        this.rootLayout = linearLayoutLL;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaymentBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558704, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * The two images are checked before the text. If both images are present and the text is
     * missing, i ends on the text ID, which the exception message names.
     */
    public static ItemPaymentBinding bind(View rootView) {
        int i = 2131362826;
        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362826)) != null) {
            i = 2131362842;
            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362842)) != null) {
                i = 2131364042;
                if (((TextView) ViewBindings.findChildViewById(rootView, 2131364042)) != null) {
                    return new ItemPaymentBinding((LinearLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
