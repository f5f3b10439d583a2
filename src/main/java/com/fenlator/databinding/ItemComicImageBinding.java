package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Only the root FrameLayout is kept. The nine child ids must exist but are not exposed as fields.
 */
public final class ItemComicImageBinding implements a_2 {
    public final FrameLayout rootView;

    public ItemComicImageBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order with i set first, so a layout missing several views reports
     * only the earliest one in this sequence.
     */
    public static ItemComicImageBinding bind(View view) {
        int i = 2131362157;
        if (((ImageView) b_2.E(2131362157, view)) != null) {
            i = 2131362158;
            if (((ImageView) b_2.E(2131362158, view)) != null) {
                i = 2131362949;
                if (((ProgressBar) b_2.E(2131362949, view)) != null) {
                    i = 2131362952;
                    if (((ProgressBar) b_2.E(2131362952, view)) != null) {
                        i = 2131363252;
                        if (((LinearLayout) b_2.E(2131363252, view)) != null) {
                            i = 2131363253;
                            if (((FrameLayout) b_2.E(2131363253, view)) != null) {
                                i = 2131363254;
                                if (((FrameLayout) b_2.E(2131363254, view)) != null) {
                                    i = 2131363918;
                                    if (((TextView) b_2.E(2131363918, view)) != null) {
                                        i = 2131363919;
                                        if (((TextView) b_2.E(2131363919, view)) != null) {
                                            // The root cast happens only after all checks pass. A
                                            // root that is not a FrameLayout then throws
                                            // ClassCastException rather than the missing-view
                                            // exception.
                                            return new ItemComicImageBinding((FrameLayout) view);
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

    public static ItemComicImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true requires a non-null viewGroup.
     */
    public static ItemComicImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558671, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
