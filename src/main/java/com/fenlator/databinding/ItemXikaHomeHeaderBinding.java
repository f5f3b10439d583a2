/*
 * Builds the home header view tree and checks it: it inflates the layout, confirms that eight
 * children exist below its LinearLayout root, and keeps the root plus three of those children.
 * Both inflate overloads end in bind. Bind looks up the IDs in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Five of the children are also passed
 * to ItemXikaQuickNavBinding.bind, so each of them must hold that layout's two text views, or
 * binding fails inside that call.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ItemXikaHomeHeaderBinding implements ViewBinding {
    /**
     * Child found under the first ID that bind checks.
     */
    public final View firstView;
    /**
     * The inflated root itself, which getRoot also returns.
     */
    public final LinearLayout root;
    /**
     * Holds the child found under the second-to-last ID that bind checks, not the child from the
     * second lookup.
     */
    public final View secondView;
    /**
     * Holds the child found under the last ID that bind checks.
     */
    public final View thirdView;

    public ItemXikaHomeHeaderBinding(LinearLayout root, View view, View view2, View view3) {
        this.root = root;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
    }

    public static ItemXikaHomeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static ItemXikaHomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so bind always receives the
        // inflated root itself; parent is still passed so the inflater can build layout parameters
        // from it.
        View root = inflater.inflate(2131558730, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemXikaHomeHeaderBinding bind(View rootView) {
        // i always holds the ID about to be looked up, so a null result leaves the failing ID in i
        // for the throw below. For example, if the first two children exist and the third is
        // missing, i holds the third ID when control reaches the throw.
        int i = 2131364243;
        View firstView = ViewBindings.findChildViewById(rootView, 2131364243);
        if (firstView != null) {
            i = 2131364261;
            View secondView = ViewBindings.findChildViewById(rootView, 2131364261);
            if (secondView != null) {
                // The returned binding is not kept; the effect here is that binding throws if this
                // child lacks either text view that the quick-nav layout requires.
                ItemXikaQuickNavBinding.bind(secondView);
                i = 2131364262;
                View thirdView = ViewBindings.findChildViewById(rootView, 2131364262);
                if (thirdView != null) {
                    ItemXikaQuickNavBinding.bind(thirdView);
                    i = 2131364263;
                    View fourthView = ViewBindings.findChildViewById(rootView, 2131364263);
                    if (fourthView != null) {
                        ItemXikaQuickNavBinding.bind(fourthView);
                        i = 2131364264;
                        View fifthView = ViewBindings.findChildViewById(rootView, 2131364264);
                        if (fifthView != null) {
                            ItemXikaQuickNavBinding.bind(fifthView);
                            i = 2131364267;
                            // This child is cast to LinearLayout, so a different view type under
                            // this ID throws ClassCastException instead of the missing-view error.
                            LinearLayout quickNavContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364267);
                            if (quickNavContainer != null) {
                                i = 2131364268;
                                View sixthView = ViewBindings.findChildViewById(rootView, 2131364268);
                                if (sixthView != null) {
                                    ItemXikaQuickNavBinding.bind(sixthView);
                                    i = 2131364269;
                                    View seventhView = ViewBindings.findChildViewById(rootView, 2131364269);
                                    if (seventhView != null) {
                                        i = 2131364273;
                                        View eighthView = ViewBindings.findChildViewById(rootView, 2131364273);
                                        if (eighthView != null) {
                                            // Reached only after all eight lookups and five nested
                                            // binds succeed; the root must be a LinearLayout or
                                            // the cast throws.
                                            return new ItemXikaHomeHeaderBinding((LinearLayout) rootView, firstView, seventhView, eighthView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any nested check fails; getResourceName turns the ID left in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
