/*
 * Wraps the pay result layout in a view binding whose only stored view is the root
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up five required children by id
 * and either returns the binding or throws a NullPointerException naming the first child it could
 * not find, so a binding is only returned for a layout where all five were present.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.fenlator.R;

public final class PayResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PayResultLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done afterwards by hand, so bind always receives
    // the layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pay_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as one error exit: each failed lookup breaks out with id still holding
    // the id that was not found.
    missingId: {
      id = 2131362815;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362819;
      ImageView headImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = 2131364038;
      TextView payMoneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payMoneyTv == null) {
        break missingId;
      }

      id = 2131364040;
      TextView payStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = 2131364079;
      SuperTextView retryBt = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (retryBt == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PayResultLayoutBinding((ConstraintLayout) rootView);
    }
    // Turns the raw id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
