package com.fenlator.mvc.media.comment

import me.hgj.jetpackmvvm.network.AppException as ApiException

class ResetLoadingCallback(private val popup: MediaCommentPopup) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        // A failure clears the loading flag and steps the page back so it is requested again; list and noMore keep their values.
        popup.loading = false
        popup.page--
    }
}
