/*
 * Wraps the customer service history layout so callers reach its two text views and its list
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child in a fixed order and fails on the first one that is absent.
 * bind can also be called directly on a tree that already exists, and getRoot hands back the
 * LinearLayout that bind received, which must be that type or the cast in bind throws
 * ClassCastException.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public final class FragmentCustomerServiceHistoryV3Binding implements ViewBinding {
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView secondTextView;

    public FragmentCustomerServiceHistoryV3Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCustomerServiceHistoryV3Binding bind(@NonNull View view) {
        // missingId is set just before each lookup, so the message below names the first child not
        // found. For example, if both text views exist but the list does not, it reports the
        // list's ID. A found view of the wrong class throws ClassCastException at its cast
        // instead.
        int missingId = 2131361993;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361993);
        if (textView != null) {
            missingId = 2131362366;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362366);
            if (textView2 != null) {
                missingId = 2131362611;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362611);
                if (recyclerView != null) {
                    return new FragmentCustomerServiceHistoryV3Binding((LinearLayout) view, textView, textView2, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentCustomerServiceHistoryV3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * attachToParent true needs a non-null viewGroup, since addView is called on it. With
     * attachToParent false a parent is still passed so the inflater can build layout params for
     * the root, but the root is not added to it.
     */
    @NonNull
    public static FragmentCustomerServiceHistoryV3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_customer_service_history_v3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
