package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device id and the install channel that requests and reports carry. */
object DeviceIdHelper {

    /** The brand's default channel; the installed package carries no channel of its own. */
    private const val DEFAULT_CHANNEL = "2083462285817249793"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    @JvmStatic
    fun getChannelId(): String = DEFAULT_CHANNEL
}
