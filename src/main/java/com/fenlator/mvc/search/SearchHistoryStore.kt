package com.fenlator.mvc.search

import config.PrefsNames
import settings.PreferenceStore
import settings.SettingsContract
import top.wangchenyan.common.CommonApp as a_2

/**
 * One instance per process, so every caller shares the same store under PrefsNames.DEFAULT_NAME.
 */
object SearchHistoryStore : SettingsContract {

    private val store =
        PreferenceStore(a_2.a(), PrefsNames.DEFAULT_NAME, true)

    override fun getInt(key: String, default: Int): Int {
        return store.getInt(key, default)
    }

    override fun putKeywordAt(position: Int, value: String) {
        store.putKeywordAt(position, value)
    }

    override fun putString(key: String, value: String) {
        store.putString(key, value)
    }

    override fun getString(key: String, default: String): String {
        return store.getString(key, default)
    }

    override fun <T> putList(key: String, list: List<T>) {
        // saveList takes the list before the key, the reverse of this signature.
        store.saveList(list, key)
    }

    override fun <T> getList(clazz: Class<T>, key: String): ArrayList<T> {
        return store.getList(clazz, key)
    }

    private val historyKey = SettingsContract.ListSetting(String::class.java, "history_keywords")

    /**
     * Stored as a String list under "history_keywords" through the ListSetting delegate.
     */
    var historyKeywords: List<String> by historyKey
}
