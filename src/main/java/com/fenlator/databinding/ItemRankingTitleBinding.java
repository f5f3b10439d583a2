/*
 * Wraps a ranking title item whose entire layout is a single TextView, so binding needs no child
 * lookups and keeps only that root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlator.R;

public final class ItemRankingTitleBinding implements ViewBinding {
    public final TextView rootView;

    public ItemRankingTitleBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemRankingTitleBinding bind(View rootView) {
        // Null is rejected with the parameter name. A non-null view that is not a TextView instead
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRankingTitleBinding((TextView) rootView);
    }

    public static ItemRankingTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRankingTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so that bind gets the TextView itself; a true attachToParent then
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.item_ranking_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
