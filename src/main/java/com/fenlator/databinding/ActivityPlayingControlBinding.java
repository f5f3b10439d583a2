/*
 * Inflates the playback-control layout, whose root must be a LinearLayout, and binds its buttons,
 * icons, progress indicator, seek bar and text views into final fields. bind checks the ids in a
 * fixed order and throws on the first missing one, naming its resource; one lookup is optional.
 * ActivityPlayingBinding calls bind on its included control view, so a failure here surfaces while
 * that screen is being bound.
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

import com.fenlator.widget.TrialSeekBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityPlayingControlBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Holds the view bound to the first frame-layout id that bind checks.
     */
    public final android.widget.FrameLayout frameLayout;

    /**
     * Typed as a plain View, so the layout may use any view class here; the same holds for
     * mediaBtnPrev, mediaBtnToggle and mediaLineControl.
     */
    public final android.view.View mediaBtnMode;

    public final android.view.View mediaBtnPrev;

    public final android.view.View mediaBtnToggle;

    public final ImageView mediaIvNext;

    public final ImageView mediaIvStar;

    public final ImageView mediaIvStatusList;

    public final ImageView mediaIvStatusLyric;

    public final ImageView mediaIvVolume;

    public final android.view.View mediaLineControl;

    /**
     * Set from the rcLyric2 constructor argument, which bind looks up by its own id.
     */
    public final LinearLayout rc_lyric2;

    /**
     * A Material CircularProgressIndicator, which bind requires.
     */
    public final CircularProgressIndicator startPlaying;

    /**
     * Typed as the app's TrialSeekBar; bind fails with ClassCastException if the view with this id
     * is of any other class.
     */
    public final com.fenlator.widget.TrialSeekBar trialSeekBar;

    /**
     * tvCurrent and tvTotal come from this layout's own ids, which differ from the ids behind
     * mediaCbCurrent and mediaCbTotal in ActivityPlayingBinding.
     */
    public final android.widget.TextView tvCurrent;

    public final android.widget.TextView tvTotal;

    public final android.widget.TextView tvTrialTime;

    public final android.widget.TextView tvTrialTimeSub;

    public final android.widget.TextView tvTrialTipsContent;

    public final android.widget.TextView userAlbumCount;

    public final android.widget.TextView infoText;

    public final android.widget.TextView userCount;

    /**
     * Stores each argument unchanged in the field of the same position; rcLyric2 goes to
     * rc_lyric2.
     */
    public ActivityPlayingControlBinding(LinearLayout rootView,
            android.widget.FrameLayout frameLayout,
            android.view.View mediaBtnMode, android.view.View mediaBtnPrev,
            android.view.View mediaBtnToggle, ImageView mediaIvNext,
            ImageView mediaIvStar, ImageView mediaIvStatusList,
            ImageView mediaIvStatusLyric, ImageView mediaIvVolume,
            android.view.View mediaLineControl, LinearLayout rcLyric2,
            CircularProgressIndicator startPlaying,
            com.fenlator.widget.TrialSeekBar trialSeekBar,
            android.widget.TextView tvCurrent,
            android.widget.TextView tvTotal,
            android.widget.TextView tvTrialTime,
            android.widget.TextView tvTrialTimeSub,
            android.widget.TextView tvTrialTipsContent,
            android.widget.TextView userAlbumCount,
            android.widget.TextView infoText,
            android.widget.TextView userCount) {
        // Keeps rootView so that getRoot returns the LinearLayout passed to bind.
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.mediaBtnMode = mediaBtnMode;
        this.mediaBtnPrev = mediaBtnPrev;
        this.mediaBtnToggle = mediaBtnToggle;
        this.mediaIvNext = mediaIvNext;
        this.mediaIvStar = mediaIvStar;
        this.mediaIvStatusList = mediaIvStatusList;
        this.mediaIvStatusLyric = mediaIvStatusLyric;
        this.mediaIvVolume = mediaIvVolume;
        this.mediaLineControl = mediaLineControl;
        this.rc_lyric2 = rcLyric2;
        this.startPlaying = startPlaying;
        this.trialSeekBar = trialSeekBar;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.tvTrialTime = tvTrialTime;
        this.tvTrialTimeSub = tvTrialTimeSub;
        this.tvTrialTipsContent = tvTrialTipsContent;
        this.userAlbumCount = userAlbumCount;
        this.infoText = infoText;
        this.userCount = userCount;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityPlayingControlBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflate(inflater, null, false);
    }

    public static ActivityPlayingControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches manually; a true flag with a null parent throws at
        // addView, and bind then casts the root to LinearLayout.
        View root = inflater.inflate(2131558471, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayingControlBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Lookups run in this order; if both tvTotal and userCount were missing, the message
            // would name tvTotal's id because it is checked first.
            id = 2131362484;
            android.widget.FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362485;
            android.widget.FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = 2131362756;
            // Found as a plain View and stored without a cast.
            View mediaBtnMode = ViewBindings.findChildViewById(rootView, id);
            if (mediaBtnMode == null) {
                break missingId;
            }

            id = 2131362760;
            View mediaBtnPrev = ViewBindings.findChildViewById(rootView, id);
            if (mediaBtnPrev == null) {
                break missingId;
            }

            id = 2131362772;
            View mediaBtnToggle = ViewBindings.findChildViewById(rootView, id);
            if (mediaBtnToggle == null) {
                break missingId;
            }

            id = 2131362777;
            ImageView mediaIvNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvNext == null) {
                break missingId;
            }

            id = 2131362781;
            ImageView mediaIvStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvStar == null) {
                break missingId;
            }

            id = 2131362785;
            ImageView mediaIvStatusList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvStatusList == null) {
                break missingId;
            }

            id = 2131362789;
            ImageView mediaIvStatusLyric = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvStatusLyric == null) {
                break missingId;
            }

            id = 2131362791;
            ImageView mediaIvVolume = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mediaIvVolume == null) {
                break missingId;
            }

            id = 2131362794;
            View mediaLineControl = ViewBindings.findChildViewById(rootView, id);
            if (mediaLineControl == null) {
                break missingId;
            }

            id = 2131362910;
            // Bound to the rc_lyric2 field.
            LinearLayout rcLyric2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcLyric2 == null) {
                break missingId;
            }

            id = 2131362917;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Optional: it is looked up without a null check, so the layout binds with or without
            // it.
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362918);

            id = 2131362951;
            // A view of another class with this id throws ClassCastException here.
            CircularProgressIndicator startPlaying = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (startPlaying == null) {
                break missingId;
            }

            id = 2131363476;
            // ActivityPlayingControlFeedBinding reads the same id as a plain SeekBar, whereas this
            // class needs a TrialSeekBar.
            com.fenlator.widget.TrialSeekBar trialSeekBar = (TrialSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (trialSeekBar == null) {
                break missingId;
            }

            id = 2131363837;
            android.widget.TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = 2131363856;
            android.widget.TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = 2131363857;
            // The trial-time texts and the tips text are each required, so a layout lacking any of
            // them cannot be bound.
            android.widget.TextView tvTrialTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrialTime == null) {
                break missingId;
            }

            id = 2131363876;
            android.widget.TextView tvTrialTimeSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrialTimeSub == null) {
                break missingId;
            }

            id = 2131363906;
            android.widget.TextView tvTrialTipsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrialTipsContent == null) {
                break missingId;
            }

            id = 2131363920;
            android.widget.TextView userAlbumCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userAlbumCount == null) {
                break missingId;
            }

            id = 2131363930;
            // Stored as infoText; its place in the lookup order decides which id is reported when
            // several views are missing.
            android.widget.TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131363951;
            android.widget.TextView userCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userCount == null) {
                break missingId;
            }

            // Reached only when all required lookups succeed; the root must be a LinearLayout or
            // the cast throws.
            return new ActivityPlayingControlBinding((LinearLayout) rootView, frameLayout,
                    mediaBtnMode, mediaBtnPrev, mediaBtnToggle, mediaIvNext,
                    mediaIvStar, mediaIvStatusList, mediaIvStatusLyric,
                    mediaIvVolume, mediaLineControl, rcLyric2, startPlaying,
                    trialSeekBar, tvCurrent, tvTotal, tvTrialTime,
                    tvTrialTimeSub, tvTrialTipsContent, userAlbumCount,
                    infoText, userCount);
        }
        // getResourceName throws Resources.NotFoundException if id is not a valid resource, which
        // would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals a missing view, so callers can tell it apart from a wrong
        // view class, which raises ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
