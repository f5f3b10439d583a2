/*
 * Routes every SettingsContract read and write straight to one PreferenceStore, so callers of this
 * singleton and of the delegated history property share the same preferences file.
 */
package com.fenlator.mvc.search

import config.PrefsNames
import app.storage.PreferenceStore
import app.storage.SettingsContract
import top.wangchenyan.common.CommonApp

object SearchHistoryStore : SettingsContract {

    /**
     * Created once when the object is first used, with the default preferences name.
     */
    private val store =
        PreferenceStore(CommonApp.a(), PrefsNames.DEFAULT_NAME, true)

    override fun getInt(key: String, default: Int): Int {
        return store.getInt(key, default)
    }

    override fun putInt(value: Int, key: String) {
        store.putInt(value, key)
    }

    override fun putString(key: String, value: String) {
        store.putString(key, value)
    }

    override fun getString(key: String, default: String): String {
        return store.getString(key, default)
    }

    override fun <T> putList(key: String, list: List<T>) {
        store.putList(key, list)
    }

    override fun getList(clazz: Class<*>, key: String): List<Any>? {
        return store.getList(clazz, key)
    }

    /**
     * The history keywords are stored under "history_keywords" with String elements, and
     * historyKeywords reads and writes that entry through this property; a read may yield null.
     */
    private val historyKey = SettingsContract.ListProperty(String::class.java, "history_keywords")

    var historyKeywords: List<String>? by historyKey
}
