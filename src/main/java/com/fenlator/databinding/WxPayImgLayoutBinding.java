/*
 * View binding for wx_pay_img_layout, without data binding. bind looks up eight required children
 * under a ScrollView root one at a time and stores them in final fields. The inflate overloads
 * inflate the layout and send the result through bind. A missing child stops the chain at once and
 * raises a NullPointerException naming that child's resource; after that, nothing observes or
 * updates the views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;

public final class WxPayImgLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView thirdText;

    /**
     * Parameter order differs from field declaration order, and each argument is stored by
     * position; for example, textView2 goes to secondText and imageView to iconImage.
     */
    public WxPayImgLayoutBinding(@NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = scrollView;
        this.firstText = textView;
        this.middleLayout = linearLayout;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.iconImage = imageView;
        this.fifthText = textView5;
        this.sixthText = textView6;
    }

    @NonNull
    public static WxPayImgLayoutBinding bind(@NonNull View view) {
        // id of the view looked up last, reported when it is missing
        int id = 2131362088;
        // findChildViewById searches the descendants of view. id is reassigned before each lookup,
        // so it always holds the id of the lookup that failed.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362088);
        if (textView != null) {
            id = 2131362820;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362820);
            if (linearLayout != null) {
                id = 2131362822;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362822);
                if (textView2 != null) {
                    id = 2131362823;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362823);
                    if (textView3 != null) {
                        id = 2131362825;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362825);
                        if (textView4 != null) {
                            id = 2131362836;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362836);
                            if (imageView != null) {
                                id = 2131362845;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362845);
                                if (textView5 != null) {
                                    id = 2131363827;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363827);
                                    if (textView6 != null) {
                                        // Reached only when all eight lookups succeeded; the cast
                                        // requires the root itself to be a ScrollView.
                                        return new WxPayImgLayoutBinding((ScrollView) view, textView, linearLayout, textView2, textView3, textView4, imageView, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs when any lookup returned null; getResourceName turns the recorded id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WxPayImgLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root gets no parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ScrollView that was passed to bind.
        return this.rootView;
    }

    @NonNull
    public static WxPayImgLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes false to the inflater even when z is true, so parent layout parameters are
        // applied while attaching is left to the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.wx_pay_img_layout, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, because addView is called on it.
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so if a child is missing, the exception is thrown with the
        // root already added to viewGroup.
        return bind(inflate);
    }
}
