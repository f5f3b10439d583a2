/*
 * Binds the customer service knowledge layout and holds its button, one text view, a RecyclerView
 * and the LinearLayout root. inflate turns the layout into a tree and hands it to bind. bind
 * requires the button, the text view and the list, in that order, and builds the binding only when
 * all three are found.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;

public final class FragmentCustomerServiceKnowledgeV3Binding implements ViewBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    public FragmentCustomerServiceKnowledgeV3Binding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.button = button;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCustomerServiceKnowledgeV3Binding bind(@NonNull View view) {
        // Each lookup searches below view, and missingId is set just before it. So if the button
        // and text view exist but the list is absent, the exception reports the list's ID.
        int missingId = 2131361965;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131361965);
        if (button != null) {
            missingId = 2131361993;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361993);
            if (textView != null) {
                missingId = 2131362852;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362852);
                if (recyclerView != null) {
                    return new FragmentCustomerServiceKnowledgeV3Binding((LinearLayout) view, button, textView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentCustomerServiceKnowledgeV3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * With attachToParent true the root is added to viewGroup before bind runs, so a layout
     * lacking a required child is already attached when bind throws. viewGroup must be non-null in
     * that case.
     */
    @NonNull
    public static FragmentCustomerServiceKnowledgeV3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_customer_service_knowledge_v3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
