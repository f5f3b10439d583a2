/*
 * Shows the QQ group entry from every non-null member info event unless the fragment's
 * qqGroupDisabled flag is set, and keeps collecting until cancelled.
 */
package com.fenlator.mvc.mine.home

import com.fenlator.ext.checkTagDebug

class QqGroupConfigCoroutine(private val fragment: MineFragment) {

    suspend fun run() {
        // 监听QQ群配置
        fragment.viewModel.memberInfoEvents.collect { info ->
            if (info != null && !fragment.qqGroupDisabled) {
                "应用QQ群配置".checkTagDebug(fragment.tag)
                fragment.showQqGroup(info.a()!!, info.b().orEmpty())
            }
        }
    }
}
