/*
 * Inflates a playing layout and resolves its child views into a binding whose root is a
 * FrameLayout. bind looks up each view by id in a fixed order and passes the control, title and
 * volume sub-layouts to those classes' own bind methods, so a failure in a sub-layout surfaces
 * here. It throws on the first required view that is missing. Two lookups are optional and may
 * leave their fields null.
 */
package com.fenlator.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlator.main.playing.artwork.PlayerArtworkView;

import master.flame.danmaku.ui.widget.DanmakuView;

import top.wangchenyan.common.lrcview.LrcView;

public final class ActivityPlayingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final com.fenlator.main.playing.artwork.PlayerArtworkView artwork;

    /**
     * Child binding built from the included control layout; its own bind has already checked that
     * layout's views.
     */
    public final ActivityPlayingControlBinding control;

    /**
     * May be null, because bind looks this view up without checking it.
     */
    public final master.flame.danmaku.ui.widget.DanmakuView danmakuView;

    public final android.widget.FrameLayout frameLayout;

    /**
     * May be null for the same reason as danmakuView.
     */
    public final ConstraintLayout mainPlaying;

    public final ImageView media4Cover;

    public final ImageView media4InfoIvShare;

    public final ImageView media4More;

    /**
     * Typed as a plain View because the lookup is not cast, so any view class with this id is
     * accepted.
     */
    public final android.view.View media4Split1;

    public final android.view.View media4Split2;

    public final top.wangchenyan.common.lrcview.LrcView media4StatusLrc;

    /**
     * Child binding for the title sub-layout, built the same way as control.
     */
    public final ActivityPlayingTitleBinding media4Title;

    public final android.widget.TextView media4TvTitle;

    public final android.widget.TextView media4TvTitleSub;

    public final android.widget.TextView mediaCbCurrent;

    public final android.widget.TextView mediaCbTotal;

    /**
     * Child binding for the volume sub-layout, which holds its seek bar.
     */
    public final ActivityPlayingVolumeBinding volume;

    /**
     * Takes child bindings rather than raw views for the three sub-layouts; danmakuView and
     * mainPlaying may arrive as null.
     */
    public ActivityPlayingBinding(FrameLayout rootView,
            com.fenlator.main.playing.artwork.PlayerArtworkView artwork,
            ActivityPlayingControlBinding control,
            master.flame.danmaku.ui.widget.DanmakuView danmakuView,
            android.widget.FrameLayout frameLayout, ConstraintLayout mainPlaying,
            ImageView media4Cover, ImageView media4InfoIvShare,
            ImageView media4More, android.view.View media4Split1,
            android.view.View media4Split2,
            top.wangchenyan.common.lrcview.LrcView media4StatusLrc,
            ActivityPlayingTitleBinding media4Title,
            android.widget.TextView media4TvTitle,
            android.widget.TextView media4TvTitleSub,
            android.widget.TextView mediaCbCurrent,
            android.widget.TextView mediaCbTotal, ActivityPlayingVolumeBinding volume) {
        // Stores the references as given; the nullness rules come from bind, not from here.
        this.rootView = rootView;
        this.artwork = artwork;
        this.control = control;
        this.danmakuView = danmakuView;
        this.frameLayout = frameLayout;
        this.mainPlaying = mainPlaying;
        this.media4Cover = media4Cover;
        this.media4InfoIvShare = media4InfoIvShare;
        this.media4More = media4More;
        this.media4Split1 = media4Split1;
        this.media4Split2 = media4Split2;
        this.media4StatusLrc = media4StatusLrc;
        this.media4Title = media4Title;
        this.media4TvTitle = media4TvTitle;
        this.media4TvTitleSub = media4TvTitleSub;
        this.mediaCbCurrent = mediaCbCurrent;
        this.mediaCbTotal = mediaCbTotal;
        this.volume = volume;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityPlayingBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivityPlayingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches below, so the binding is built on the same root either
        // way; a true flag with a null parent throws at addView.
        View root = inflater.inflate(2131558470, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayingBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id;
        // the danmaku view and the main layout are optional.
        int id;
        missingId: {
            // The first id that fails leaves its value in id when control breaks out of this
            // block.
            id = 2131361946;
            com.fenlator.main.playing.artwork.PlayerArtworkView artwork = (PlayerArtworkView) ViewBindings.findChildViewById(rootView, id);
            if (artwork == null) {
                break missingId;
            }

            id = 2131362241;
            // Plain View lookup, because this view is handed to a child binding rather than stored
            // directly.
            View control = ViewBindings.findChildViewById(rootView, id);
            if (control == null) {
                break missingId;
            }
            // Can itself throw if the control sub-layout lacks one of its required views, or
            // ClassCastException if its root is not a LinearLayout.
            ActivityPlayingControlBinding binding_control = ActivityPlayingControlBinding.bind(control);

            // There is no null check here, so a layout without this view still binds.
            master.flame.danmaku.ui.widget.DanmakuView danmakuView = (DanmakuView) ViewBindings.findChildViewById(rootView, 2131362291);

            id = 2131362330;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362480;
            android.widget.FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Also unchecked, so the binding may hold null here.
            ConstraintLayout mainPlaying = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362482);

            id = 2131362775;
            ImageView media4Cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (media4Cover == null) {
                break missingId;
            }

            id = 2131362776;
            ImageView media4InfoIvShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (media4InfoIvShare == null) {
                break missingId;
            }

            id = 2131362787;
            ImageView media4More = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (media4More == null) {
                break missingId;
            }

            id = 2131362912;
            View media4Split1 = ViewBindings.findChildViewById(rootView, id);
            if (media4Split1 == null) {
                break missingId;
            }

            id = 2131362984;
            View media4Split2 = ViewBindings.findChildViewById(rootView, id);
            if (media4Split2 == null) {
                break missingId;
            }

            id = 2131362985;
            top.wangchenyan.common.lrcview.LrcView media4StatusLrc = (LrcView) ViewBindings.findChildViewById(rootView, id);
            if (media4StatusLrc == null) {
                break missingId;
            }

            id = 2131363782;
            // Looked up as a plain View so that the title binding can cast it to FrameLayout.
            View media4Title = ViewBindings.findChildViewById(rootView, id);
            if (media4Title == null) {
                break missingId;
            }
            // Throws from the child bind if the title sub-layout lacks any of its four views.
            ActivityPlayingTitleBinding binding_media4Title = ActivityPlayingTitleBinding.bind(media4Title);

            id = 2131363854;
            android.widget.TextView media4TvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (media4TvTitle == null) {
                break missingId;
            }

            id = 2131363889;
            android.widget.TextView media4TvTitleSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (media4TvTitleSub == null) {
                break missingId;
            }

            id = 2131363894;
            android.widget.TextView mediaCbCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mediaCbCurrent == null) {
                break missingId;
            }

            id = 2131363942;
            android.widget.TextView mediaCbTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mediaCbTotal == null) {
                break missingId;
            }

            id = 2131364213;
            View volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }
            // The volume binding requires its seek bar and a LinearLayout root.
            ActivityPlayingVolumeBinding binding_volume = ActivityPlayingVolumeBinding.bind(volume);

            // Reached only when every checked lookup has succeeded; the root cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new ActivityPlayingBinding((FrameLayout) rootView, artwork, binding_control,
                    danmakuView, frameLayout, mainPlaying, media4Cover,
                    media4InfoIvShare, media4More, media4Split1, media4Split2,
                    media4StatusLrc, binding_media4Title, media4TvTitle,
                    media4TvTitleSub, mediaCbCurrent, mediaCbTotal,
                    binding_volume);
        }
        // Example: if media4Cover is missing, id still holds 2131362775, and that id's resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
