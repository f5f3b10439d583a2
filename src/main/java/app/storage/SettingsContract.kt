/*
 * Describes the key–value store that settings objects read and write. A store must implement the
 * int, string and list members. Longs and booleans fall back to the string members unless the
 * store overrides them. The nested delegates let a settings class declare a property by key and
 * default. Every get or set of such a property calls through to these members, so the stored value
 * is read fresh each time and nothing is cached.
 */
package app.storage

import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A settings object that keeps its values in a [PreferenceStore]; each property delegate below
 * reads and writes its key through these members, falling back to its default.
 */
interface SettingsContract {
    /**
     * Here the value comes before the key, unlike the other put members, and IntProperty passes
     * them in this order.
     */
    fun getInt(key: String, default: Int): Int
    fun putInt(value: Int, key: String)
    fun getString(key: String, default: String): String
    fun putString(key: String, value: String)
    /**
     * The element class is passed in explicitly because a generic List type carries no element
     * type at runtime.
     */
    fun getList(clazz: Class<*>, key: String): List<Any>?
    fun <T> putList(key: String, list: List<T>)

    // Longs and booleans are kept in their text form through the string members.
    fun getLong(key: String, default: Long): Long = getString(key, default.toString()).toLongOrNull() ?: default
    /**
     * For example, 42L is stored as "42". getLong reads it back, and returns the default if the
     * stored text is not a number.
     */
    fun putLong(key: String, value: Long) = putString(key, value.toString())
    /**
     * toBoolean gives true only for "true" in any letter case. Any other stored text, such as
     * "yes", reads as false, not as the default.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = getString(key, default.toString()).toBoolean()
    fun putBoolean(key: String, value: Boolean) = putString(key, value.toString())

    /**
     * The default is only returned while the key holds nothing; the delegate never writes it.
     */
    class StringProperty(private val key: String, private val default: String) : ReadWriteProperty<SettingsContract, String> {
        override fun getValue(thisRef: SettingsContract, property: KProperty<*>) = thisRef.getString(key, default)
        override fun setValue(thisRef: SettingsContract, property: KProperty<*>, value: String) = thisRef.putString(key, value)
    }

    class IntProperty(private val key: String, private val default: Int) : ReadWriteProperty<SettingsContract, Int> {
        override fun getValue(thisRef: SettingsContract, property: KProperty<*>) = thisRef.getInt(key, default)
        override fun setValue(thisRef: SettingsContract, property: KProperty<*>, value: Int) = thisRef.putInt(value, key)
    }

    /**
     * Without a default, a property that was never stored reads as 0.
     */
    class LongProperty(private val key: String, private val default: Long = 0L) : ReadWriteProperty<SettingsContract, Long> {
        override fun getValue(thisRef: SettingsContract, property: KProperty<*>) = thisRef.getLong(key, default)
        override fun setValue(thisRef: SettingsContract, property: KProperty<*>, value: Long) = thisRef.putLong(key, value)
    }

    class BooleanProperty(private val key: String, private val default: Boolean) : ReadWriteProperty<SettingsContract, Boolean> {
        override fun getValue(thisRef: SettingsContract, property: KProperty<*>) = thisRef.getBoolean(key, default)
        override fun setValue(thisRef: SettingsContract, property: KProperty<*>, value: Boolean) = thisRef.putBoolean(key, value)
    }

    /** An object kept as JSON; null while nothing is stored or when it no longer parses. */
    class ObjectSetting<T>(private val clazz: Class<T>, private val key: String) : ReadWriteProperty<SettingsContract, T?> {
        /**
         * An empty string means nothing is stored. A Gson error on stale or changed JSON is
         * caught, and the property then reads as null.
         */
        override fun getValue(thisRef: SettingsContract, property: KProperty<*>): T? =
            thisRef.getString(key, "").takeIf { it.isNotEmpty() }?.let { runCatching { Gson().fromJson(it, clazz) }.getOrNull() }
        /**
         * Setting null writes an empty string rather than removing the key, so the next read
         * returns null.
         */
        override fun setValue(thisRef: SettingsContract, property: KProperty<*>, value: T?) =
            thisRef.putString(key, if (value == null) "" else Gson().toJson(value))
    }

    /** A list kept as JSON; null while nothing is stored. */
    class ListProperty<T>(private val clazz: Class<T>, private val key: String) : ReadWriteProperty<SettingsContract, List<T>?> {
        /**
         * The cast is unchecked; the elements have already been built as clazz by getList. Setting
         * null stores the empty array "[]", so with PreferenceStore's getList a later read gives
         * an empty list, not null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: SettingsContract, property: KProperty<*>) = thisRef.getList(clazz, key) as List<T>?
        override fun setValue(thisRef: SettingsContract, property: KProperty<*>, value: List<T>?) =
            thisRef.putList(key, value ?: emptyList())
    }
}
