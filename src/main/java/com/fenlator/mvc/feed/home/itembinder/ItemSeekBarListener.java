/*
 * Drives a feed item's seek bar against the shared player. While the bar moves, the time label is
 * refreshed only in steps, with the binder's lastProgress as shared memory. On release, the player
 * seeks, the lyrics view follows, and a player in Ready starts playing.
 */
package com.fenlator.mvc.feed.home.itembinder;

import android.widget.SeekBar;

import com.fenlator.databinding.ItemFeedBinding;
import com.fenlator.service.PlayerState;

import top.wangchenyan.common.lrcview.LrcView;
import app.common.CommonUtils;

public final class ItemSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FeedItemBinder owner;
    public final ItemFeedBinding binding;

    public ItemSeekBarListener(FeedItemBinder feedItemBinder, ItemFeedBinding itemFeedBinding) {
        this.owner = feedItemBinder;
        this.binding = itemFeedBinding;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FeedItemBinder feedItemBinder = this.owner;
        // Only refresh the time label once the position moved by at least a second.
        if (Math.abs(progress - feedItemBinder.lastProgress) >= 1000L) {
            this.binding.titleText.setText(CommonUtils.formatDuration(progress, "mm:ss"));
            feedItemBinder.lastProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        int progress = seekBar.getProgress();
        PlayerState state = (PlayerState) FeedItemBinder.getPlayer().getPlayState().getValue();
        // Any other state, null included, fails every instanceof test, so the bar snaps back to 0
        // and no seek happens.
        if (!(state instanceof PlayerState.Paused) && !(state instanceof PlayerState.Playing) && !(state instanceof PlayerState.Ready)) {
            seekBar.setProgress(0);
        } else {
            FeedItemBinder.getPlayer().seekTo(progress);
            ItemFeedBinding itemFeedBinding = this.binding;
            // The lyrics jump to the new position only when lrcView.h() returns true.
            if (itemFeedBinding.lrcView.h()) {
                LrcView lrcView = itemFeedBinding.lrcView;
                lrcView.updateTime(progress);
            }
            // Only Ready leads to play after the seek; a Paused player stays paused.
            if (state instanceof PlayerState.Ready) {
                FeedItemBinder.getPlayer().play();
            }
        }
    }
}
