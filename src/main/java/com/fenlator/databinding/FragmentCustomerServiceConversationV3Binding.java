/*
 * Binds an inflated layout rooted at a LinearLayout to thirty-four required views: text views,
 * buttons, image buttons, an EditText, a RecyclerView, nested layouts and two scroll views. bind
 * checks thirty-seven IDs in ascending order, and three of them are checked for presence only and
 * not stored. inflate always routes the root through bind, so the same checks run whether or not
 * the caller attaches it. The first ID not found ends the lookups with a NullPointerException
 * naming it, and no partial binding is returned.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCustomerServiceConversationV3Binding implements ViewBinding {
  /**
   * rootView is the LinearLayout passed to bind, and every other field is one of its descendants.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView footerStatusText;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView footerTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView replyTimeText;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Thirty-five arguments are assigned by position, including twelve TextView and nine
   * LinearLayout parameters. A reordered call still compiles but points fields at the wrong views.
   */
  public FragmentCustomerServiceConversationV3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull TextView footerStatusText,
      @NonNull ImageButton attachButton, @NonNull LinearLayout attachLayout,
      @NonNull HorizontalScrollView tabScroll, @NonNull LinearLayout bottomLayout,
      @NonNull TextView footerText, @NonNull LinearLayout headerLayout,
      @NonNull TextView footerTimeText, @NonNull TextView nameText,
      @NonNull LinearLayout inputLayout, @NonNull TextView noticeText,
      @NonNull TextView replyText, @NonNull LinearLayout actionLayout,
      @NonNull EditText inputEdit, @NonNull RecyclerView messageList,
      @NonNull ImageButton backButton, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout optionLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull TextView replyTimeText, @NonNull Button fourthButton, @NonNull TextView tabText,
      @NonNull LinearLayout replyLayout, @NonNull Button cancelButton,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView warningText,
      @NonNull LinearLayout tabLayout, @NonNull ImageButton sendButton,
      @NonNull Button confirmButton, @NonNull ScrollView contentScroll) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.footerStatusText = footerStatusText;
    this.attachButton = attachButton;
    this.attachLayout = attachLayout;
    this.tabScroll = tabScroll;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.footerTimeText = footerTimeText;
    this.nameText = nameText;
    this.inputLayout = inputLayout;
    this.noticeText = noticeText;
    this.replyText = replyText;
    this.actionLayout = actionLayout;
    this.inputEdit = inputEdit;
    this.messageList = messageList;
    this.backButton = backButton;
    this.messageLayout = messageLayout;
    this.optionLayout = optionLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.replyTimeText = replyTimeText;
    this.fourthButton = fourthButton;
    this.tabText = tabText;
    this.replyLayout = replyLayout;
    this.cancelButton = cancelButton;
    this.timeText = timeText;
    this.titleText = titleText;
    this.warningText = warningText;
    this.tabLayout = tabLayout;
    this.sendButton = sendButton;
    this.confirmButton = confirmButton;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout root given to bind, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceConversationV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceConversationV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so that the returned view is the layout root that bind expects. The
    // parent, if any, only lends LayoutParams, and addView needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(2131558605, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceConversationV3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // Each assignment to id comes just before its lookup, so when a check breaks out, id still
      // names that view. If dateText is missing, for instance, the message reports 2131361993 by
      // name and nothing further is searched.
      id = 2131361993;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362147;
      TextView footerStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerStatusText == null) {
        break missingId;
      }

      // Required in the layout, but not kept as a field.
      id = 2131362220;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // This is the second presence-only check, right after the first. Dropping either of these
      // lookups would let bind succeed on a layout that lacks the view.
      id = 2131362221;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362363;
      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = 2131362364;
      LinearLayout attachLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = 2131362365;
      // Cast to HorizontalScrollView. A view of another class under this ID throws
      // ClassCastException before the null check can run.
      HorizontalScrollView tabScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = 2131362380;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362381;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362498;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362606;
      TextView footerTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTimeText == null) {
        break missingId;
      }

      id = 2131362610;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362667;
      LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131362698;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = 2131362851;
      TextView replyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = 2131362950;
      // A missing layout view stops the whole bind just as a missing text view does; no lookup
      // here is optional.
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363059;
      // The EditText cast is checked at run time, so a plain TextView here throws
      // ClassCastException rather than breaking out.
      EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131363060;
      // The message list is the only RecyclerView this binding looks up. The binding sets no
      // adapter or layout manager on it.
      RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = 2131363103;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363104;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = 2131363246;
      LinearLayout optionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131363362;
      // The four numbered buttons are found in this order, with another lookup between the third
      // and the fourth. The order only affects which missing ID is reported first.
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131363363;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363364;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131363382;
      TextView replyTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyTimeText == null) {
        break missingId;
      }

      id = 2131363429;
      Button fourthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131363532;
      TextView tabText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Every LinearLayout field is cast exactly. Changing one of them in the layout to another
      // ViewGroup class makes bind throw ClassCastException at a line like this.
      id = 2131363533;
      LinearLayout replyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = 2131363534;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This is the third and last presence-only check. Like the earlier two, it makes the view
      // mandatory without giving the constructor a parameter for it.
      id = 2131363654;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363655;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363657;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363815;
      TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = 2131364166;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364211;
      // The send button is an ImageButton, while confirmButton, found next, is a Button. Each cast
      // has to match the class in the layout.
      ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = 2131364212;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131364224;
      // This is the last lookup. Reaching the return below means all thirty-seven IDs were found.
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class fails here even with every
      // child present. The argument list matches the constructor's parameter order one for one.
      return new FragmentCustomerServiceConversationV3Binding((LinearLayout) rootView,
          dateText, footerStatusText, attachButton, attachLayout, tabScroll, bottomLayout,
          footerText, headerLayout, footerTimeText, nameText, inputLayout, noticeText, replyText,
          actionLayout, inputEdit, messageList, backButton, messageLayout, optionLayout,
          firstButton, secondButton, thirdButton, replyTimeText, fourthButton, tabText,
          replyLayout, cancelButton, timeText, titleText, warningText, tabLayout, sendButton,
          confirmButton, contentScroll);
    }
    // The ID is turned into its resource entry name only on this failure path, so a successful
    // bind does no resource name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException leaves bind and any inflate call that led to it, and no binding
    // object exists for the caller to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
