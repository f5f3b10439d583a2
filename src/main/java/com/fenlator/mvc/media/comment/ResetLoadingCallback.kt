package com.fenlator.mvc.media.comment

import me.hgj.jetpackmvvm.network.AppException

class ResetLoadingCallback(private val popup: MediaCommentPopup) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // A failure clears the loading flag and steps the page back so it is requested again; list and noMore keep their values.
        popup.loading = false
        popup.page--
    }
}
