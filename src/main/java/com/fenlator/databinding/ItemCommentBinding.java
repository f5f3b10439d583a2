package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fourteen child ids are required but none is kept. The binding exposes the root LinearLayout
 * alone, so no child is reachable through a field of this class.
 */
public final class ItemCommentBinding implements a_2 {
    public final LinearLayout rootView;

    public ItemCommentBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The check is all-or-nothing: any one of the fourteen ids yielding null aborts with
     * NullPointerException, and i holds that id for the message.
     */
    public static ItemCommentBinding bind(View view) {
        // i starts at the first id, so the message is correct even when the very first lookup
        // fails.
        int i = 2131362066;
        // A non-null child of the wrong widget type fails its cast with ClassCastException before
        // the null test, not with the missing-view message.
        if (((Button) b_2.E(2131362066, view)) != null) {
            i = 2131362231;
            if (((LinearLayout) b_2.E(2131362231, view)) != null) {
                i = 2131362749;
                if (((ImageView) b_2.E(2131362749, view)) != null) {
                    i = 2131362763;
                    if (((ImageView) b_2.E(2131362763, view)) != null) {
                        i = 2131362772;
                        if (((ImageView) b_2.E(2131362772, view)) != null) {
                            i = 2131362778;
                            if (((ImageView) b_2.E(2131362778, view)) != null) {
                                i = 2131362857;
                                if (((LinearLayout) b_2.E(2131362857, view)) != null) {
                                    i = 2131363851;
                                    if (((TextView) b_2.E(2131363851, view)) != null) {
                                        i = 2131363852;
                                        if (((TextView) b_2.E(2131363852, view)) != null) {
                                            i = 2131363888;
                                            if (((TextView) b_2.E(2131363888, view)) != null) {
                                                i = 2131363915;
                                                if (((TextView) b_2.E(2131363915, view)) != null) {
                                                    i = 2131363947;
                                                    if (((TextView) b_2.E(2131363947, view)) != null) {
                                                        i = 2131363954;
                                                        if (((TextView) b_2.E(2131363954, view)) != null) {
                                                            i = 2131363955;
                                                            if (((TextView) b_2.E(2131363955, view)) != null) {
                                                                return new ItemCommentBinding((LinearLayout) view);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCommentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true and a null viewGroup, addView throws NullPointerException.
     */
    public static ItemCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558672, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
