/*
 * Holds typed references to the nine views of the standard purchase record item. inflate builds
 * the adapter_standard_purchase_record layout and passes its root to bind. bind uses the root
 * LinearLayout as both root and contentLayout, then looks up seven child views by id in order. It
 * throws a NullPointerException naming the first view not found and keeps no state beyond the view
 * fields.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlator.R;
import com.fenlator.widget.view.ImageView;

public final class AdapterStandardPurchaseRecordBinding implements ViewBinding {
    public final TextView amountText;
    public final TextView countText;
    public final TextView dateText;
    public final ImageView iconImage;
    /**
     * Always the same object as contentLayout, because bind passes the root view for both.
     */
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView statusText;

    /**
     * The first two parameters receive the same view from bind; the other parameters follow the
     * lookup order.
     */
    public AdapterStandardPurchaseRecordBinding(LinearLayout root, LinearLayout contentLayout, TextView titleText, ImageView iconImage, TextView dateText, TextView amountText, TextView statusText, TextView priceText, TextView countText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static AdapterStandardPurchaseRecordBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    public static AdapterStandardPurchaseRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; addView is called on
        // parent below, so it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_standard_purchase_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterStandardPurchaseRecordBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-view error.
        LinearLayout contentLayout = (LinearLayout) rootView;
        // id of the view looked up last, reported when it is missing
        int id = 2131363345;
        // id is set before each lookup, so the message names the view that failed; for example, a
        // missing dateText leaves id at the value used for the dateText lookup.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363345);
        if (titleText != null) {
            id = 2131363346;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363346);
            if (iconImage != null) {
                id = 2131363347;
                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131363347);
                if (dateText != null) {
                    id = 2131363348;
                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, 2131363348);
                    if (amountText != null) {
                        id = 2131363349;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131363349);
                        if (statusText != null) {
                            id = 2131363350;
                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131363350);
                            if (priceText != null) {
                                id = 2131363351;
                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131363351);
                                if (countText != null) {
                                    // contentLayout fills both the root and the contentLayout
                                    // parameters.
                                    return new AdapterStandardPurchaseRecordBinding(contentLayout, contentLayout, titleText, iconImage, dateText, amountText, statusText, priceText, countText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into the resource entry name used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
