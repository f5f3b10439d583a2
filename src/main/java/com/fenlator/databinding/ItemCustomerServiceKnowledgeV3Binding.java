/*
 * Binds a layout rooted at a LinearLayout and keeps two TextView children, content and title. bind
 * locates both by id and fails if either is absent. The inflate overloads create the view from the
 * layout resource and route it through bind, so every creation path is checked.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemCustomerServiceKnowledgeV3Binding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Exposed directly to callers, so they set text through these references rather than looking
     * the views up again.
     */
    public final TextView content;
    public final TextView title;

    public ItemCustomerServiceKnowledgeV3Binding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.content = textView;
        this.title = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Both TextViews must be present. The first looked up becomes content and the second title,
     * and either one missing aborts with the id held in i.
     */
    public static ItemCustomerServiceKnowledgeV3Binding bind(View view) {
        int i = 2131363684;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363684);
        if (textView != null) {
            i = 2131363779;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363779);
            if (textView2 != null) {
                return new ItemCustomerServiceKnowledgeV3Binding((LinearLayout) view, textView, textView2);
            }
        }
        // Reached only when a lookup returned null. The message names the resource of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCustomerServiceKnowledgeV3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCustomerServiceKnowledgeV3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false, so it only supplies layout params. When z
        // is true the view is added manually, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558678, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
