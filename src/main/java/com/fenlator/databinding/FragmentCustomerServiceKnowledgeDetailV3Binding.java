/*
 * Binds the customer service knowledge detail layout, exposing its button, three text views and
 * LinearLayout root as final fields. inflate builds the view tree and delegates to bind. bind
 * checks four children one after another and only then casts the root and constructs the binding,
 * so a returned binding has no null field. getRoot returns the same LinearLayout that bind
 * received.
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

import com.fenlator.R;

public final class FragmentCustomerServiceKnowledgeDetailV3Binding implements ViewBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Parameters arrive in lookup order and map one to one: textView, textView2 and textView3
     * become firstTextView, secondTextView and thirdTextView.
     */
    public FragmentCustomerServiceKnowledgeDetailV3Binding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.button = button;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    @NonNull
    public static FragmentCustomerServiceKnowledgeDetailV3Binding bind(@NonNull View view) {
        // The button is looked up first, then the three text views. missingId is advanced before
        // each step so that the NullPointerException thrown after the nested checks names exactly
        // the first ID that returned null.
        int missingId = 2131361965;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131361965);
        if (button != null) {
            missingId = 2131361993;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361993);
            if (textView != null) {
                missingId = 2131362014;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362014);
                if (textView2 != null) {
                    missingId = 2131363779;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363779);
                    if (textView3 != null) {
                        return new FragmentCustomerServiceKnowledgeDetailV3Binding((LinearLayout) view, button, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentCustomerServiceKnowledgeDetailV3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflating with attachToRoot false and adding the view by hand keeps the inflated layout's
     * own root as the value passed to bind; with attachToRoot true the inflater would return the
     * parent instead. When attachToParent is true a null viewGroup makes addView throw
     * NullPointerException.
     */
    @NonNull
    public static FragmentCustomerServiceKnowledgeDetailV3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_customer_service_knowledge_detail_v3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
