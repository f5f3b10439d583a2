/*
 * The run method asks the mine fragment's view model for the member menu list, then ends the
 * pull-to-refresh with that outcome, and logs the fragment's tag only when it failed.
 */
package com.fenlator.mvc.mine.home

import com.fenlator.ext.checkTagInfo

// 更新、刷新 协程
class MineRefreshCoroutine(private val mineFragment: MineFragment) {

    suspend fun run() {
        val viewModel = mineFragment.viewModel
        val result = viewModel.fetchMemberMenuList()
        mineFragment.binding.refreshLayout.finishRefresh(result.isSuccess())
        if (!result.isSuccess()) mineFragment.logTag.checkTagInfo()
    }

}
