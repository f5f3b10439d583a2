/*
 * Posts a comment on an episode through the fragment's view model and shows a loading indicator
 * during the call. On success it shows a toast, resets the comment input and reloads the list
 * without a loading indicator. On failure it shows the returned message as a toast.
 */
package com.fenlator.mvc.drama.detail.fragment

import com.fenlator.R
import com.blankj.utilcode.util.ToastUtils

class SubmitCommentAction(
    private val fragment: DramaCommentListFragment,
    private val episodeId: Long,
    private val content: String,
) {

    suspend operator fun invoke() {
        fragment.showLoading(true)
        val result = fragment.viewModel.fetchWithIo(
            dramaId = episodeId,
            businessType = 1,
            text = content,
        )
        // Loading is dismissed before the result is checked, so it hides on both success and
        // failure.
        fragment.dismissLoading()
        if (result.isSuccess()) {
            ToastUtils.showShort(fragment.getString(R.string.comment_success))
            fragment.commentUnit?.resetInput()
            fragment.loadData(showLoading = false)
        } else {
            ToastUtils.showShort(result.msg)
        }
    }
}
