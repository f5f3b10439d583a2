/*
 * Binds the service item layout, whose LinearLayout root must contain two text views; the binding
 * keeps only the root. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first missing child.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemXikaServiceBinding implements ViewBinding {
    public final LinearLayout root;

    public ItemXikaServiceBinding(LinearLayout root) {
        this.root = root;
    }

    public static ItemXikaServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent; adding the view after inflation means bind
     * always receives the inflated root.
     */
    public static ItemXikaServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558732, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemXikaServiceBinding bind(View rootView) {
        // i is assigned only where a lookup failed: the first ID if the first text view is absent,
        // otherwise the second.
        int i;
        TextView tvServiceEmoji = (TextView) ViewBindings.findChildViewById(rootView, 2131364271);
        if (tvServiceEmoji != null) {
            TextView tvServiceTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364272);
            if (tvServiceTitle != null) {
                // Both text views exist; they are checked only and not kept, and the root must be
                // a LinearLayout or the cast throws.
                return new ItemXikaServiceBinding((LinearLayout) rootView);
            }
            i = 2131364272;
        } else {
            i = 2131364271;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
