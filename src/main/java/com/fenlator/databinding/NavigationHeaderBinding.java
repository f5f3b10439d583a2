/*
 * Wraps the navigation header layout, whose LinearLayout root has no required children. inflate
 * loads it from its resource, and bind null-checks and casts it before storing it as root.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class NavigationHeaderBinding implements ViewBinding
{
    public final LinearLayout root;

    public NavigationHeaderBinding (LinearLayout rootView)
    {
        this.root = rootView;
    }

    public static NavigationHeaderBinding bind (View rootView)
    {
        // A null view throws a NullPointerException with the message rootView. A view that is not
        // a LinearLayout throws ClassCastException.
        if (rootView == null) throw new NullPointerException("rootView");
        else return new NavigationHeaderBinding((LinearLayout)rootView);
    }

    public static final NavigationHeaderBinding inflate (LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static final NavigationHeaderBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Inflated unattached so bind receives the layout root. attachToParent true then calls
        // addView on parent, which must be non-null.
        View root = inflater.inflate(2131558826, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
