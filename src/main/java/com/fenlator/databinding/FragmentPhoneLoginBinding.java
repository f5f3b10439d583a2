/*
 * Binds an inflated view tree rooted in a FrameLayout that holds many layouts, text fields, images
 * and text views. bind looks up fifty-nine required children in ascending id order and stops at
 * the first missing one with an exception that names it. Only after all fifty-nine succeed does it
 * build the binding. Fifty-six go through the constructor into final fields, three more are stored
 * into non-final fields afterwards, and two optional views are then found with findViewById and
 * may stay null. Both inflate overloads end in bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Holds references only. None of the shown code changes view state, and each final field keeps the
 * view given to the constructor for the binding's lifetime.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object bind received, cast to FrameLayout.
   */
  public final FrameLayout rootView;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  /**
   * The three EditTexts are the editable text views. Their ids are consecutive, so bind looks them
   * up one after another.
   */
  public final EditText editText1;

  public final EditText editText2;

  public final EditText editText3;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final FrameLayout frameLayout1;

  /**
   * nestedScrollView is a descendant found by id, not the root. The root stays the FrameLayout.
   */
  public final NestedScrollView nestedScrollView;

  public final FrameLayout frameLayout2;

  public final LinearLayout linearLayout5;

  public final FrameLayout frameLayout3;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final FrameLayout frameLayout4;

  public final FrameLayout frameLayout5;

  public final FrameLayout frameLayout6;

  public final ImageView imageView10;

  /**
   * space is an android.widget.Space, which draws nothing and only takes up room in the layout. It
   * is still a required child in bind.
   */
  public final Space space;

  public final LinearLayout linearLayout8;

  public final FrameLayout frameLayout7;

  public final ImageView imageView11;

  public final LinearLayout linearLayout9;

  public final FrameLayout frameLayout8;

  public final ImageView imageView12;

  public final FrameLayout frameLayout9;

  public final ImageView imageView13;

  public final LinearLayout linearLayout10;

  public final LinearLayout linearLayout11;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  /**
   * The numbering skips textView13 here because that view is held in a non-final field that bind
   * sets after construction.
   */
  public final TextView textView14;

  public final TextView textView15;

  public final ImageView imageView14;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  /**
   * view1 is typed as plain View, so bind needs no cast for it and accepts any widget type at that
   * id.
   */
  public final View view1;

  /** Views the page reads besides the ones the constructor takes; bind fills them. */
  public TextView textView13;

  /**
   * Set by bind from a required lookup, so it is non-null after bind succeeds. A binding built
   * directly with the constructor leaves it null.
   */
  public LinearLayout linearLayout4;

  public ImageView imageView9;

  /**
   * Filled with findViewById, which also matches the root itself and returns null when the id is
   * absent. This field may therefore be null even after bind succeeds, and readers must check it.
   */
  public View rootChildView;

  /**
   * Also optional and may be null. The generic findViewById result is cast to FrameLayout on
   * assignment, so a view of another type at that id throws ClassCastException inside bind.
   */
  public FrameLayout frameLayout10;

  /**
   * Takes the root and fifty-six children in a fixed order that mixes types. Many neighbors share
   * a type, so swapping two arguments of the same type still compiles but binds the wrong views.
   */
  public FragmentPhoneLoginBinding(FrameLayout rootView, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4,
      EditText editText1, EditText editText2, EditText editText3,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      FrameLayout frameLayout1, NestedScrollView nestedScrollView,
      FrameLayout frameLayout2, LinearLayout linearLayout5, FrameLayout frameLayout3,
      LinearLayout linearLayout6, LinearLayout linearLayout7,
      FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6,
      ImageView imageView10, Space space, LinearLayout linearLayout8,
      FrameLayout frameLayout7, ImageView imageView11, LinearLayout linearLayout9,
      FrameLayout frameLayout8, ImageView imageView12, FrameLayout frameLayout9,
      ImageView imageView13, LinearLayout linearLayout10, LinearLayout linearLayout11,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView14, TextView textView15, ImageView imageView14,
      TextView textView16, TextView textView17, TextView textView18, TextView textView19,
      View view1) {
    // Each parameter goes to the field of the same name with no checks, so any null passed here
    // stays in the field.
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.frameLayout1 = frameLayout1;
    this.nestedScrollView = nestedScrollView;
    this.frameLayout2 = frameLayout2;
    this.linearLayout5 = linearLayout5;
    this.frameLayout3 = frameLayout3;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.imageView10 = imageView10;
    this.space = space;
    this.linearLayout8 = linearLayout8;
    this.frameLayout7 = frameLayout7;
    this.imageView11 = imageView11;
    this.linearLayout9 = linearLayout9;
    this.frameLayout8 = frameLayout8;
    this.imageView12 = imageView12;
    this.frameLayout9 = frameLayout9;
    this.imageView13 = imageView13;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.imageView14 = imageView14;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view1 = view1;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes on the layout's root are not turned into layout
   * parameters and the root stays detached.
   */
  public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then attaches with
   * addView when asked. Passing true with a null parent fails at addView.
   */
  public static FragmentPhoneLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558636, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs every required lookup inside the labelled block. A null from any of them jumps past
   * construction to the failure code, so bind never returns a partly filled binding.
   */
  public static FragmentPhoneLoginBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned just before each lookup, so it always holds the one being tried when a
      // break occurs.
      id = 2131361875;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361875);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131361944;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361944);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131361945;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361945);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362053;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, 2131362053);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362056;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362056);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362059;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362059);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362072;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131362072);
      if (textView4 == null) {
        break missingId;
      }

      // Each of these must also be an EditText, or its cast throws ClassCastException instead of
      // the missing-view exception.
      id = 2131362392;
      EditText editText1 = (EditText) ViewBindings.findChildViewById(rootView, 2131362392);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131362393;
      EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, 2131362393);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131362394;
      EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, 2131362394);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131362744;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362744);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362745;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362745);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362746;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362746);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362747;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362747);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131362750;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362750);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131362783;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362783);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131362796;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362796);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131362797;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362797);
      if (imageView8 == null) {
        break missingId;
      }

      // Not a constructor argument; bind sets the field after construction.
      id = 2131362978;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362978);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Not a constructor argument, like linearLayout4.
      id = 2131362980;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362980);
      if (imageView9 == null) {
        break missingId;
      }

      // frameLayout1 and nestedScrollView are the next constructor arguments after imageView8,
      // since the two lookups just above are kept out of the constructor.
      id = 2131362981;
      FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362981);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = 2131362982;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131362982);
      if (nestedScrollView == null) {
        break missingId;
      }

      // frameLayout2 through frameLayout5 and the layouts between them have consecutive ids. Each
      // still needs its own null check, because any one may be missing on its own.
      id = 2131363222;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363222);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = 2131363223;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363223);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131363224;
      FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363224);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = 2131363225;
      LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363225);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = 2131363226;
      LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363226);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = 2131363227;
      FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363227);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = 2131363228;
      FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363228);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = 2131363263;
      FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363263);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = 2131363264;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, 2131363264);
      if (imageView10 == null) {
        break missingId;
      }

      // A Space is required like any other child, so if the layout drops it, bind fails here with
      // its resource name.
      id = 2131363265;
      Space space = (Space) ViewBindings.findChildViewById(rootView, 2131363265);
      if (space == null) {
        break missingId;
      }

      id = 2131363266;
      LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363266);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = 2131363270;
      FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363270);
      if (frameLayout7 == null) {
        break missingId;
      }

      id = 2131363271;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, 2131363271);
      if (imageView11 == null) {
        break missingId;
      }

      id = 2131363272;
      LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363272);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = 2131363273;
      FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363273);
      if (frameLayout8 == null) {
        break missingId;
      }

      id = 2131363274;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, 2131363274);
      if (imageView12 == null) {
        break missingId;
      }

      id = 2131363275;
      FrameLayout frameLayout9 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363275);
      if (frameLayout9 == null) {
        break missingId;
      }

      id = 2131363276;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, 2131363276);
      if (imageView13 == null) {
        break missingId;
      }

      id = 2131363605;
      LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363605);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = 2131363606;
      LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363606);
      if (linearLayout11 == null) {
        break missingId;
      }

      // From here textView5 through textView19 are found in id order. textView13 falls between
      // textView12 and textView14 in that order but goes to a field after construction.
      id = 2131363829;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, 2131363829);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131363830;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, 2131363830);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131363833;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, 2131363833);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131363834;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, 2131363834);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131363865;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, 2131363865);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131363866;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, 2131363866);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131363875;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, 2131363875);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131363880;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, 2131363880);
      if (textView12 == null) {
        break missingId;
      }

      // Not a constructor argument, like linearLayout4.
      id = 2131363891;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, 2131363891);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131363900;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, 2131363900);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131363902;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, 2131363902);
      if (textView15 == null) {
        break missingId;
      }

      id = 2131363908;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, 2131363908);
      if (imageView14 == null) {
        break missingId;
      }

      id = 2131363923;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, 2131363923);
      if (textView16 == null) {
        break missingId;
      }

      id = 2131363931;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, 2131363931);
      if (textView17 == null) {
        break missingId;
      }

      id = 2131363932;
      TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, 2131363932);
      if (textView18 == null) {
        break missingId;
      }

      id = 2131363956;
      TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, 2131363956);
      if (textView19 == null) {
        break missingId;
      }

      // view1 needs no cast, so the only failure possible here is a null result.
      id = 2131364148;
      View view1 = ViewBindings.findChildViewById(rootView, 2131364148);
      if (view1 == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter list. The three required views
      // that the constructor does not take are set on the binding afterwards.
      FragmentPhoneLoginBinding binding = new FragmentPhoneLoginBinding((FrameLayout) rootView, linearLayout1, linearLayout2,
          linearLayout3, textView1, textView2, textView3, textView4, editText1, editText2,
          editText3, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, frameLayout1, nestedScrollView, frameLayout2, linearLayout5,
          frameLayout3, linearLayout6, linearLayout7, frameLayout4, frameLayout5, frameLayout6,
          imageView10, space, linearLayout8, frameLayout7, imageView11, linearLayout9,
          frameLayout8, imageView12, frameLayout9, imageView13, linearLayout10, linearLayout11,
          textView5, textView6, textView7, textView8, textView9, textView10, textView11,
          textView12, textView14, textView15, imageView14, textView16, textView17, textView18,
          textView19, view1);
      // These three were already checked non-null above. They are assigned only after the
      // constructor returns, so the constructor itself never sees them.
      binding.textView13 = textView13;
      binding.linearLayout4 = linearLayout4;
      binding.imageView9 = imageView9;
      // Unlike the lookups above, a missing view here does not throw and the field just stays
      // null. These two use named R.id constants instead of literal ids.
      binding.rootChildView = rootView.findViewById(com.fenlator.R.id.root_child_view);
      binding.frameLayout10 = rootView.findViewById(com.fenlator.R.id.frame_layout10);
      return binding;
    }
    // Reached only through a break, with id holding the first failing lookup. For example, it
    // holds 2131362053 if textView1 is absent, and getResourceName turns that into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
