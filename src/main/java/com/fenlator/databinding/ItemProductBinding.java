/*
 * Binds a product card whose root is a CardView. bind walks nine required children in a fixed
 * order. It stops at the first one that is absent and throws with that view's resource name. When
 * all nine are present it wraps the root, which is the only view the binding exposes. Both inflate
 * overloads funnel into bind, so a freshly inflated card gets the same checks.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.fenlator.R;

public final class ItemProductBinding implements ViewBinding {
    public final CardView rootView;

    public ItemProductBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemProductBinding bind(View rootView) {
        // Each required child view is checked in turn; the first missing one is reported.
        int id;
        missingId: {
            // The root is cast before any lookup, so a view that is not a CardView fails with
            // ClassCastException before any child is checked.
            CardView cardView = (CardView) rootView;
            id = 2131362740;
            // null from findChildViewById means no child carries this id. A child with the id but
            // of another type throws ClassCastException here rather than the missing-view error.
            ConstraintLayout clIcon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clIcon == null) {
                break missingId;
            }

            id = 2131362926;
            LinearLayout llPeitu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPeitu == null) {
                break missingId;
            }

            id = 2131362939;
            LinearLayout llTuijian = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTuijian == null) {
                break missingId;
            }

            id = 2131363989;
            // Two of the nine checks require SuperTextView, this one and the one further down; a
            // plain TextView with either id fails the cast.
            SuperTextView stvYouhuiquan = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (stvYouhuiquan == null) {
                break missingId;
            }

            id = 2131364030;
            TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = 2131364091;
            TextView tvProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            id = 2131364092;
            TextView tvProductTitleIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitleIcon == null) {
                break missingId;
            }

            id = 2131364094;
            SuperTextView tvPurchased = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchased == null) {
                break missingId;
            }

            id = 2131364157;
            // This is the last of the nine checks. Reaching the return means every id was found
            // with the expected type.
            LinearLayout vipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vipContainer == null) {
                break missingId;
            }

            return new ItemProductBinding((CardView) rootView);
        }
        // Reached only through a break. Example: if every lookup before the eighth succeeds and
        // the eighth returns null, id holds the eighth value, and getResourceName turns it into
        // the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so bind receives the card itself; when attachToParent is true, parent
        // must be non-null for addView.
        View view = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
