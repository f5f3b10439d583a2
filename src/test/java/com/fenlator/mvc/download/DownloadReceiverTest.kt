/*
 * Finds the app's DownloadReceiver among the receivers for a download-complete intent carrying id
 * 7. It broadcasts that intent while the receiver tracks nothing and expects no toast. It then
 * records a task under id 7 in the receiver's downloads, broadcasts again and expects the
 * completion toast. The first broadcast must come before the put, or the ignore case is never
 * exercised.
 */
package com.fenlator.mvc.download

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import task.DownloadTask

/** The manifest's receiver gets the system's download-complete notice; only a download it keeps is announced. */
@RunWith(RobolectricTestRunner::class)
class DownloadReceiverTest {
    @Test
    fun aFinishedDownloadOfItsOwnIsAnnouncedAndAnyOtherIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val done = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L)
        // single() fails the test if no DownloadReceiver, or more than one, is registered for this
        // action.
        val receiver = shadowOf(context).getReceiversForIntent(done).filterIsInstance<DownloadReceiver>().single()

        context.sendBroadcast(done)
        // Idling the main looper delivers the broadcast before the toast count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ShadowToast.shownToastCount())

        // The key matches the intent's extra; under any other key the second broadcast would be
        // ignored as well.
        receiver.downloads.put(7L, DownloadTask())
        context.sendBroadcast(done)
        shadowOf(Looper.getMainLooper()).idle()
        // The app's toasts (ToastUtils) carry their text in their own view.
        assertEquals("Download complete", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
    }
}
