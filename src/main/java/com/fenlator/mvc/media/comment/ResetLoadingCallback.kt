package com.fenlator.mvc.media.comment

import me.hgj.jetpackmvvm.network.AppException as ApiException

class ResetLoadingCallback(private val popup: MediaCommentPopup) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        // A failure only clears the loading flag; list, page and noMore keep their values.
        popup.loading = false
    }
}
