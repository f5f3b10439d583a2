/*
 * Binds a layout rooted at a LinearLayout and keeps ten views besides the root: two LinearLayouts,
 * two Buttons, a GridLayout, four TextViews, and the root again. bind looks up nine children by id
 * in a fixed order, stops at the first missing one, and names its id in the exception. The fields
 * are filled from constructor arguments whose names differ from the fields, so the mapping is set
 * by argument position, not by name. inflate builds the view and passes it to bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemCustomerMessageTextV3Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button button1;
    public final LinearLayout lineBtn;
    public final GridLayout lineBtnGrid;
    public final LinearLayout linearLayout5;
    public final TextView textView;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * Holds the same object as rootView, because bind passes the root for both arguments.
     */
    public final LinearLayout viewCommentBot;
    public final TextView viewOther;
    public final Button viewOther1;

    /**
     * Parameter order does not match field names. linearLayout2 goes to linearLayout5,
     * linearLayout3 goes to lineBtn, and linearLayout4 goes to viewCommentBot. Reordering
     * arguments at a call site silently swaps which view each field holds.
     */
    public ItemCustomerMessageTextV3Binding(LinearLayout linearLayout, LinearLayout linearLayout2, Button button, GridLayout gridLayout, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout4, TextView textView4, Button button2) {
        this.rootView = linearLayout;
        this.linearLayout5 = linearLayout2;
        this.button1 = button;
        this.lineBtnGrid = gridLayout;
        this.lineBtn = linearLayout3;
        this.textView = textView;
        this.tvTitle = textView2;
        this.tvTime = textView3;
        this.viewCommentBot = linearLayout4;
        this.viewOther = textView4;
        this.viewOther1 = button2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCustomerMessageTextV3Binding bind(View view) {
        // Each lookup sets i first, so a failure reports the id that was just missed. For example,
        // if the GridLayout lookup returns null, i holds the GridLayout's id.
        int i = 2131363056;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363056);
        if (linearLayout != null) {
            i = 2131363057;
            Button button = (Button) ViewBindings.findChildViewById(view, 2131363057);
            if (button != null) {
                i = 2131363058;
                GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, 2131363058);
                if (gridLayout != null) {
                    i = 2131363061;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363061);
                    if (linearLayout2 != null) {
                        i = 2131363062;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363062);
                        if (textView != null) {
                            i = 2131363063;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363063);
                            if (textView2 != null) {
                                i = 2131363064;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363064);
                                if (textView3 != null) {
                                    // The root cast happens mid-chain and needs no lookup, so i is
                                    // not changed for it. A non-LinearLayout root fails here with
                                    // a ClassCastException.
                                    LinearLayout linearLayout3 = (LinearLayout) view;
                                    i = 2131363066;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363066);
                                    if (textView4 != null) {
                                        i = 2131363067;
                                        Button button2 = (Button) ViewBindings.findChildViewById(view, 2131363067);
                                        if (button2 != null) {
                                            // Arguments map by position. The first looked-up
                                            // LinearLayout becomes linearLayout5, button becomes
                                            // button1, gridLayout becomes lineBtnGrid,
                                            // linearLayout2 becomes lineBtn, the three TextViews
                                            // become textView, tvTitle and tvTime, the root fills
                                            // viewCommentBot, and the last two views become
                                            // viewOther and viewOther1.
                                            return new ItemCustomerMessageTextV3Binding(linearLayout3, linearLayout, button, gridLayout, linearLayout2, textView, textView2, textView3, linearLayout3, textView4, button2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for any of the nine failed lookups. The message uses the resource name of
        // the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCustomerMessageTextV3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemCustomerMessageTextV3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When z is true the view is added to viewGroup by hand, so viewGroup must be non-null.
        // Otherwise the parent only shapes layout params.
        View inflate = layoutInflater.inflate(2131558676, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
