/*
 * Holds typed references to the splash screen's views so callers do not have to look them up
 * again. A binding is built by calling inflate, which inflates the layout resource and passes the
 * new root to bind, or by calling bind on a view that is already inflated. bind resolves each
 * required child by ID, in a fixed order, and hands them to the constructor. If any required child
 * is missing, binding stops with an exception that names that view's resource, so a returned
 * binding always has every view field set.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentSplashBinding implements ViewBinding {
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout adContainer;

  public final ImageView logoImage;

  public final TextView messageText;

  /**
   * When built through bind, this is the same object as rootLayout, so a change made through
   * either field shows on both.
   */
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button enterButton;

  public FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
      @NonNull ImageView logoImage, @NonNull RelativeLayout overlayLayout,
      @NonNull ProgressBar progressBar, @NonNull Button skipButton, @NonNull Button enterButton,
      @NonNull FrameLayout adContainer) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.logoImage = logoImage;
    this.overlayLayout = overlayLayout;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.enterButton = enterButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootLayout, the top view of the inflated layout, which callers add to or return as
    // their view hierarchy.
    return rootLayout;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout parameters from the layout file are not
    // resolved against a container, so whoever later adds the root must supply suitable
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root itself rather
    // than the parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(2131558646, parent, false);
    // Attaching is done by hand after inflating. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup drops out of the nested ifs to the end of this labelled block, leaving id
    // set to the ID that was just tried. For example, if the message text is found but the logo is
    // not, id still holds the value assigned right before the logo lookup, and the exception names
    // the logo's resource.
    missingId: {
      id = 2131362378;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362378);
      if (contentLayout != null) {
        id = 2131362379;
        // This child and the one looked up into titleView must be present for bind to succeed, but
        // neither is passed to the constructor, so the binding exposes no field for them.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362379);
        if (imageView != null) {
          id = 2131362382;
          TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, 2131362382);
          if (messageText != null) {
            id = 2131362798;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362798);
            if (logoImage != null) {
              // The overlay is the root view itself
              RelativeLayout overlayLayout = (RelativeLayout) rootView;
              // The cast above throws ClassCastException if the root is not a RelativeLayout, and
              // that failure does not go through the missing-view report below.
              id = 2131363321;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363321);
              if (progressBar != null) {
                id = 2131363429;
                Button skipButton = (Button) ViewBindings.findChildViewById(rootView, 2131363429);
                if (skipButton != null) {
                  id = 2131363643;
                  TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131363643);
                  if (titleView != null) {
                    id = 2131363644;
                    Button enterButton = (Button) ViewBindings.findChildViewById(rootView, 2131363644);
                    if (enterButton != null) {
                      id = 2131363645;
                      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363645);
                      if (adContainer != null) {
                        return new FragmentSplashBinding((RelativeLayout) rootView, contentLayout,
                            messageText, logoImage, overlayLayout, progressBar, skipButton,
                            enterButton, adContainer);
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
    // getResourceName turns the ID into its full resource name; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a lookup returned null; the message is the fixed prefix followed by the
    // missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
