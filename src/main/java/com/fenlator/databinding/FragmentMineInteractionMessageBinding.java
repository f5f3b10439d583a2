/*
 * Produces a binding for fragment_mine_interaction_message, rooted at a LinearLayout, once bind
 * has confirmed seven views by id. inflate builds the tree with the inflater, may add it to a
 * parent, and passes it to bind. bind walks the ids in a fixed order. It raises a
 * NullPointerException with the resource name of the first id it cannot find. On success the
 * object holds only the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMineInteractionMessageBinding implements ViewBinding {
    /**
     * Set once from bind or the constructor; the public constructor performs none of the view
     * checks.
     */
    public final LinearLayout rootView;

    public FragmentMineInteractionMessageBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout params come only from the layout file, not
     * from a container.
     */
    public static FragmentMineInteractionMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails in addView. The tree is attached before bind,
     * so it stays attached if bind throws.
     */
    public static FragmentMineInteractionMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_interaction_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must find a view of the declared class below rootView; the first one that is
     * null ends the checks.
     */
    public static FragmentMineInteractionMessageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivMessageBack;
            ImageView ivMessageBack = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageBack == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvRead;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            // tvRead2 is looked up as a RecyclerView, not a TextView, so the layout must declare a
            // RecyclerView under this id.
            id = R.id.tvRead2;
            RecyclerView tvRead2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRead2 == null) {
                break missingId;
            }

            // vFiltrate must be a TabLayout; a view of another class under this id fails the
            // assignment cast instead of reporting a missing id.
            id = R.id.vFiltrate;
            TabLayout vFiltrate = ViewBindings.findChildViewById(rootView, id);
            if (vFiltrate == null) {
                break missingId;
            }

            id = R.id.vRead;
            LinearLayout vRead = ViewBindings.findChildViewById(rootView, id);
            if (vRead == null) {
                break missingId;
            }

            // All seven checks passed; the root must be a LinearLayout for this cast to succeed.
            return new FragmentMineInteractionMessageBinding((LinearLayout) rootView);
        }
        // For example, if only vRead is absent, id equals R.id.vRead here and the message ends
        // with that id's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
