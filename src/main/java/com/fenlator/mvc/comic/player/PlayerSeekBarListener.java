/*
 * Turns seek bar drags into page moves for a ComicPlayerFragment. Progress is clamped to a valid
 * page index, and user drags report each index through onSeekProgress and the seek indicator. The
 * actual page scroll and the hide scheduling happen when the touch ends.
 */
package com.fenlator.mvc.comic.player;

import android.widget.SeekBar;
import kotlin.ranges.RangesKt;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicPlayerFragment player;

    public PlayerSeekBarListener(ComicPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (!player.getSuppressSeekCallback()) {
                int pageCount = player.getPageCount();
                if (pageCount <= 0) {
                    return;
                }
                // Clamps to the last page; for example, progress 12 with 10 pages gives index 9.
                int index = RangesKt.coerceIn(progress, 0, pageCount - 1);
                player.onSeekProgress(index, pageCount);
                player.showSeekIndicator(index, pageCount);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        player.cancelControlsHide();
        int pageCount = player.getPageCount();
        if (pageCount <= 0) {
            return;
        }
        player.showSeekIndicator(RangesKt.coerceIn(seekBar != null ? seekBar.getProgress() : 0, 0, pageCount - 1), pageCount);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int pageCount = player.getPageCount();
        if (pageCount <= 0) {
            // With no pages there is nothing to scroll to, but the controls are still scheduled to
            // hide.
            player.scheduleControlsHide(true);
            return;
        }
        int index = RangesKt.coerceIn(seekBar != null ? seekBar.getProgress() : 0, 0, pageCount - 1);
        PageScrollHelper navigator = player.getPageNavigator();
        if (navigator != null) {
            navigator.scrollToPage(index);
        }
        // Any pending hide is cancelled before a new one is scheduled with false, unlike the empty
        // case above, which passes true.
        player.cancelControlsHide();
        player.scheduleControlsHide(false);
    }
}
