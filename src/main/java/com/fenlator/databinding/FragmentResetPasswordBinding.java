/*
 * Binds the reset password form: a LinearLayout root containing labels, phone, code and password
 * inputs, buttons drawn as text or image views, and a divider. inflate creates
 * R.layout.fragment_reset_password and passes the root to bind. bind searches for twenty required
 * ids in a fixed order and throws a NullPointerException naming the first one missing. When all
 * are found, the views go to the constructor and are kept in final fields. getRoot returns the
 * root for placing into a hierarchy.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlator.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout formLayout;

  /**
   * Found by the id reset_title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found by the id reset_subtitle_text.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView codeLabel;

  /**
   * phoneInput, codeInput and passwordInput are cast to EditText in bind, so views with those ids
   * must be EditText or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * The view with id clear_phone_button must be an ImageView or a subclass, or the cast in bind
   * throws ClassCastException. The same holds for toggle_password_button.
   */
  @NonNull
  public final ImageView clearPhoneButton;

  @NonNull
  public final ImageView togglePasswordButton;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * sendCodeButton and submitButton are typed as TextView, so the views with these ids may be any
   * TextView subclass, such as Button.
   */
  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView helpText;

  /**
   * Found by the id bottom_divider_line and kept as a plain View, so any view type is accepted for
   * it.
   */
  @NonNull
  public final View divider;

  /**
   * The layout root, cast from the view given to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The constructor assigns by position, and many parameters share the TextView type. Swapping two
   * arguments at a call site still compiles but binds the wrong views to the fields.
   */
  public FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView phoneLabel, @NonNull TextView codeLabel, @NonNull EditText phoneInput,
      @NonNull EditText codeInput, @NonNull EditText passwordInput,
      @NonNull ImageView clearPhoneButton, @NonNull ImageView togglePasswordButton,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout passwordLayout,
      @NonNull TextView sendCodeButton, @NonNull TextView submitButton,
      @NonNull TextView agreementText, @NonNull TextView forgotText, @NonNull TextView helpText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.phoneLabel = phoneLabel;
    this.codeLabel = codeLabel;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.clearPhoneButton = clearPhoneButton;
    this.togglePasswordButton = togglePasswordButton;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.agreementText = agreementText;
    this.forgotText = forgotText;
    this.helpText = helpText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. The parent, if present, gives it layout
    // params, and the manual addView below performs any attach.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: a layout with form_layout and reset_title_text but no reset_subtitle_text breaks
    // out at the third step. id is then R.id.reset_subtitle_text, and none of the later seventeen
    // ids are searched.
    missingId: {
      id = R.id.form_layout;
      LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.reset_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reset_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.phone_input;
      // The inputs follow the labels in lookup order, so a layout missing both a label and an
      // input reports the label.
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.clear_phone_button;
      ImageView clearPhoneButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneButton == null) {
        break missingId;
      }

      id = R.id.toggle_password_button;
      ImageView togglePasswordButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (togglePasswordButton == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      LinearLayout passwordInputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      TextView sendCodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.forgot_text;
      TextView forgotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.other_login_text;
      TextView otherLoginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.bottom_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // Runs only after all twenty lookups returned non-null. The root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, formLayout, titleText,
          subtitleText, phoneLabel, codeLabel, phoneInput, codeInput, passwordInput,
          clearPhoneButton, togglePasswordButton, codeLayout, passwordLayout, sendCodeButton,
          submitButton, agreementText, forgotText, helpText, viewDividerLine);
    }
    // The full resource name makes the message identify the layout id, in the form
    // package:id/entry, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
