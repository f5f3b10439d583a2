package prefs

import android.content.SharedPreferences
import app.user.UserManager
import org.json.JSONObject

/**
 * The per-device preferences: a file named after the ANDROID_ID that FmApp opens at start and that
 * a profile change wipes. It holds the signed-in user's info as JSON under "usr". Values are passed
 * before their key.
 */
object AppPreferences {
    private const val USER_INFO_KEY = "usr"

    @JvmStatic
    lateinit var prefs: SharedPreferences

    @JvmStatic
    fun getInstance(): AppPreferences = this

    fun getLong(defaultValue: Long, key: String): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun put(value: String?, key: String) {
        prefs.edit().putString(key, value).apply()
    }

    /** Drops the signed-in user's info, as an auth error or a logout does. */
    @JvmStatic
    fun clearUserInfo() {
        prefs.edit().remove(USER_INFO_KEY).apply()
    }

    /** Drops the device's preferences and the account's stored login, as the settings screen's logout and account deletion do. */
    @JvmStatic
    fun clear() {
        prefs.edit().clear().apply()
        com.fenlator.mvc.account.AccountPrefs.store.preferences.edit().clear().apply()
    }

    /** The signed-in user's nickname, or "" when no user info is saved. */
    @JvmStatic
    fun getNickname(): String = UserManager.getUserName()

    @JvmStatic
    fun getPreferences(): AppPreferences = this

    /** One field of the saved user info, or defaultValue when it or the info is missing. */
    fun r(key: String, defaultValue: String): String {
        val info = prefs.getString(USER_INFO_KEY, null) ?: return defaultValue
        return runCatching { JSONObject(info).optString(key, defaultValue) }.getOrDefault(defaultValue)
    }
}
