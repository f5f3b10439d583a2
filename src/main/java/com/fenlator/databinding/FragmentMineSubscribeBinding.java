/*
 * Inflates or binds fragment_mine_subscribe, rooted at a LinearLayout, and returns a binding only
 * when five required views are found by id. Both inflate overloads end in bind, which checks the
 * ids in order. The first missing id raises a NullPointerException with that id's resource name. A
 * successful bind stores only the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMineSubscribeBinding implements ViewBinding {
    /**
     * Final root reference; getRoot returns it typed as View.
     */
    public final LinearLayout rootView;

    public FragmentMineSubscribeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMineSubscribeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true. The tree joins parent before the
     * checks, so it stays there if bind throws.
     */
    public static FragmentMineSubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks llSubscribeTitle first and vSubscribeTabLayout last; the first absent view is the one
     * reported.
     */
    public static FragmentMineSubscribeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.llSubscribeTitle;
            LinearLayout llSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSubscribeTitle == null) {
                break missingId;
            }

            id = R.id.tvSubscribeRead;
            TextView tvSubscribeRead = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeRead == null) {
                break missingId;
            }

            // tvSubscribeRead and tvSubscribeRead2 are distinct required ids, and both must be
            // TextViews.
            id = R.id.tvSubscribeRead2;
            TextView tvSubscribeRead2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeRead2 == null) {
                break missingId;
            }

            // vSubscribeRead must be a RecyclerView, even though the two ids just before it are
            // TextViews.
            id = R.id.vSubscribeRead;
            RecyclerView vSubscribeRead = ViewBindings.findChildViewById(rootView, id);
            if (vSubscribeRead == null) {
                break missingId;
            }

            id = R.id.vSubscribeTabLayout;
            TabLayout vSubscribeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (vSubscribeTabLayout == null) {
                break missingId;
            }

            // Reached only if all five views were found; the root must be a LinearLayout for the
            // cast to succeed.
            return new FragmentMineSubscribeBinding((LinearLayout) rootView);
        }
        // If, say, only vSubscribeTabLayout is missing, id holds that value here and its resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
