/*
 * Gives typed access to one feed item whose root is a LinearLayout holding cover art, lyric,
 * playback and action views. The inflate overloads inflate the layout resource, optionally add it
 * to a parent, and pass the root to bind. bind can also be called alone on a view inflated
 * elsewhere. bind resolves each required child by resource ID, stops at the first one that is
 * absent, and only then calls the constructor, so an instance never holds a null view. Every field
 * is final and set once, and getRoot hands back the same root that bind received.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlator.widget.AlbumCoverView;
import com.fenlator.widget.PlayBar;
import com.fenlator.widget.image.RoundedImageView;
import com.fenlator.widget.wav.VoiceWaveView;

import top.wangchenyan.common.lrcview.LrcView;

/**
 * All references point into the single view tree given to bind; to work with another inflated
 * item, bind that item's root into a new instance.
 */
public final class ItemFeedBinding implements ViewBinding {
  @NonNull
  public final AlbumCoverView albumCover;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final TextView lyricText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Obtained by casting the view passed to bind, so the layout's root element must be a
   * LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView timeText;

  /**
   * Assigns arguments by position with no checks of its own. Many parameters share the type
   * ImageView or TextView, so swapping two arguments still compiles and silently binds the wrong
   * widget; keep call sites in step with this parameter order.
   */
  public ItemFeedBinding(@NonNull final LinearLayout rootLayout, @NonNull final AlbumCoverView albumCover,
      @NonNull final ImageView previewImage, @NonNull final ImageView shareIcon,
      @NonNull final ImageView likeIcon, @NonNull final ImageView commentIcon,
      @NonNull final RoundedImageView coverImage, @NonNull final ImageView moreIcon,
      @NonNull final ImageView playIcon, @NonNull final ConstraintLayout layout,
      @NonNull final LrcView lrcView, @NonNull final ImageButton playButton,
      @NonNull final SeekBar seekBar, @NonNull final TextView durationText,
      @NonNull final TextView positionText, @NonNull final TextView titleText,
      @NonNull final TextView artistText, @NonNull final TextView albumText,
      @NonNull final TextView lyricText, @NonNull final TextView timeText) {
    // Arguments arrive in a different order from the field declarations above, so match against
    // the parameter list, not the field list, when editing.
    this.rootLayout = rootLayout;
    this.albumCover = albumCover;
    this.previewImage = previewImage;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.coverImage = coverImage;
    this.moreIcon = moreIcon;
    this.playIcon = playIcon;
    this.lrcView = lrcView;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.positionText = positionText;
    this.titleText = titleText;
    this.artistText = artistText;
    this.albumText = albumText;
    this.lyricText = lyricText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root's layout parameters are generated for that container type.
    final View root = inflater.inflate(2131558687, parent, false);
    // Attaching is done separately with addView after inflation, so parent must be non-null
    // whenever attachToParent is true, or this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view was added, so if a required child is missing the exception is
    // thrown with the view already inside parent.
    return bind(root);
  }

  /**
   * Each lookup casts the found view to its expected widget class, so a view that exists under the
   * right ID but has a different class fails with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static ItemFeedBinding bind(@NonNull final View rootView) {
    // Every required child view must be present; the first missing ID is reported.
    int id;
    // The labeled block is the single exit for all failed lookups: break leaves it with id still
    // holding the ID just tried, and the code after the block reports that value.
    missingId: {
      // id is assigned before each lookup instead of passing the constant inline because the error
      // path reads id after the block; a lookup added without updating id would report the
      // previous ID.
      id = 2131361946;
      final AlbumCoverView albumCover = (AlbumCoverView) ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = 2131361955;
      // Several checked views, this one included, are never passed to the constructor; they are
      // looked up only so that bind fails when the layout lacks them.
      final ConstraintLayout albumInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumInfo == null) {
        break missingId;
      }

      id = 2131362015;
      final ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131362050;
      final ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131362051;
      final ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = 2131362052;
      final ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = 2131362811;
      final RoundedImageView coverImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362774;
      final ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131362775;
      final ImageView bgOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgOverlay == null) {
        break missingId;
      }

      id = 2131362776;
      final ImageView playForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playForward == null) {
        break missingId;
      }

      id = 2131362786;
      final ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131362856;
      final LinearLayout playLeftIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playLeftIcon == null) {
        break missingId;
      }

      id = 2131362878;
      final VoiceWaveView playLeftWav = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (playLeftWav == null) {
        break missingId;
      }

      id = 2131362926;
      final LinearLayout playNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = 2131362912;
      final ConstraintLayout playPositionTag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playPositionTag == null) {
        break missingId;
      }

      id = 2131362913;
      final LinearLayout playPositionTagContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playPositionTagContent == null) {
        break missingId;
      }

      id = 2131362917;
      final LinearLayout playReduce = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playReduce == null) {
        break missingId;
      }

      id = 2131362984;
      final ConstraintLayout lrcContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrcContent == null) {
        break missingId;
      }

      id = 2131362985;
      final LrcView lrcView = (LrcView) ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = 2131363284;
      final ProgressBar playBarProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (playBarProgress == null) {
        break missingId;
      }

      id = 2131363296;
      // The cast requires the layout to declare the app's PlayBar class, or a subclass of it, at
      // this ID.
      final PlayBar playBarSeekBar = (PlayBar) ViewBindings.findChildViewById(rootView, id);
      if (playBarSeekBar == null) {
        break missingId;
      }

      id = 2131363295;
      final ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131363434;
      final VoiceWaveView playWav = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (playWav == null) {
        break missingId;
      }

      id = 2131363476;
      final SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131363843;
      final TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131363845;
      final TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = 2131363856;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363859;
      final TextView artistText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = 2131363890;
      final TextView albumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = 2131363939;
      final TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = 2131363940;
      final TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131363950;
      final TextView lyricText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lyricText == null) {
        break missingId;
      }

      id = 2131363951;
      final TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast here, after the
      // children were found, so a root that is not a LinearLayout passes all checks and then fails
      // with ClassCastException. lrcContent fills the constructor's ConstraintLayout slot.
      return new ItemFeedBinding((LinearLayout) rootView, albumCover, previewImage, shareIcon,
          likeIcon, commentIcon, coverImage, moreIcon, playIcon, lrcContent, lrcView,
          playButton, seekBar, durationText, positionText, titleText, artistText, albumText,
          lyricText, timeText);
    }
    // getResourceName turns the last tried integer ID into its package:type/entry name, so the
    // message names the view rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as NullPointerException; no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
