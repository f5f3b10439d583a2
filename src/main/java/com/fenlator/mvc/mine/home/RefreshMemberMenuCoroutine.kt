package com.fenlator.mvc.mine.home

import com.fenlator.ext.checkTagInfo

internal suspend fun MineFragment.refreshMemberMenuCoroutine() {
    val result = getViewModel().fetchMemberMenuList()
    // Failure is only logged, with no retry or message.
    if (!result.isSuccess) {
        checkTagInfo(TAG)
    }
}
