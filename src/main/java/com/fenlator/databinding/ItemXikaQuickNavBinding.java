package com.fenlator.databinding;

import B8.b_2;

import O1.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemXikaQuickNavBinding implements a_2 {
    public final LinearLayout root;

    public ItemXikaQuickNavBinding(LinearLayout root) {
        this.root = root;
    }

    public static ItemXikaQuickNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemXikaQuickNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root. addView attaches it when asked
        // and needs a non-null parent.
        View root = inflater.inflate(2131558731, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemXikaQuickNavBinding bind(View rootView) {
        // i records which lookup failed so the exception can name it. tvNavNum is checked first,
        // so if both are missing 2131364265 is reported.
        int i;
        TextView tvNavNum = (TextView) b_2.E(2131364265, rootView);
        if (tvNavNum != null) {
            TextView tvNavName = (TextView) b_2.E(2131364266, rootView);
            if (tvNavName != null) {
                return new ItemXikaQuickNavBinding((LinearLayout) rootView);
            }
            i = 2131364266;
        } else {
            i = 2131364265;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
