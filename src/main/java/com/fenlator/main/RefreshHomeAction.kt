/*
 * Marks the guide as shown, tells the user a refresh has begun, and starts an app-update check.
 */
package com.fenlator.main

import androidx.lifecycle.viewModelScope
import com.fenlator.main.home.viewmodel.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class RefreshHomeAction(private val activity: MainActivity) :
    Function0<Unit> {

    override fun invoke() {
        activity.guideShown = true
        ToastUtils.showShort(activity.getString(R.string.refresh_started))
        val viewModel = activity.viewModel
        // The check runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // the activity's.
        viewModel.viewModelScope.launch {
            viewModel.checkAppUpdate()
        }
    }
}
