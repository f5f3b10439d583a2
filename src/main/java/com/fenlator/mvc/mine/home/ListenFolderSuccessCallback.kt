/*
 * After a successful folder load, puts listenFolderAdapter on HistoryFragment's listenList and
 * replaces that adapter's items with the response rows.
 */
package com.fenlator.mvc.mine.home

import app.favorite.FavoriteFolderListBean

internal class ListenFolderSuccessCallback(private val fragment: HistoryFragment) : (FavoriteFolderListBean) -> Unit {
    override fun invoke(success: FavoriteFolderListBean) {
        fragment.mDatabind?.listenList?.run { this.adapter = fragment.listenFolderAdapter }
        fragment.listenFolderAdapter.setItems(
            success.getRows()
        )
        return Unit
    }
}
