package com.fenlator.databinding;

import views.ViewLookup;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Package card binding. Only the CardView root is kept, and bind just verifies that nine child
 * views exist.
 */
public final class ItemPackageBinding implements ViewBinding {
    public final CardView rootView;

    public ItemPackageBinding(CardView cardView) {
        this.rootView = cardView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPackageBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the returned view as the card root, which bind casts to CardView.
        View viewInflate = inflater.inflate(2131558702, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Inside this static method, rootView is the parameter, not the field of the same name.
     */
    public static ItemPackageBinding bind(View rootView) {
        int i = 2131362934;
        // The extra LinearLayout check is the only difference from ItemPackageChoiceBinding. The
        // eight TextView IDs that follow are the same IDs in the same order.
        if (((LinearLayout) ViewLookup.findChildViewById(2131362934, rootView)) != null) {
            i = 2131363979;
            if (((TextView) ViewLookup.findChildViewById(2131363979, rootView)) != null) {
                i = 2131363981;
                if (((TextView) ViewLookup.findChildViewById(2131363981, rootView)) != null) {
                    i = 2131364033;
                    if (((TextView) ViewLookup.findChildViewById(2131364033, rootView)) != null) {
                        i = 2131364035;
                        if (((TextView) ViewLookup.findChildViewById(2131364035, rootView)) != null) {
                            i = 2131364051;
                            if (((TextView) ViewLookup.findChildViewById(2131364051, rootView)) != null) {
                                i = 2131364061;
                                if (((TextView) ViewLookup.findChildViewById(2131364061, rootView)) != null) {
                                    i = 2131364085;
                                    if (((TextView) ViewLookup.findChildViewById(2131364085, rootView)) != null) {
                                        i = 2131364100;
                                        if (((TextView) ViewLookup.findChildViewById(2131364100, rootView)) != null) {
                                            // The CardView cast comes last, so a missing child is
                                            // reported before a wrong root type.
                                            return new ItemPackageBinding((CardView) rootView);
                                        }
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
