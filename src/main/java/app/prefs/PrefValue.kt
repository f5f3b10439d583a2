/*
 * A property delegate that reads a typed value from one SharedPreferences file, opened lazily and
 * shared by all instances. It picks the getter from the runtime type of the default value.
 */
package app.prefs

import com.fenlator.FmApp
import android.content.Context
import kotlin.reflect.KProperty

class PrefValue<T>(val defaultValue: T, val key: String) {

    companion object {
        /**
         * Opened on the first read; any failure is rethrown with a hint about an uninitialized
         * context.
         */
        val preferences = lazy {
            try {
                FmApp.context.getSharedPreferences("wan_android_file", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                throw RuntimeException("Preference initialization failed. Did you initialize App.context?", e)
            }
        }
    }

    /** Reads the value stored under [key], or [defaultValue], by the default value's type. */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = preferences.value
        // A null default falls through to the String branch, and any type not listed must be a
        // String or the cast fails.
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            else -> prefs.getString(key, defaultValue as String?)
        } as T
    }
}
