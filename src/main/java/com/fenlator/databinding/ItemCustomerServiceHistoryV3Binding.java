/*
 * Binds a layout rooted at a LinearLayout and keeps its four TextView children. bind finds them in
 * a fixed order and stores them through the constructor. inflate creates the view from the layout
 * resource before calling bind, so a missing child fails at creation.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemCustomerServiceHistoryV3Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView timeSpent;
    public final TextView txtBegin;
    public final TextView txtEnd;
    public final TextView txtTimeStart;

    /**
     * Arguments are taken in lookup order, not field order. The first TextView found becomes
     * txtEnd, the second txtBegin, the third timeSpent and the fourth txtTimeStart.
     */
    public ItemCustomerServiceHistoryV3Binding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.txtEnd = textView;
        this.txtBegin = textView2;
        this.timeSpent = textView3;
        this.txtTimeStart = textView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCustomerServiceHistoryV3Binding bind(View view) {
        // i is set to each id before its lookup. For example, if the first two TextViews exist but
        // the third does not, the exception names the third id, and the fourth is never looked up.
        int i = 2131363198;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363198);
        if (textView != null) {
            i = 2131363652;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363652);
            if (textView2 != null) {
                i = 2131363779;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363779);
                if (textView3 != null) {
                    i = 2131364125;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364125);
                    if (textView4 != null) {
                        return new ItemCustomerServiceHistoryV3Binding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the id in i into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCustomerServiceHistoryV3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCustomerServiceHistoryV3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is attached by hand only when z is true, and that case needs a non-null
        // viewGroup. With z false the parent only supplies layout params.
        View inflate = layoutInflater.inflate(2131558677, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
