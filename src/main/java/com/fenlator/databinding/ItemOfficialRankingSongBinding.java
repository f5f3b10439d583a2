/*
 * Binds a short row made of a LinearLayout root with two text views. bind finds both by ID and
 * stores them as fields, and inflate creates the row from a layout resource and always passes it
 * through bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemOfficialRankingSongBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView artistText;

    public ItemOfficialRankingSongBinding(LinearLayout linearLayoutLL, TextView titleTextTV, TextView artistTextTV) {
        this.rootLayout = linearLayoutLL;
        this.titleText = titleTextTV;
        this.artistText = artistTextTV;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemOfficialRankingSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfficialRankingSongBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = inflater.inflate(2131558700, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * There are two lookups, title then artist. If the title is found and the artist is not, i has
     * moved to the artist ID, so the NullPointerException names that view. A returned binding
     * never holds a null view.
     */
    public static ItemOfficialRankingSongBinding bind(View rootView) {
        int i = 2131363884;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363884);
        if (titleText != null) {
            i = 2131363948;
            TextView artistText = (TextView) ViewBindings.findChildViewById(rootView, 2131363948);
            if (artistText != null) {
                return new ItemOfficialRankingSongBinding((LinearLayout) rootView, titleText, artistText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
