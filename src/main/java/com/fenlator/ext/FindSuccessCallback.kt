package com.fenlator.ext

import base.BaseView
import com.fenlator.mvp.presenter.FindPresenter.FindDataResult

class FindSuccessCallback constructor(
    onSuccess: (FindDataResult) -> Unit,
    private val view: BaseView?
) : (Any?) -> Unit {
    /**
     * The cast lets the find page's result callback take any value; a value that is not a FindDataResult throws.
     */
    private val onSuccess = onSuccess as (Any?) -> Unit

    override fun invoke(t: Any?) {
        onSuccess(t)
        view?.showContent()
    }
}
