/*
 * Inflates or binds fragment_mine_history_v3, a layout rooted at a LinearLayout. It returns a
 * binding only after bind checks for four required views, in order. Both inflate overloads route
 * through bind. The first id that is missing raises a NullPointerException carrying that id's
 * resource name.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMineHistoryV3Binding implements ViewBinding {
    /**
     * Root of the checked tree, returned unchanged by getRoot.
     */
    public final LinearLayout rootView;

    public FragmentMineHistoryV3Binding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMineHistoryV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. Root is added to parent before bind
     * checks it, so a failing check leaves root attached.
     */
    public static FragmentMineHistoryV3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_history_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups serve only as presence and type checks; the returned binding exposes
     * nothing but the root.
     */
    public static FragmentMineHistoryV3Binding bind(View rootView) {
        int id;
        missingId:
        {
            // flProgress is checked first, so a layout lacking both flProgress and
            // historyTabLayout reports flProgress.
            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.ivHistoryBack;
            ImageView ivHistoryBack = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryBack == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.historyTabLayout;
            TabLayout historyTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyTabLayout == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new FragmentMineHistoryV3Binding((LinearLayout) rootView);
        }
        // The id still holds the value from the failed lookup, so the resource name names exactly
        // the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
