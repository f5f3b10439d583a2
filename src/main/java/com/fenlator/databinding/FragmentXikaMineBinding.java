/*
 * Binds the "mine" screen, whose root is a FrameLayout, and exposes the root plus four item views.
 * bind checks six children in a fixed order: three items, a nickname text, the fourth item and a
 * top grid. It then passes the root and the four items to the constructor. The first missing child
 * aborts binding with an exception that names its resource.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class FragmentXikaMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The item fields are plain View, so no type check is made on them during binding.
   */
  @NonNull
  public final View itemLayout1;

  @NonNull
  public final View itemLayout2;

  @NonNull
  public final View itemLayout3;

  @NonNull
  public final View itemLayout4;

  public FragmentXikaMineBinding(@NonNull FrameLayout rootView, @NonNull View itemLayout1,
      @NonNull View itemLayout2, @NonNull View itemLayout3, @NonNull View itemLayout4) {
    this.rootView = rootView;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXikaMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are left for the caller to supply when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXikaMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root without attaching it; attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(2131558651, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXikaMineBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so an early exit from this block reports the first missing
    // child, for example the nickname text if the three items before it were found.
    missingId: {
      id = 2131364251;
      View itemLayout1 = ViewBindings.findChildViewById(rootView, 2131364251);
      if (itemLayout1 != null) {
        id = 2131364256;
        View itemLayout2 = ViewBindings.findChildViewById(rootView, 2131364256);
        if (itemLayout2 != null) {
          id = 2131364257;
          View itemLayout3 = ViewBindings.findChildViewById(rootView, 2131364257);
          if (itemLayout3 != null) {
            id = 2131364258;
            // The nickname text must exist and be a TextView for bind to succeed, but it is not
            // passed to the constructor, so the binding has no field for it.
            TextView userNicknameText = (TextView) ViewBindings.findChildViewById(rootView, 2131364258);
            if (userNicknameText != null) {
              id = 2131364259;
              View itemLayout4 = ViewBindings.findChildViewById(rootView, 2131364259);
              if (itemLayout4 != null) {
                id = 2131364270;
                // The cast is to the framework android.widget.GridLayout, so the view at this ID
                // must be that class or a subclass.
                GridLayout topLayout = (GridLayout) ViewBindings.findChildViewById(rootView, 2131364270);
                if (topLayout != null) {
                  // Although the fourth item is looked up after the nickname text, it is passed as
                  // the fourth item argument, matching the constructor's parameter order.
                  return new FragmentXikaMineBinding((FrameLayout) rootView, itemLayout1, itemLayout2,
                      itemLayout3, itemLayout4);
                }
              }
            }
          }
        }
      }
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
