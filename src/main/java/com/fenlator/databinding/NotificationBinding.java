/*
 * Binds the notification layout, a LinearLayout root that must contain seven children with fixed
 * IDs. bind tests them one at a time, in a fixed order, through an else-if chain. It throws a
 * NullPointerException with the resource name of the first ID not found. None of the children are
 * stored, so the binding gives callers only the root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class NotificationBinding implements ViewBinding
{
    public final LinearLayout root;

    public NotificationBinding (LinearLayout rootView)
    {
        this.root = rootView;
    }

    @Override
    public final View getRoot ()
    {
        return this.root;
    }

    public static NotificationBinding bind (View view)
    {
        String resourceName;
        // Order matters for the report. For example, if the first ID is found but both the second
        // and the last are missing, only the second ID's name appears, since the chain stops at
        // the first failure.
        if (ViewBindings.findChildViewById(view, 2131362806) == null) {
            resourceName = view.getResources().getResourceName(2131362806);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else if (ViewBindings.findChildViewById(view, 2131362814) == null) {
            resourceName = view.getResources().getResourceName(2131362814);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else if (ViewBindings.findChildViewById(view, 2131362824) == null) {
            resourceName = view.getResources().getResourceName(2131362824);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else if (ViewBindings.findChildViewById(view, 2131362831) == null) {
            resourceName = view.getResources().getResourceName(2131362831);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else if (ViewBindings.findChildViewById(view, 2131362833) == null) {
            resourceName = view.getResources().getResourceName(2131362833);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else if (ViewBindings.findChildViewById(view, 2131364080) == null) {
            resourceName = view.getResources().getResourceName(2131364080);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else if (ViewBindings.findChildViewById(view, 2131364095) == null) {
            resourceName = view.getResources().getResourceName(2131364095);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else {
            // The root is cast only after every child check passes, so a wrong root type shows up
            // as ClassCastException rather than a missing-view error.
            return new NotificationBinding((LinearLayout)view);
        }
    }

    public static NotificationBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    public static NotificationBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attachToRoot false keeps the layout root as the return value. A non-null
        // parent only supplies layout parameters until addView attaches it.
        View root = inflater.inflate(2131558827, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
