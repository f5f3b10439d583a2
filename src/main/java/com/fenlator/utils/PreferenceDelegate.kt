package com.fenlator.utils

import android.content.Context
import top.wangchenyan.common.CommonApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept under [key] in the cookie preferences ("Cookies_Prefs"): the cookies saved per URL
 * and per host, read back when a request to that host is sent. Holds String, Int, Long, Float or
 * Boolean values; [default] is returned while nothing is stored.
 */
class PreferenceDelegate<T>(private val default: T, private val key: String) : ReadWriteProperty<Any?, T> {

    private val prefs by lazy { CommonApp.a().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> prefs.getString(key, default?.toString())
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value?.toString())
            }
        }.apply()
    }

    private companion object {
        const val PREFS_NAME = "Cookies_Prefs"
    }
}
