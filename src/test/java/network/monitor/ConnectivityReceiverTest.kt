/*
 * Sends the system connectivity broadcast twice, first with no active network and then with a
 * connected Wi-Fi network. After each broadcast it reads whether NetworkMonitor now reports the
 * network as connected.
 */
package network.monitor

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The manifest's connectivity receiver posts each change of connectivity to NetworkMonitor. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityReceiverTest {
    @Test
    fun aConnectivityBroadcastPostsWhetherTheNetworkIsUp() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // Sends the broadcast and then drains the main looper so the receiver has run before the
        // state is read; it returns null if no state has been posted.
        fun broadcast(): Boolean? {
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            return NetworkMonitor.get().state.value?.connected
        }
        // With no active network at all, the posted state must be not connected.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(false, broadcast())
        // A connected Wi-Fi network must then turn the posted state to connected.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertEquals(true, broadcast())
    }
}
