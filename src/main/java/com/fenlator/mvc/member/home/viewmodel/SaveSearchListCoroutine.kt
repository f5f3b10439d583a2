/*
 * Replaces the stored search history with the given list as a whole.
 */
package com.fenlator.mvc.member.home.viewmodel

import com.fenlator.mvc.search.SearchHistoryStore

internal fun saveSearchList(list: List<String>) {
    SearchHistoryStore.historyKeywords = list
}
