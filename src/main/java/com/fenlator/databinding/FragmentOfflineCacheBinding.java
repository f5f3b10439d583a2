/*
 * Binds an inflated view tree rooted in a LinearLayout and exposes a RadioGroup, a ProgressBar, a
 * RecyclerView, a FrameLayout and a TextView found under it. bind runs ten id lookups in order.
 * Five of them, a LinearLayout and four RadioButtons, are only checked for presence and type. If
 * any lookup fails, bind throws with the missing view's resource name. Both inflate overloads
 * produce the root and hand it to bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentOfflineCacheBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final ProgressBar progressBar;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final TextView textView;

  /**
   * The parameter order differs from the field declaration order: radioGroup comes before
   * progressBar, and frameLayout comes after recyclerView. Callers must pass arguments in this
   * list's order.
   */
  public FragmentOfflineCacheBinding(LinearLayout rootView,
      RadioGroup radioGroup, ProgressBar progressBar,
      RecyclerView recyclerView, FrameLayout frameLayout,
      TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentOfflineCacheBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only shapes the layout parameters, then attaches
   * with addView if asked. A null parent with attachToParent true fails there.
   */
  public static FragmentOfflineCacheBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558635, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The label and the later String are both named missingId. Java keeps labels and local variables
   * in separate namespaces, so both are legal.
   */
  public static FragmentOfflineCacheBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362232;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362232);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362468;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, 2131362468);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131363321;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363321);
      if (progressBar == null) {
        break missingId;
      }

      // The four RadioButtons must exist or bind throws, yet the binding has no field for any of
      // them. Code that needs one must find it from getRoot.
      id = 2131363385;
      RadioButton radioButton1 = (RadioButton) ViewBindings.findChildViewById(rootView, 2131363385);
      if (radioButton1 == null) {
        break missingId;
      }

      id = 2131363386;
      RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, 2131363386);
      if (radioButton2 == null) {
        break missingId;
      }

      id = 2131363387;
      RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, 2131363387);
      if (radioButton3 == null) {
        break missingId;
      }

      id = 2131363388;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131363388);
      if (radioButton == null) {
        break missingId;
      }

      id = 2131363407;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363407);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363867;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363867);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131363943;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131363943);
      if (textView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order rather than the lookup order: radioGroup, then
      // progressBar, recyclerView, frameLayout and textView. The root must be a LinearLayout for
      // the cast to succeed.
      return new FragmentOfflineCacheBinding((LinearLayout) rootView, radioGroup, progressBar,
          recyclerView, frameLayout, textView);
    }
    // For example, with the ProgressBar absent, id holds 2131363321 when the block is left, and
    // that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
