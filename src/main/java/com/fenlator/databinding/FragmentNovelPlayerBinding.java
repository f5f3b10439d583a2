/*
 * Binds the fragment_novel_player layout, whose root must be the project's NovelReaderFrameLayout,
 * and stores only that root. bind requires fourteen ids to resolve: a bottom bar, a TitleLayout,
 * the reader ViewPager2, and a number of text views, several of them for font size and background
 * color. It checks them in order and throws a NullPointerException naming the first one that is
 * missing. inflate creates the layout and passes its root to the same bind.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.fenlator.mvc.novel.player.NovelReaderFrameLayout;

import top.wangchenyan.common.widget.TitleLayout;

public final class FragmentNovelPlayerBinding implements ViewBinding {
  /**
   * Typed as the project's NovelReaderFrameLayout; getRoot widens it to View.
   */
  @NonNull
  public final NovelReaderFrameLayout rootView;

  /**
   * Stores the root without checking children, so only instances built by bind are known to have
   * all fourteen ids present.
   */
  public FragmentNovelPlayerBinding(@NonNull NovelReaderFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. addView attaches the view when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_novel_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ids are checked in this order, so if both bottom_bar and settings are missing, the message
      // names bottom_bar.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.directory;
      TextView directory = ViewBindings.findChildViewById(rootView, R.id.directory);
      if (directory == null) {
        break missingId;
      }

      id = R.id.fontset;
      TextView fontset = ViewBindings.findChildViewById(rootView, R.id.fontset);
      if (fontset == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      TextView horizontalScroll = ViewBindings.findChildViewById(rootView, R.id.horizontalScroll);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.lockScreen;
      TextView lockScreen = ViewBindings.findChildViewById(rootView, R.id.lockScreen);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.cherangeScroll;
      TextView cherangeScroll = ViewBindings.findChildViewById(rootView, R.id.cherangeScroll);
      if (cherangeScroll == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, R.id.settings);
      if (settings == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // TitleLayout comes from an external library. A view of another class under title_layout
      // throws ClassCastException at this assignment instead of the missing-id error.
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.fontsize_add;
      TextView fontsizeAdd = ViewBindings.findChildViewById(rootView, R.id.fontsize_add);
      if (fontsizeAdd == null) {
        break missingId;
      }

      id = R.id.fontsize_des;
      TextView fontsizeDes = ViewBindings.findChildViewById(rootView, R.id.fontsize_des);
      if (fontsizeDes == null) {
        break missingId;
      }

      id = R.id.backcolor;
      TextView backcolor = ViewBindings.findChildViewById(rootView, R.id.backcolor);
      if (backcolor == null) {
        break missingId;
      }

      id = R.id.backcolor_dark;
      TextView backcolorDark = ViewBindings.findChildViewById(rootView, R.id.backcolor_dark);
      if (backcolorDark == null) {
        break missingId;
      }

      id = R.id.backcolor_default;
      TextView backcolorDefault = ViewBindings.findChildViewById(rootView, R.id.backcolor_default);
      if (backcolorDefault == null) {
        break missingId;
      }

      id = R.id.reader_pager;
      // reader_pager is the final requirement. The local name differs from the id.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.reader_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is a plain FrameLayout or any
      // class other than NovelReaderFrameLayout.
      return new FragmentNovelPlayerBinding((NovelReaderFrameLayout) rootView);
    }
    // The resource name, not the raw integer, goes into the message, so the message ends in id/
    // followed by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
