/*
 * Starts the `MediaPlayer` as soon as it reports that it is prepared, so playback needs no
 * separate start call.
 */
package com.fenlator.customer.service.v3;

import android.media.MediaPlayer;

public final class AutoStartPlaybackOnPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
