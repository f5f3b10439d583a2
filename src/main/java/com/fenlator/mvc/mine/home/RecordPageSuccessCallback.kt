/*
 * Binds a page of order-history rows into listenRecordAdapter, flagging page one through pageNum.
 * Unlike ListenRecordSuccessCallback, it leaves listenList's adapter unchanged.
 */
package com.fenlator.mvc.mine.home

import order.bean.ListenOrderHistoryBean
import app.ui.common.UiUtils

internal class RecordPageSuccessCallback(private val fragment: HistoryFragment) : (ListenOrderHistoryBean) -> Unit {
    override fun invoke(success: ListenOrderHistoryBean) {
        UiUtils.bindListData(
            fragment.listenRecordAdapter,
            success.rows,
            -1, fragment.pageNum == 1
        )
        return Unit
    }
}
