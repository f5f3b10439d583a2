/*
 * Calls subscribe behind a loading indicator, then toasts either the resulting collected state or
 * the failure message.
 */
package com.fenlator.mvc.drama.detail

import com.fenlator.R
import com.fenlator.ext.showToast

internal suspend fun DramaDetailFragment.loadTitle() {
    setLoading(true)
    val res = dramaViewModel.subscribe()
    dismissLoading()
    if (res.isSuccess()) {
        // Read only after subscribe returns, so the toast reflects the detail's state at that
        // point.
        val toastTip = dramaViewModel.detail.value?.isSubscribed() == true
        showToast(getString(if (toastTip) R.string.has_collected else R.string.uncollected))
    } else {
        // A null message becomes an empty toast.
        showToast(res.msg ?: "")
    }
}
