/*
 * Fetches the member menu list and logs the tag when the fetch fails.
 */
package com.fenlator.mvc.mine.home

import com.fenlator.ext.checkTagInfo

internal suspend fun MineFragment.refreshMemberMenuCoroutine() {
    val result = viewModel.fetchMemberMenuList()
    if (!result.isSuccess()) {
        TAG.checkTagInfo()
    }
}
