/*
 * Binds the fragment_notice layout, whose root is a LinearLayout, to typed fields for the back
 * icon, content container, notice list and footer. inflate creates the layout and passes its root
 * to bind. bind checks seven ids in order and throws on the first one that is missing. Only after
 * all of them resolve does the constructor store the views.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlator.R;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the notice_back id, so the field name does not match the layout id.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView noticeList;

  /**
   * Filled from the notice_footer id rather than one named footer_container.
   */
  @NonNull
  public final LinearLayout footerContainer;

  public FragmentNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout contentContainer, @NonNull RecyclerView noticeList,
      @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentContainer = contentContainer;
    this.noticeList = noticeList;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. addView attaches the view only when asked, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.notice_back;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.notice_back);
      if (icon == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      // text2, text3 and text5 have no field here, but each must exist for bind to succeed. Their
      // place in the order matters because the first failure is the one reported.
      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.notice_list;
      RecyclerView noticeList = ViewBindings.findChildViewById(rootView, R.id.notice_list);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.notice_footer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, R.id.notice_footer);
      if (footerContainer == null) {
        break missingId;
      }

      // The cast requires the root of fragment_notice to be a LinearLayout. Any other root type
      // fails with ClassCastException, even after all the lookups passed.
      return new FragmentNoticeBinding((LinearLayout) rootView, icon, contentContainer, noticeList,
          footerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
