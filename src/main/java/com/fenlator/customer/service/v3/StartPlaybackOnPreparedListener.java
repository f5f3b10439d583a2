/*
 * Starts the `MediaPlayer` once it signals that it is prepared, so playback begins without a
 * separate start call.
 */
package com.fenlator.customer.service.v3;

import android.media.MediaPlayer;

public final class StartPlaybackOnPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
