/*
 * Copies the view model's menu rows into the adapter while the fragment's view is at least
 * started, leaving out hidden entries, and then refreshes the menu.
 */
package com.fenlator.mvc.mine.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.collectLatest

class MemberMenuListCoroutine(private val fragment: MineFragment) {

    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels an unfinished update when newer rows arrive, so only the
            // latest list is applied.
            fragment.viewModel.menuRowsFlow.collectLatest { menuItems ->
                menuItems.size.toString().checkTagDebug(fragment.tag)
                fragment.adapter.setList(menuItems.filter { !MineFragment.isHiddenMenu(it) })
                fragment.refreshMenu()
            }
        }
    }
}
