/*
 * Binds a LinearLayout action dialog that must contain a TextView, an ImageView of the app's own
 * view class, two LinearLayouts and another TextView, and keeps only the root. bind looks these up
 * in that order and throws a NullPointerException naming the first ID not found. Callers reach the
 * actions through getRoot.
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

public final class DialogMineLocalMoreActionsBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public DialogMineLocalMoreActionsBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DialogMineLocalMoreActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMineLocalMoreActionsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds afterwards, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(2131558566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMineLocalMoreActionsBinding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            // The first of five lookups; any break from here on leaves id naming the child that
            // was not found.
            id = 2131362959;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131362960;
            // The cast targets com.fenlator.widget.view.ImageView, not the Android ImageView. A view
            // of another class here throws ClassCastException.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Both LinearLayout lookups must succeed; a view of another class under either ID
            // throws ClassCastException rather than the missing-view error.
            id = 2131362961;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362962;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = 2131362963;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The five found children are not stored; the cast needs the root to be a
            // LinearLayout.
            return new DialogMineLocalMoreActionsBinding((LinearLayout) rootView);
        }
        // Resolves the ID left in id by the break to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
