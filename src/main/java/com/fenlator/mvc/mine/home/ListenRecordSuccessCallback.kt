/*
 * After a successful record load, puts listenRecordAdapter on listenList and binds the rows
 * through UiUtils.bindListData, passing pageNum == 1 to mark the first page.
 */
package com.fenlator.mvc.mine.home

import app.model4.HomeListBean
import app.ui.common.UiUtils

internal class ListenRecordSuccessCallback(private val fragment: HistoryFragment) : (HomeListBean) -> Unit {
    override fun invoke(success: HomeListBean) {
        fragment.mDatabind?.listenList?.run { this.adapter = fragment.listenRecordAdapter }

        UiUtils.bindListData(
            fragment.listenRecordAdapter,
            success.rows,
            -1, fragment.pageNum == 1
        )

        return Unit
    }
}
