/*
 * Applies the volume bar to the audio stream only when the user lets go. Progress changes during
 * the drag are ignored.
 */
package com.fenlator.main.playing;

import android.media.AudioManager;
import android.widget.SeekBar;

public final class PlayingVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayingActivity activity;

    public PlayingVolumeListener(PlayingActivity playingActivity) {
        this.activity = playingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A null bar gives no progress to apply, so the volume is left unchanged.
        if (seekBar == null) {
            return;
        }
        // Stream 3 is the music stream; flag 8 plays the volume change sound.
        this.activity.getAudioManager().setStreamVolume(3, seekBar.getProgress(), 8);
    }

}
