package prefs

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder

/**
 * A named SharedPreferences file of the app. FmApp opens the system store ("com.waqufm.system")
 * at start and keeps it as [instance]; [get] hands out that store, or opens another by name.
 */
class PrefsStore(context: Context, val name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences get() = preferences

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun put(key: String, value: String) = putString(key, value)

    fun putLong(value: Long, key: String) = preferences.edit().putLong(key, value).apply()

    companion object {
        lateinit var instance: PrefsStore

        @JvmStatic
        fun get(name: String): PrefsStore =
            if (::instance.isInitialized && instance.name == name) instance else PrefsStore(AppContextHolder.context, name)
    }
}
