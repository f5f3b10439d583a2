/*
 * Checks that a layout with a LinearLayout root contains twelve required child views, among them a
 * Banner, a RecyclerView, a ViewPager2Container and a ViewPager2, yet keeps only the root as a
 * field. inflate loads the layout unattached, optionally adds it to parent and calls bind, which
 * either wraps the root or throws naming the first view it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.widget.view.ViewPager2Container;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class FragmentComicBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Holds only the root; the child views verified by bind are not exposed by this class.
     */
    public FragmentComicBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public static FragmentComicBinding bind(View view) {
        // viewId is set to each ID just before its lookup, so if, say, the fourth TextView is
        // missing, the exception reports that ID and no later one.
        int viewId = 2131361998;
        // Every lookup is a presence check only; the found views are discarded, so the cast serves
        // just to fail on a wrong view type.
        if ((Banner) ViewBindings.findChildViewById(view, 2131361998) != null) {
            viewId = 2131361999;
            if ((ShapeTextView) ViewBindings.findChildViewById(view, 2131361999) != null) {
                viewId = 2131362062;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362062) != null) {
                    viewId = 2131362063;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362063) != null) {
                        viewId = 2131362064;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362064) != null) {
                            viewId = 2131362065;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362065) != null) {
                                viewId = 2131362232;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362232) != null) {
                                    viewId = 2131363464;
                                    if ((RecyclerView) ViewBindings.findChildViewById(view, 2131363464) != null) {
                                        viewId = 2131363910;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131363910) != null) {
                                            viewId = 2131363912;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363912) != null) {
                                                viewId = 2131364173;
                                                if ((ViewPager2Container) ViewBindings.findChildViewById(view, 2131364173) != null) {
                                                    viewId = 2131364214;
                                                    if ((ViewPager2) ViewBindings.findChildViewById(view, 2131364214) != null) {
                                                        return new FragmentComicBinding((LinearLayout) view);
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
        // Any failed check falls through to here with viewId naming the missing view; its resource
        // name is used in the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentComicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentComicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the inflater return the layout root rather than parent;
        // addView then attaches it only when attachToParent is true.
        View view = inflater.inflate(2131558600, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
