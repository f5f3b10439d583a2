/*
 * Backs SettingsContract with one private SharedPreferences file. Every put goes through write, so
 * the commitNow choice applies to every write. Unlike the interface defaults, longs and booleans
 * are stored here as native preference types. Lists are stored as JSON arrays. get and put choose
 * the preference type from the value's class.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlin.reflect.KClass

/**
 * One SharedPreferences file of the app, named [name]. With [commitNow] each write is committed
 * at once; otherwise it is applied in the background.
 */
class PreferenceStore(context: Context, val name: String, private val commitNow: Boolean) : SettingsContract {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Each call opens its own editor, so every put is a separate write. commit blocks until the
     * write is done, and its result is ignored; apply returns at once.
     */
    private fun write(block: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit().apply(block)
        if (commitNow) editor.commit() else editor.apply()
    }

    override fun getInt(key: String, default: Int) = preferences.getInt(key, default)
    override fun putInt(value: Int, key: String) = write { putInt(key, value) }
    override fun getString(key: String, default: String) = preferences.getString(key, default) ?: default
    override fun putString(key: String, value: String) = write { putString(key, value) }
    /**
     * This override, like getBoolean below, replaces the interface's text-based default, so these
     * keys hold real longs and booleans.
     */
    override fun getLong(key: String, default: Long) = preferences.getLong(key, default)
    override fun putLong(key: String, value: Long) = write { putLong(key, value) }
    override fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)
    override fun putBoolean(key: String, value: Boolean) = write { putBoolean(key, value) }

    override fun getList(clazz: Class<*>, key: String): List<Any>? {
        // A key that was never written gives null.
        val json = preferences.getString(key, null) ?: return null
        // Text that is not a JSON array, or elements Gson cannot map to clazz, make the whole read
        // null instead of throwing.
        return runCatching { JsonParser.parseString(json).asJsonArray.map { gson.fromJson(it, clazz) as Any } }.getOrNull()
    }

    override fun <T> putList(key: String, list: List<T>) = write { putString(key, gson.toJson(list)) }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, default: T, type: KClass<T>): T = when (type) {
        Float::class -> preferences.getFloat(key, default as Float)
        Int::class -> preferences.getInt(key, default as Int)
        Long::class -> preferences.getLong(key, default as Long)
        Boolean::class -> preferences.getBoolean(key, default as Boolean)
        else -> preferences.getString(key, default.toString())
    } as T

    /**
     * Types other than Float, Int, Long and Boolean are stored as text. For example, put("k", 2.5)
     * passes a Double, so it is saved as the string "2.5".
     */
    fun put(key: String, value: Any) = write {
        when (value) {
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }
}
