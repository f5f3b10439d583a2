/*
 * Stops the fragment's recording with save = true when the recorder reaches its maximum duration;
 * every other info code is ignored.
 */
package com.fenlator.customer.service.v3

import android.media.MediaRecorder

internal class RecordingInfoListener(
    private val owner: CustomerServiceConversationFragment,
) : MediaRecorder.OnInfoListener {
    override fun onInfo(mr: MediaRecorder, what: Int, extra: Int) {
        // 800: maximum recording duration reached
        if (what == 800) owner.stopRecording(save = true)
    }
}
