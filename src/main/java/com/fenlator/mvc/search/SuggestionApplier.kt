/*
 * Receives each list of suggestion items and hands it whole to the fragment adapter's setList, so
 * the suggestion panel follows the latest emission.
 */
package com.fenlator.mvc.search

import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.FlowCollector
import app.menu.SeekSearchInfoBean

/**
 * SuggestionApplier 搜索建议的回调处理.
 */
internal class SuggestionApplier(private val fragment: SearchFragment) : FlowCollector<List<SeekSearchInfoBean>> {

    override suspend fun emit(value: List<SeekSearchInfoBean>) {
        checkTagDebug(fragment.logTag)
        // 传递搜索建议数据给适配器
        fragment.adapter.setList(value)
    }
}
