package device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.core.app.ActivityCompat

/** The device id and the install channel that requests and reports carry. */
object DeviceIdHelper {

    /** The brand's default channel; the installed package carries no channel of its own. */
    private const val DEFAULT_CHANNEL = "2083462285817249793"

    /** The activity that the base activities last recorded (BaseActivityV2Basic, BaseActivityV2). */
    lateinit var activity: Activity

    lateinit var appContext: Context

    /** The recorded activity, which starts the pickers whose results a screen waits for. */
    val hostActivity: Activity get() = activity

    /** Asks the user, through the recorded activity, for a runtime permission. */
    @JvmStatic
    fun requestPermission(permission: String) = ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    @JvmStatic
    fun getChannelId(): String = DEFAULT_CHANNEL
}
