/*
 * Binds the subject screen layout, whose root is a LinearLayout. bind checks that the tab strip,
 * the pager and the pager's container are present before it wraps the root, and the binding keeps
 * only that root. Callers that need the children must find them again from getRoot.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.widget.view.ViewPager2Container;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSubjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentSubjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the layout file are not applied until
    // the caller adds the view with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; attaching is done
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558647, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the block is left early it holds the first ID that
    // was not found.
    missingId: {
      id = 2131363697;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131363697);
      if (tabLayout != null) {
        id = 2131364170;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131364170);
        if (viewPager != null) {
          id = 2131364173;
          // Because of this cast, the view with this ID must be a ViewPager2Container or a
          // subclass, or bind throws ClassCastException instead of the missing-view error.
          ViewPager2Container viewPager2Container = (ViewPager2Container) ViewBindings.findChildViewById(rootView, 2131364173);
          if (viewPager2Container != null) {
            return new FragmentSubjectBinding((LinearLayout) rootView);
          }
        }
      }
    }
    // Builds the message from the resource name of the first missing view and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
