package com.fenlator.mvc.category

import com.fenlator.ext.showToast
import top.wangchenyan.common.ui.fragment.BaseFragment

/* The load states the category pages switch between: the page's content, or the retry page with the server's message. */

internal fun BaseFragment.showSuccess() {
    dismissLoading()
    mLoadService?.showSuccess()
}

internal fun BaseFragment.showError(msg: String?) {
    dismissLoading()
    showLoadCallback()
    if (!msg.isNullOrEmpty()) showToast(msg)
}
