/*
 * On release of a feed page's seek bar, clamps the bar's value to a known duration, has the
 * fragment's player controller seek there, and reports and stores the position. The duration comes
 * from the controller's duration flow, or failing that from the current media item's metadata.
 * Nothing happens unless the page has a business id that the fragment accepts for seeking.
 */
package com.fenlator.mvc.feed.v3;

import android.widget.SeekBar;

import com.fenlator.utils.MediaItemsKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import kotlin.ranges.RangesKt;

public final class FeedV3SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FeedV3ItemBinder $adapter;
    public final FeedV3ItemBean $pageState;

    public FeedV3SeekBarListener(FeedV3ItemBinder feedV3Adapter, FeedV3ItemBean feedV3ItemBean, int pageIndex) {
        this.$adapter = feedV3Adapter;
        this.$pageState = feedV3ItemBean;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        var callback = this.$adapter.getHost();
        Long duration;
        long duration2;
        long seekPosition;
        // A null seek bar does not stop the handler; it just seeks to 0.
        long progress = seekBar != null ? seekBar.getProgress() : 0L;
        FeedV3ItemBean pageState = this.$pageState;
        FeedV3Fragment feedV3Fragment = callback.getFragment();
        Long businessId = pageState.getBusinessId();
        // A page without a business id, or one whose id canSeekTo rejects, ignores the release
        // entirely.
        if (businessId != null && feedV3Fragment.canSeekTo(businessId)) {
            long longValue = ((Number) feedV3Fragment.getPlayerController().getDurationFlow().getValue()).longValue();
            // Negative durations become 0, and 0 then counts as unknown.
            if (longValue <= 0) {
                longValue = 0;
            }
            Long valueOf = longValue == 0 ? null : Long.valueOf(longValue);
            // Without a duration from the player, fall back to the current item's duration as the upper bound.
            if (valueOf != null) {
                duration2 = valueOf.longValue();
            } else {
                // Reached only when the duration flow gave no positive value.
                MediaItem song = feedV3Fragment.getPlayerController().getPlaybackStateLiveData().getValue();
                if (song == null) {
                    duration = null;
                } else {
                    MediaMetadata it = song.mediaMetadata;
                    duration = it != null ? MediaItemsKt.getDuration(it) : null;
                }
                if (duration != null) {
                    duration2 = duration.longValue();
                } else {
                    duration2 = 0;
                }
            }
            // With neither duration, duration2 is 0 and progress goes to L with
            // only 0.
            if (duration2 > 0) {
                seekPosition = RangesKt.coerceIn(progress, 0L, duration2);
            } else {
                seekPosition = RangesKt.coerceAtLeast(progress, 0L);
            }
            // The position is capped at Integer.MAX_VALUE before the int cast, so 3000000000
            // becomes 2147483647 instead of wrapping to a negative number.
            feedV3Fragment.getPlayerController().seekTo((int) RangesKt.coerceAtMost(seekPosition, 2147483647L));
            // The report and updateSeekPosition get the long seekPosition, not the int.
            feedV3Fragment.reportSeekEvent(pageState, "seek", null, seekPosition, null);
            feedV3Fragment.updateSeekPosition(seekPosition);
        }
    }
}
