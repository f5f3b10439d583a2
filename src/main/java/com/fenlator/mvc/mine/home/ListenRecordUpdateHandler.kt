/*
 * Casts the incoming value to HomeListBean, reattaches the fragment's listen-record adapter to its
 * list, and binds the rows, passing whether the fragment is on page 1.
 */
package com.fenlator.mvc.mine.home

import app.model4.HomeListBean
import app.ui.common.UiUtils

class ListenRecordUpdateHandler(
    private val fragment: HistoryFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as HomeListBean
        fragment.mDatabind?.listenList?.adapter = fragment.listenRecordAdapter
        UiUtils.bindListData(
            fragment.listenRecordAdapter,
            result.rows,
            -1,
            fragment.pageNum == 1
        )
    }
}
