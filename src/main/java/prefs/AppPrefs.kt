package prefs

import android.content.SharedPreferences

/** The app's default preferences, written one value at a time under the given key. */
object AppPrefs {

    val preferences: SharedPreferences
        get() = com.fenlator.utils.AppPrefs.defaultPrefs

    fun put(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }

    fun put(value: Boolean, key: String) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
