/*
 * Watches member info and shows the QQ group, with an empty name if none, whenever a group id
 * exists and the fragment isn't destroyed.
 */
package com.fenlator.mvc.mine.home

import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MineFragment.initQqGroupConfigCoroutine() {
    viewModel.memberInfoFlow.collectLatest { qq ->
        checkTagDebug(TAG)
        if (qq?.groupId() != null && !isDestroyed) {
            checkTagDebug(TAG)
            showQqGroup(qq.groupId()!!, qq.groupName() ?: "")
        }
    }
}
