package com.fenlator.ext

import base.BaseView
import com.fenlator.mvp.presenter.FindPresenter.ResultConsumer

class FindSuccessCallback constructor(
    onSuccess: ResultConsumer,
    private val view: BaseView?
) : (Any?) -> Unit {
    /**
     * The cast requires ResultConsumer to be a one-argument function.
     */
    private val onSuccess = onSuccess as (Any?) -> Unit

    override fun invoke(t: Any?) {
        onSuccess(t)
        view?.showContent()
    }
}
