/*
 * Binds a LinearLayout-rooted bottom popup that must contain an ImageView, a RecyclerView and a
 * TextView. The binding keeps only the root, so the three lookups in bind act purely as a check
 * that those children exist. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first absent ID.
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

import androidx.recyclerview.widget.RecyclerView;

public final class ChooseCouponListBottomPopBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ChooseCouponListBottomPopBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ChooseCouponListBottomPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChooseCouponListBottomPopBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards lets parent supply layout params
        // while attachToParent alone decides the adding; true with a null parent throws at
        // addView.
        View root = inflater.inflate(2131558525, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChooseCouponListBottomPopBinding bind(View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            // Checked first, so if all three children are missing, the error names this ID.
            id = 2131362804;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363470;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131364095;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The found children are not kept, so getRoot is the only way into the tree; the cast
            // throws ClassCastException if the root is not a LinearLayout.
            return new ChooseCouponListBottomPopBinding((LinearLayout) rootView);
        }
        // Turns the last assigned id into its resource name so the message says which required
        // child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
