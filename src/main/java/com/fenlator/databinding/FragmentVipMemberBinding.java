/*
 * Binds the VIP member screen, whose root is a ConstraintLayout. inflate creates the layout and
 * hands its root to bind. bind then checks, in a fixed order, that eighteen child views exist,
 * including the header, the buy button, the credits and expiry areas, three item layouts, two
 * lists, several texts and the progress and retry views. The binding stores only the root, so the
 * checks guarantee that the layout has these children, while callers must look the children up
 * themselves from getRoot.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlator.widget.view.NestRecyclerView;

public final class FragmentVipMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentVipMemberBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved, so the
    // caller supplies parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the ConstraintLayout root itself;
    // a given parent only shapes the layout parameters.
    View root = inflater.inflate(2131558648, parent, false);
    // Attaching happens here instead. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipMemberBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are nested, so the first null skips every later check and jumps to the end of
    // this block with id holding that lookup's ID. For example, if the header views, buy button,
    // credits and loading views, expiry layout and three item layouts are all present but the
    // goods retry layout is not, id was last set just before that lookup, and the error names the
    // retry layout even if later views are missing too.
    missingId: {
      id = 2131361949;
      FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131361949);
      if (headerLayout != null) {
        id = 2131361950;
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131361950);
        if (headerImage != null) {
          id = 2131362084;
          Button buyBtn = (Button) ViewBindings.findChildViewById(rootView, 2131362084);
          if (buyBtn != null) {
            id = 2131362251;
            LinearLayout creditsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362251);
            if (creditsLayout != null) {
              id = 2131362256;
              // Each cast fixes the class the layout must use at that ID; a view of another type
              // throws ClassCastException here rather than producing the missing-view message.
              ProgressBar goodsLoadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362256);
              if (goodsLoadingView != null) {
                id = 2131362927;
                LinearLayout expiredLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362927);
                if (expiredLayout != null) {
                  id = 2131363281;
                  LinearLayout itemLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363281);
                  if (itemLayout1 != null) {
                    id = 2131363282;
                    LinearLayout itemLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363282);
                    if (itemLayout2 != null) {
                      id = 2131363283;
                      LinearLayout itemLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363283);
                      if (itemLayout3 != null) {
                        id = 2131363343;
                        LinearLayout goodsRetryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363343);
                        if (goodsRetryLayout != null) {
                          id = 2131363471;
                          // This ID must hold a NestRecyclerView or a subclass of it.
                          NestRecyclerView goodsView = (NestRecyclerView) ViewBindings.findChildViewById(rootView, 2131363471);
                          if (goodsView != null) {
                            id = 2131363472;
                            // Any RecyclerView subclass is accepted at this ID, because the cast
                            // checks only for RecyclerView.
                            RecyclerView justForYouRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363472);
                            if (justForYouRecyclerView != null) {
                              id = 2131363971;
                              TextView memberCountText = (TextView) ViewBindings.findChildViewById(rootView, 2131363971);
                              if (memberCountText != null) {
                                id = 2131363973;
                                TextView memberCreditsLeftText = (TextView) ViewBindings.findChildViewById(rootView, 2131363973);
                                if (memberCreditsLeftText != null) {
                                  id = 2131363974;
                                  TextView memberCreditsText = (TextView) ViewBindings.findChildViewById(rootView, 2131363974);
                                  if (memberCreditsText != null) {
                                    id = 2131364045;
                                    TextView memberExpiredDateText = (TextView) ViewBindings.findChildViewById(rootView, 2131364045);
                                    if (memberExpiredDateText != null) {
                                      id = 2131364046;
                                      TextView memberExpiredTipsText = (TextView) ViewBindings.findChildViewById(rootView, 2131364046);
                                      if (memberExpiredTipsText != null) {
                                        id = 2131364050;
                                        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, 2131364050);
                                        if (infoText != null) {
                                          id = 2131364222;
                                          FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131364222);
                                          if (progressLayout != null) {
                                            id = 2131364223;
                                            // The retry control at this ID is cast as an
                                            // ImageView, so the layout must use an ImageView or a
                                            // subclass here, not a Button.
                                            ImageView retryBtn = (ImageView) ViewBindings.findChildViewById(rootView, 2131364223);
                                            if (retryBtn != null) {
                                              // Reached only when all eighteen lookups succeed.
                                              // The root must be a ConstraintLayout, or this cast
                                              // throws ClassCastException.
                                              return new FragmentVipMemberBinding((ConstraintLayout) rootView);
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
          }
        }
      }
    }
    // Turns the first missing ID into its full resource name; an ID unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
