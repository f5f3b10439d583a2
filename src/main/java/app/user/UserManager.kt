package app.user

import android.content.SharedPreferences
import org.json.JSONObject
import prefs.AppPreferences

/** The signed-in user as this device keeps it: the per-device preferences and the user info saved there as JSON under "usr". */
object UserManager {

    @JvmStatic
    fun getPreferences(): SharedPreferences = AppPreferences.prefs

    /** The signed-in user's name, or "" when no user info is saved. */
    @JvmStatic
    fun getUserName(): String {
        val info = getPreferences().getString("usr", null) ?: return ""
        return runCatching { JSONObject(info).optString("userName") }.getOrDefault("")
    }
}
