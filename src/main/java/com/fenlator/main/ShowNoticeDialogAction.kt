/*
 * Records the current user's id for DialogManager when someone is logged in, then loads notice
 * data in the activity's lifecycle scope.
 */
package com.fenlator.main

import androidx.lifecycle.lifecycleScope
import com.fenlator.common.manager.DialogManager
import kotlinx.coroutines.launch

class ShowNoticeDialogAction(private val activity: MainActivity) :
    Function0<Unit> {
    override fun invoke() {
        val loginInfo = activity.userService.userInfo.value
        // With no logged-in user, DialogManager.userId keeps whatever value it already had.
        if (loginInfo != null) {
            DialogManager.userId = loginInfo.id
        }
        // The load is cancelled if the activity is destroyed before it finishes.
        val loadLifecycleScope = activity.lifecycleScope
        loadLifecycleScope.launch{
            val loadTask = MainDrawerLoadTask(activity)
            loadTask.run()
        }
    }
}
