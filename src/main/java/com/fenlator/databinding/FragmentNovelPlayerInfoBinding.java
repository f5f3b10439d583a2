/*
 * Binds an inflated view tree whose root is a ScrollView but keeps only that root. The inflate
 * overloads inflate the layout and pass the result to bind. bind looks up fifteen children by id,
 * casts each to its expected widget type, and throws before construction if any is absent. A
 * binding from bind therefore shows that the tree holds all fifteen children, yet callers that
 * need one of them must look it up on getRoot themselves.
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

public final class FragmentNovelPlayerInfoBinding implements ViewBinding {
  public final ScrollView rootView;

  /**
   * Takes only the root and stores nothing else, so getRoot is the one way into the view tree.
   */
  public FragmentNovelPlayerInfoBinding(ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentNovelPlayerInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout parameters. The root is attached by addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static FragmentNovelPlayerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558634, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below acts as a presence and type check. A null result breaks to the failure path,
   * and a view of another type throws ClassCastException at its cast. The binding keeps none of
   * these locals.
   */
  public static FragmentNovelPlayerInfoBinding bind(View rootView) {
    int id;
    // Lookups run in ascending id order and stop at the first missing one, so only that id is
    // reported even when several children are absent.
    missingId: {
      id = 2131361884;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361884);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362041;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, 2131362041);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131362044;
      TextView textView113 = (TextView) ViewBindings.findChildViewById(rootView, 2131362044);
      if (textView113 == null) {
        break missingId;
      }

      id = 2131362045;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, 2131362045);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131362073;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, 2131362073);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131362757;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362757);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363838;
      TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, 2131363838);
      if (textView18 == null) {
        break missingId;
      }

      id = 2131363844;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, 2131363844);
      if (textView20 == null) {
        break missingId;
      }

      id = 2131363887;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, 2131363887);
      if (textView23 == null) {
        break missingId;
      }

      id = 2131363893;
      TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, 2131363893);
      if (textView45 == null) {
        break missingId;
      }

      id = 2131363935;
      TextView textView51 = (TextView) ViewBindings.findChildViewById(rootView, 2131363935);
      if (textView51 == null) {
        break missingId;
      }

      id = 2131363944;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, 2131363944);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131363946;
      TextView textView61 = (TextView) ViewBindings.findChildViewById(rootView, 2131363946);
      if (textView61 == null) {
        break missingId;
      }

      id = 2131363948;
      TextView textView64 = (TextView) ViewBindings.findChildViewById(rootView, 2131363948);
      if (textView64 == null) {
        break missingId;
      }

      id = 2131363957;
      TextView textView65 = (TextView) ViewBindings.findChildViewById(rootView, 2131363957);
      if (textView65 == null) {
        break missingId;
      }

      // The root must be a ScrollView. This cast runs only after every child check has passed, so
      // a wrong root type shows up only once the children are all present.
      return new FragmentNovelPlayerInfoBinding((ScrollView) rootView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
