/*
 * Binds the drama detail layout, keeping fourteen child views plus the RelativeLayout root as
 * final fields. The children include an app bar, a coordinator layout, a flexbox, a play bar, a
 * tab layout, a toolbar, a shrinkable text view and a pager. inflate builds the tree and hands it
 * to bind, which performs seventeen lookups in a fixed order and throws naming the first absent
 * ID. Three of those lookups act only as presence checks and are not kept. getRoot returns the
 * root that bind received.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.fenlator.widget.PlayBar;
import com.fenlator.widget.view.ShrinkTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentDramaDetailBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PlayBar playBar;

    @NonNull
    public final RelativeLayout root;

    /**
     * Looked up without a cast, so any View at that ID satisfies the check.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;

    @NonNull
    public final ShrinkTextView shrinkTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Holds the TextView from the fifth lookup, ID 2131362697, which is the constructor's first
     * TextView parameter.
     */
    @NonNull
    public final TextView textView;

    /**
     * Holds the ViewPager2 found at ID 2131364171.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field declaration order. Callers must pass views in lookup
     * order: textView fills the textView field, while textView2 and textView3 fill firstTextView
     * and secondTextView.
     */
    public FragmentDramaDetailBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FlexboxLayout flexboxLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull PlayBar playBar, @NonNull TabLayout tabLayout, @NonNull View view, @NonNull Toolbar toolbar, @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ShrinkTextView shrinkTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ViewPager2 viewPager2) {
        this.root = relativeLayout;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.flexboxLayout = flexboxLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.playBar = playBar;
        this.tabLayout = tabLayout;
        this.separatorView = view;
        this.toolbar = toolbar;
        this.shapeLinearLayout = shapeLinearLayout;
        this.shrinkTextView = shrinkTextView;
        this.firstTextView = textView2;
        this.secondTextView = textView3;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static FragmentDramaDetailBinding bind(@NonNull View view) {
        // The second, seventh and thirteenth lookups (IDs 2131361996, 2131362758 and 2131363855)
        // are tested for null but their results are not stored. Removing a child with one of those
        // IDs from the layout still makes bind throw.
        int missingId = 2131361960;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361960);
        if (appBarLayout != null) {
            missingId = 2131361996;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131361996)) != null) {
                missingId = 2131362245;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362245);
                if (coordinatorLayout != null) {
                    missingId = 2131362486;
                    FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, 2131362486);
                    if (flexboxLayout != null) {
                        missingId = 2131362697;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362697);
                        if (textView != null) {
                            missingId = 2131362757;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362757);
                            if (imageView != null) {
                                missingId = 2131362758;
                                if (((ImageView) ViewBindings.findChildViewById(view, 2131362758)) != null) {
                                    missingId = 2131363296;
                                    PlayBar playBar = (PlayBar) ViewBindings.findChildViewById(view, 2131363296);
                                    if (playBar != null) {
                                        missingId = 2131363697;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131363697);
                                        if (tabLayout != null) {
                                            missingId = 2131363784;
                                            View separatorView = ViewBindings.findChildViewById(view, 2131363784);
                                            if (separatorView != null) {
                                                missingId = 2131363798;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363798);
                                                if (toolbar != null) {
                                                    missingId = 2131363810;
                                                    ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, 2131363810);
                                                    if (shapeLinearLayout != null) {
                                                        missingId = 2131363855;
                                                        if (((TextView) ViewBindings.findChildViewById(view, 2131363855)) != null) {
                                                            missingId = 2131363858;
                                                            ShrinkTextView shrinkTextView = (ShrinkTextView) ViewBindings.findChildViewById(view, 2131363858);
                                                            if (shrinkTextView != null) {
                                                                missingId = 2131363898;
                                                                // textView2 comes from ID 2131363898 and is stored
                                                                // as firstTextView; the next lookup, ID 2131363904,
                                                                // becomes secondTextView.
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363898);
                                                                if (textView2 != null) {
                                                                    missingId = 2131363904;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363904);
                                                                    if (textView3 != null) {
                                                                        missingId = 2131364171;
                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131364171);
                                                                        if (viewPager2 != null) {
                                                                            // All seventeen lookups succeeded by this point, so
                                                                            // every stored field is non-null. The cast to
                                                                            // RelativeLayout throws ClassCastException if the
                                                                            // root is another type.
                                                                            return new FragmentDramaDetailBinding((RelativeLayout) view, appBarLayout, coordinatorLayout, flexboxLayout, textView, imageView, playBar, tabLayout, separatorView, toolbar, shapeLinearLayout, shrinkTextView, textView2, textView3, viewPager2);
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
                        }
                    }
                }
            }
        }
        // Example: if the toolbar is found but the ShapeLinearLayout is not, missingId is
        // 2131363810, and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * attachToParent true adds the root to viewGroup before bind, so viewGroup must not be null
     * then, and the root stays attached if bind throws.
     */
    @NonNull
    public static FragmentDramaDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_drama_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
