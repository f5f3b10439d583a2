/*
 * Handles dragging on the playback seek bar. While the thumb moves, it updates the current-time
 * label. On release, it clamps the target in trial mode, seeks the player, moves the lyric view
 * and may start playback. isSeekBarTracking is shared with the activity and stays true from touch
 * start to release. lastSeekIndex throttles the label updates.
 */
package com.fenlator.main.playing;

import android.widget.SeekBar;

import app.common.CommonUtils;
import app.ui3.LrcLineUpdate;

import com.fenlator.service.PlayerState;

import top.wangchenyan.common.lrcview.LrcView;

public final class PlayingProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayingActivity activity;

    public PlayingProgressListener(PlayingActivity playingActivity) {
        this.activity = playingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PlayingActivity activity = this.activity;
        // In trial mode the position may not pass the trial limit.
        if (activity.isTrialMode) {
            long resumePositionMs = activity.resumePositionMs;
            if (progress > ((int) resumePositionMs)) {
                progress = (int) resumePositionMs;
            }
        }
        // The label updates only after progress moves at least 1000 from the last value shown. For
        // example, if the last value was 5000, 5600 is skipped and 6000 is shown.
        if (Math.abs(progress - this.activity.lastSeekIndex) < 1000) {
            return;
        }
        this.activity.getBinding().control.tvCurrent.setText(CommonUtils.formatDuration(progress, "mm:ss"));
        this.activity.lastSeekIndex = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.isSeekBarTracking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        PlayingActivity activity = this.activity;
        activity.isSeekBarTracking = false;
        int progress;
        if (activity.isTrialMode) {
            long resumePositionMs = activity.resumePositionMs;
            progress = seekBar.getProgress();
            if (progress > ((int) resumePositionMs)) {
                progress = (int) resumePositionMs;
            }
        } else {
            progress = seekBar.getProgress();
        }
        PlayingActivity activity1 = this.activity;
        // Releasing before the trial limit clears isTrialPaused and sets the player's trial end at
        // resumePositionMs again.
        if (activity1.isTrialMode && progress < activity1.resumePositionMs) {
            activity1.isTrialPaused = false;
            activity1.getPlayerService().setTrialEnd(this.activity.resumePositionMs);
        }
        PlayerState value = (PlayerState) this.activity.getPlayerService().getStateFlow().getValue();
        // In any other player state the seek is dropped and the bar is reset to 0.
        if (value instanceof PlayerState.Paused || value instanceof PlayerState.Playing || value instanceof PlayerState.Ready) {
            this.activity.getPlayerService().seekTo(progress);
            if (this.activity.getBinding().media4StatusLrc.h()) {
                LrcView lrcView = this.activity.getBinding().media4StatusLrc;
                lrcView.k(new LrcLineUpdate(0, progress, lrcView));
            }
            // A Ready player is started after the seek, while a Paused one stays paused.
            if (value instanceof PlayerState.Ready) {
                this.activity.getPlayerService().play();
            }
        } else {
            seekBar.setProgress(0);
        }
    }

}
