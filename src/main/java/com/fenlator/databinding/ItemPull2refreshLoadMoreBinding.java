/*
 * Binds a load-more footer whose LinearLayout root must contain one required TextView child. If
 * that child is absent, bind throws with its resource name; otherwise it wraps the root, which is
 * the only view held.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlator.R;

public final class ItemPull2refreshLoadMoreBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemPull2refreshLoadMoreBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemPull2refreshLoadMoreBinding bind(View rootView) {
        // Reports the required child view by name when it is missing.
        int id;
        missingId: {
            // id is assigned before the lookup so that the failure path below can name it.
            id = 2131364029;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            // A child with this id but not a TextView throws ClassCastException at the cast above
            // instead of reaching this check.
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the child is found.
            return new ItemPull2refreshLoadMoreBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemPull2refreshLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPull2refreshLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind gets the footer itself; attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_pull2refresh_load_more, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
