/*
 * Binds the view tree inflated from R.layout.bottom_sheet_customer_service_recovery_v3, rooted in
 * a NestedScrollView, and exposes each required child as a field. inflate hands the inflated root
 * to bind, which looks up every ID in a fixed sequence and throws a NullPointerException naming
 * the first absent one. When all are found, bind passes the root and 27 of the views to the
 * constructor. The fifth Button is the exception, since the constructor fetches it again from the
 * root by its ID.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fenlator.R;

/**
 * Unlike the other bindings here, this one keeps every required child: the root plus 28 views,
 * stored in the order bind checks them.
 */
public final class BottomSheetCustomerServiceRecoveryV3Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The four text fields hold the TextViews bind finds under its first four IDs, in that order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Found under the fifth ID; bind then checks firstEditText sixth and fifthText seventh.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView fifthText;

  /**
   * Looked up eighth, well before secondRadioButton (sixteenth) and thirdRadioButton (eighteenth).
   */
  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final TextView sixthText;

  /**
   * secondLayout and thirdLayout come from the tenth and twelfth lookups, with seventhText between
   * them.
   */
  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * The only RadioGroup, looked up thirteenth; bind checks just that it exists and is a
   * RadioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout fourthLayout;

  /**
   * Looked up fifteenth, between fourthLayout and secondRadioButton.
   */
  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * firstButton through fourthButton come from the seventeenth, nineteenth, twenty-first and
   * twenty-fourth lookups; fifthButton, the twenty-sixth, is assigned differently.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final Button secondButton;

  /**
   * Looked up twentieth, between secondButton and thirdButton.
   */
  @NonNull
  public final TextView eighthText;

  @NonNull
  public final Button thirdButton;

  /**
   * Looked up twenty-second; with sixthLayout it is one of six LinearLayout fields.
   */
  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView ninthText;

  /**
   * Looked up twenty-fourth, just before tenthText.
   */
  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView tenthText;

  /** Retry: clears a failed recovery so the sheet starts over. */
  @NonNull
  public final Button fifthButton;

  /**
   * Looked up twenty-seventh, right after the fifth Button, and passed to the constructor as its
   * second-to-last argument.
   */
  @NonNull
  public final LinearLayout sixthLayout;

  /**
   * The last ID bind checks, so its absence is reported only when every earlier lookup has
   * succeeded.
   */
  @NonNull
  public final TextView eleventhText;

  /**
   * The parameter list has 28 entries, the root and 27 views, with no fifthButton; each view is
   * stored as passed and fifthButton is filled in by a lookup.
   */
  public BottomSheetCustomerServiceRecoveryV3Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull LinearLayout firstLayout,
      @NonNull EditText firstEditText, @NonNull TextView fifthText,
      @NonNull RadioButton firstRadioButton, @NonNull TextView sixthText,
      @NonNull LinearLayout secondLayout, @NonNull TextView seventhText,
      @NonNull LinearLayout thirdLayout, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout fourthLayout, @NonNull EditText secondEditText,
      @NonNull RadioButton secondRadioButton, @NonNull Button firstButton,
      @NonNull RadioButton thirdRadioButton, @NonNull Button secondButton,
      @NonNull TextView eighthText, @NonNull Button thirdButton,
      @NonNull LinearLayout fifthLayout, @NonNull TextView ninthText,
      @NonNull Button fourthButton, @NonNull TextView tenthText,
      @NonNull LinearLayout sixthLayout, @NonNull TextView eleventhText) {
    // Plain assignments; the constructor performs no null or type checks of its own, so a direct
    // caller gets exactly what it passes.
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstLayout = firstLayout;
    this.firstEditText = firstEditText;
    this.fifthText = fifthText;
    this.firstRadioButton = firstRadioButton;
    this.sixthText = sixthText;
    this.secondLayout = secondLayout;
    this.seventhText = seventhText;
    this.thirdLayout = thirdLayout;
    this.radioGroup = radioGroup;
    this.fourthLayout = fourthLayout;
    this.secondEditText = secondEditText;
    this.secondRadioButton = secondRadioButton;
    this.firstButton = firstButton;
    this.thirdRadioButton = thirdRadioButton;
    this.secondButton = secondButton;
    this.eighthText = eighthText;
    this.thirdButton = thirdButton;
    this.fifthLayout = fifthLayout;
    this.ninthText = ninthText;
    this.fourthButton = fourthButton;
    this.tenthText = tenthText;
    // fifthButton is read with findViewById on the rootView parameter under R.id.fifth_button
    // rather than taken from an argument, so it is the first view with that ID found in the root's
    // tree, the root included; a view of another class there raises ClassCastException.
    this.fifthButton = rootView.findViewById(R.id.fifth_button);
    this.sixthLayout = sixthLayout;
    this.eleventhText = eleventhText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCustomerServiceRecoveryV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCustomerServiceRecoveryV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so bind receives the sheet's own NestedScrollView root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_customer_service_recovery_v3, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomerServiceRecoveryV3Binding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // A break from this labelled block falls through to the throw, with id holding the ID of the
    // failed lookup.
    missingId: {
      // Blocks run in this order, which decides the reported ID: with both 2131361876 and
      // 2131364189 missing, the first breaks out at once and is the one named.
      id = 2131361876;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131361877;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131361997;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131362147;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131362149;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131362150;
      EditText firstEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131362151;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131362361;
      RadioButton firstRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = 2131362381;
      TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131362499;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131362662;
      TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131362950;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131363089;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131363267;
      LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131363268;
      EditText secondEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131363269;
      RadioButton secondRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = 2131363535;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131363607;
      RadioButton thirdRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = 2131363666;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363681;
      TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131363682;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131363683;
      LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = 2131363690;
      TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131364113;
      Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131364114;
      TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      // This ID alone is written by its R.id name instead of as a number; the view found is
      // checked but not passed on, because the constructor looks it up again.
      id = R.id.fifth_button;
      // The cast makes a non-Button view under this ID fail with ClassCastException here, before
      // sixthLayout or eleventhText are checked.
      Button fifthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // Numeric IDs resume after the fifth Button check.
      id = 2131364115;
      LinearLayout sixthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = 2131364189;
      TextView eleventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. It is cast only after all 28 children are found, so a
      // missing child is always reported ahead of a wrong root type.
      return new BottomSheetCustomerServiceRecoveryV3Binding((NestedScrollView) rootView, firstText,
          secondText, thirdText, fourthText, firstLayout, firstEditText, fifthText, firstRadioButton,
          sixthText, secondLayout, seventhText, thirdLayout, radioGroup, fourthLayout,
          secondEditText, secondRadioButton, firstButton, thirdRadioButton, secondButton,
          eighthText, thirdButton, fifthLayout, ninthText, fourthButton, tenthText, sixthLayout,
          eleventhText);
    }
    // getResourceName yields the package-qualified resource name, so the message names the view
    // rather than printing the raw ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
