/*
 * Holds typed references to the views of the fragment_my layout, so callers can reach them without
 * doing their own id lookups. Either inflate overload creates the layout and hands its root to
 * bind, or callers can call bind directly on a view inflated elsewhere. bind walks a fixed list of
 * ids in order. It builds the binding through the constructor only if every id resolves. Otherwise
 * it turns the first failing id into its resource name and throws. The finished object only stores
 * the found views in final fields and exposes the root through getRoot.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.R;
import com.fenlator.ui.unit.MemberBrandUnit;
import com.fenlator.widget.bg.WaveBackgroundView;
import com.fenlator.widget.view.ShrinkTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * that were found when it was created.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * This is the root of the layout as passed to bind, cast to FrameLayout. It is the only view
   * that getRoot exposes.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundedImageView headerAvatar;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView followText;

  /**
   * This is a project view type. bind requires the member_unit id to resolve to an instance of it;
   * any other class fails with ClassCastException at the assignment.
   */
  @NonNull
  public final MemberBrandUnit memberUnit;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ShrinkTextView shrinkText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView titleText, @NonNull ImageView backIcon, @NonNull TextView subtitleText,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView coverImage,
      @NonNull LinearLayout infoContainer, @NonNull ImageView settingsIcon,
      @NonNull ImageView messageIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull RoundedImageView headerAvatar, @NonNull LinearLayout headerContainer,
      @NonNull ImageView levelIcon, @NonNull TextView nicknameText, @NonNull TextView idText,
      @NonNull LinearLayout bannerContainer, @NonNull TextView followText,
      @NonNull MemberBrandUnit memberUnit, @NonNull TextView memberText,
      @NonNull RecyclerView menuList, @NonNull ShrinkTextView shrinkText,
      @NonNull LinearLayout footerContainer, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.infoContainer = infoContainer;
    this.settingsIcon = settingsIcon;
    this.messageIcon = messageIcon;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.headerAvatar = headerAvatar;
    this.headerContainer = headerContainer;
    this.levelIcon = levelIcon;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.bannerContainer = bannerContainer;
    this.followText = followText;
    this.memberUnit = memberUnit;
    this.memberText = memberText;
    this.menuList = menuList;
    this.shrinkText = shrinkText;
    this.footerContainer = footerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same FrameLayout on every call. It cannot be null when the binding came from
    // bind, because construction happens only after the root cast succeeds.
    return rootLayout;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type, while attachment is left to the explicit addView below. Because attachment
    // happens before bind, a bind failure leaves the view already added to parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root, not against parent, so views elsewhere in parent are
    // never matched.
    return bind(root);
  }

  /**
   * A missing view produces a NullPointerException rather than a null result. rootView must also
   * be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // This is a labeled block. break missingId jumps past the return to the throw below, with id
    // still holding the last id that was tried. For example, if app_bar resolves but
    // collapsing_toolbar does not, id equals R.id.collapsing_toolbar when control leaves the
    // block.
    missingId: {
      // id is assigned before each lookup, so the failure path always names the view that was
      // being searched for.
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns null instead of
      // throwing when nothing matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // Views with no field in this class, such as this one, are still required. If one is
      // missing, bind aborts in the same way as for any stored view.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover_image);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.collapsing_content;
      LinearLayout collapsingContent = ViewBindings.findChildViewById(rootView, R.id.collapsing_content);
      if (collapsingContent == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, R.id.info_container);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, R.id.settings_icon);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, R.id.message_icon);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header_avatar;
      RoundedImageView headerAvatar = ViewBindings.findChildViewById(rootView, R.id.header_avatar);
      if (headerAvatar == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.header_container);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, R.id.level_icon);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, R.id.nickname_text);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, R.id.id_text);
      if (idText == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, R.id.follow_text);
      if (followText == null) {
        break missingId;
      }

      id = R.id.member_unit;
      MemberBrandUnit memberUnit = ViewBindings.findChildViewById(rootView, R.id.member_unit);
      if (memberUnit == null) {
        break missingId;
      }

      id = R.id.member_text;
      TextView memberText = ViewBindings.findChildViewById(rootView, R.id.member_text);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, R.id.menu_container);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, R.id.menu_list);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.shrink_text;
      ShrinkTextView shrinkText = ViewBindings.findChildViewById(rootView, R.id.shrink_text);
      if (shrinkText == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, R.id.footer_container);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The last two lookups also gate construction, even though neither result is stored.
      id = R.id.wave_bg;
      WaveBackgroundView waveBg = ViewBindings.findChildViewById(rootView, R.id.wave_bg);
      if (waveBg == null) {
        break missingId;
      }

      id = R.id.wave_bg_scroll;
      FrameLayout waveBgScroll = ViewBindings.findChildViewById(rootView, R.id.wave_bg_scroll);
      if (waveBgScroll == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded. The root cast is the last check,
      // and the arguments follow the constructor's parameter order.
      return new FragmentMyBinding((FrameLayout) rootView, appBar, titleText, backIcon, subtitleText,
          avatarImage, coverImage, infoContainer, settingsIcon, messageIcon, refreshLayout,
          tabLayout, toolbar, headerAvatar, headerContainer, levelIcon, nicknameText, idText,
          bannerContainer, followText, memberUnit, memberText, menuList, shrinkText,
          footerContainer, viewPager);
    }
    // getResourceName turns the numeric id into a name in package:type/entry form, so the message
    // ends in something like id/collapsing_toolbar. It throws Resources.NotFoundException if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception signals a layout that does not match this binding, for example a layout file
    // that lacks one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
