/*
 * Wraps an inflated view tree whose root is a ScrollView and holds typed references to a
 * LinearLayout and three TextViews found beneath it. Both inflate overloads end in bind, and bind
 * can also take an already inflated root. bind checks every required child before it builds
 * anything, so a binding it returns has no null field.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentNovelPlayerChapterBinding implements ViewBinding {
  public final ScrollView rootView;

  public final LinearLayout linearLayout;

  public final ScrollView scrollView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public FragmentNovelPlayerChapterBinding(ScrollView rootView,
      LinearLayout linearLayout, ScrollView scrollView,
      TextView textView1, TextView textView2, TextView textView3) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentNovelPlayerChapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout parameters, then adds the
   * root itself when asked. Passing true with a null parent fails at addView.
   */
  public static FragmentNovelPlayerChapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558633, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that, after a break out of the labelled block, it names the
   * first child that was missing.
   */
  public static FragmentNovelPlayerChapterBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362233;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362233);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself becomes the scrollView field, so the root must be a ScrollView or this
      // cast throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131363847;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131363847);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363852;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131363852);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363936;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131363936);
      if (textView4 == null) {
        break missingId;
      }

      // The locals textView2, textView3 and textView4 fill the fields textView1, textView2 and
      // textView3 by position.
      return new FragmentNovelPlayerChapterBinding((ScrollView) rootView, linearLayout, scrollView,
          textView2, textView3, textView4);
    }
    // For example, if the lookup for 2131363852 returns null, id still holds that value here and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
