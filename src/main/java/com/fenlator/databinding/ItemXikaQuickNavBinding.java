/*
 * Binds the quick-nav item layout, whose LinearLayout root must contain two text views; the
 * binding keeps only the root. Both inflate overloads end in bind, and ItemXikaHomeHeaderBinding
 * also calls bind on existing children to check their contents.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemXikaQuickNavBinding implements ViewBinding {
    public final LinearLayout root;

    public ItemXikaQuickNavBinding(LinearLayout root) {
        this.root = root;
    }

    public static ItemXikaQuickNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent; adding the view after inflation means bind
     * always sees the inflated root.
     */
    public static ItemXikaQuickNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558731, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemXikaQuickNavBinding bind(View rootView) {
        // i is assigned only on the failure paths, to the ID whose lookup returned null, so the
        // message names the first missing text view.
        int i;
        TextView tvNavNum = (TextView) ViewBindings.findChildViewById(rootView, 2131364265);
        if (tvNavNum != null) {
            TextView tvNavName = (TextView) ViewBindings.findChildViewById(rootView, 2131364266);
            if (tvNavName != null) {
                // Both text views are checked only for presence and are not stored.
                return new ItemXikaQuickNavBinding((LinearLayout) rootView);
            }
            i = 2131364266;
        } else {
            i = 2131364265;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
