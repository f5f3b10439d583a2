/*
 * Binds a layout with a LinearLayout root by looking up six child views by ID, keeping four of
 * them plus the root as fields. inflate loads the layout unattached, optionally adds it to the
 * parent, then calls bind, which either returns a fully populated binding or throws naming the
 * first view it could not find. The getters hand out the stored views under other names.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentActivityCenterV3Binding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView image;

    public final LinearLayout firstLayout;

    public final TextView titleText;

    public final LinearLayout secondLayout;

    public FragmentActivityCenterV3Binding(LinearLayout rootLayout, ImageView image, LinearLayout firstLayout, TextView titleText, LinearLayout secondLayout) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.firstLayout = firstLayout;
        this.titleText = titleText;
        this.secondLayout = secondLayout;
    }

    public static FragmentActivityCenterV3Binding bind(View view) {
        // viewId always holds the ID being looked up, so when a lookup returns null the
        // fall-through below reports exactly that view; for example, if the image is found but the
        // next LinearLayout is not, viewId still holds the second ID.
        int viewId = 2131361927;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131361927);
        if (image != null) {
            viewId = 2131361929;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361929);
            if (firstLayout != null) {
                viewId = 2131361930;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361930);
                if (titleText != null) {
                    viewId = 2131361939;
                    // The ScrollView and the TextView after it must exist but are not kept in any
                    // field.
                    if ((ScrollView) ViewBindings.findChildViewById(view, 2131361939) != null) {
                        viewId = 2131361940;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131361940) != null) {
                            viewId = 2131361941;
                            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361941);
                            if (secondLayout != null) {
                                return new FragmentActivityCenterV3Binding((LinearLayout) view, image, firstLayout, titleText, secondLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of viewId makes the
        // exception message readable.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentActivityCenterV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The title bar's back button. */
    public ImageView getBack() {
        return image;
    }

    /** The column the campaign and lottery cards are added to. */
    public LinearLayout getContainer() {
        return firstLayout;
    }

    /** The text shown when there is nothing to list. */
    public TextView getEmptyView() {
        return titleText;
    }

    public LinearLayout getTitleBar() {
        return secondLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentActivityCenterV3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which is what bind expects; attaching is then done by hand.
        View view = inflater.inflate(2131558595, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
